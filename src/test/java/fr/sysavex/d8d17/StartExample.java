/*
 * Runs as a JUnit test under Robolectric so that the real activities, layouts and HTTP stack work
 * on the JVM. It prints what it sees and asserts nothing, so the outcome is read from the output.
 */
package fr.sysavex.d8d17;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import fr.sysavex.d8d17.activity.MainActivity;
import fr.sysavex.d8d17.activity.TopNewsDetailActivity;
import fr.sysavex.d8d17.view.TopNewsCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's example, not a test: launches the app against the running stand-in
 * (stubs/serve.sh), prints what the top news screen shows, clicks the first cell and prints the
 * detail screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws InterruptedException {
        // Screen.setApi is not called, so the base URL comes from any saved setting or else from
        // the api_base_url resource. The fetch starts inside onCreate.
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final View loading = activity.findViewById(R.id.loading);
        // Loading hides on both success and failure, so this wait ends on either outcome, or after
        // about four seconds.
        Screen.waitUntil(() -> loading.getVisibility() != View.VISIBLE);
        System.out.println("== " + activity.getTitle());
        TextView error = activity.findViewById(R.id.error);
        if (error.getVisibility() == View.VISIBLE) {
            System.out.println("error message: " + error.getText());
            return;
        }
        TopNewsCell[] cells = Screen.cells(activity);
        for (TopNewsCell cell : cells) {
            // Cells with no video are invisible, so only the bound ones are printed.
            if (cell.getVisibility() == View.VISIBLE) {
                System.out.println(text(cell, R.id.title) + " | " + text(cell, R.id.subtitle)
                        + " | " + text(cell, R.id.view_count));
            }
        }
        cells[0].performClick();
        // The click only records an intent in Robolectric. getNextStartedActivity takes it out and
        // a fresh detail activity is built and set up from it.
        TopNewsDetailActivity detail = Robolectric.buildActivity(TopNewsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The content root holds the whole layout, so text below finds the title and subtitle
        // anywhere in it.
        View screen = detail.findViewById(android.R.id.content);
        System.out.println("== clicked: " + detail.getLocalClassName());
        System.out.println(text(screen, R.id.title) + " | " + text(screen, R.id.subtitle));
    }

    /**
     * The id must name a TextView inside parent, or the cast fails.
     */
    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }
}
