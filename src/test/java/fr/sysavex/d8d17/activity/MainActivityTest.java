/*
 * Drives MainActivity against a MockWebServer under Robolectric. Each test queues one reply,
 * points the app's API setting at the server, starts the activity and waits until the loading view
 * hides. The tests then check the cells, the error view, the title and the intents that clicks
 * start.
 */
package fr.sysavex.d8d17.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.sysavex.d8d17.R;
import fr.sysavex.d8d17.Screen;
import fr.sysavex.d8d17.view.TopNewsCell;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so each test
     * gets a fresh request queue.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** Starts the screen on a server that answers the top news with count videos. */
    private MainActivity launch(int count, boolean isSecondScreen) throws Exception {
        // Builds a JSON array of count videos. With count 2, video 0 has T0, S0 and 0 views, and
        // video 1 has T1, S1 and 10 views. Every video uses the same local file URI as its image,
        // so Picasso needs no network.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append(String.format("{'media':{'images':{'grande':"
                    + "'%s'}},'infos':{'titrage':{'titre':'T%d','sousTitre':'S%d'},'nbVues':%d}}",
                    new File("stubs/api/img/1.png").toURI(), i, i, i * 10));
        }
        // The JSON is written with single quotes for readability. The replace turns them into
        // double quotes before the body is served.
        return launch(new MockResponse().setBody(json.append(']').toString().replace('\'', '"')),
                isSecondScreen);
    }

    private MainActivity launch(MockResponse response, boolean isSecondScreen) throws Exception {
        // The reply is queued before the activity exists because the fetch starts in onCreate.
        server.enqueue(response);
        // This must come before setup, since CanalApi.create reads the base URL setting when the
        // activity is created.
        Screen.setApi(server);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_SECOND_SCREEN, isSecondScreen))
                .setup().get();
        // Loading hides whether the fetch succeeds or fails, so the same wait serves both kinds of
        // test.
        Screen.waitUntil(() -> activity.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        return activity;
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    @Test
    public void videosFillTheCellsInListOrderAndTheRestStayInvisible() throws Exception {
        MainActivity activity = launch(4, false);
        TopNewsCell[] cells = Screen.cells(activity);

        // The top news title must equal this string resource.
        assertEquals(activity.getString(2131165410), activity.getTitle());
        // The request path comes from the top news path resource resolved against the server root.
        assertEquals("/topnews.json", server.takeRequest().getPath());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, cells[i].getVisibility());
            assertEquals("T" + i, text(cells[i], R.id.title).getText().toString());
            assertEquals("S" + i, text(cells[i], R.id.subtitle).getText().toString());
            assertEquals(activity.getString(2131165366, i * 10),
                    text(cells[i], R.id.view_count).getText().toString());
            // The play button stays hidden outside second-screen mode.
            assertEquals(View.INVISIBLE, cells[i].findViewById(R.id.button_play).getVisibility());
        }
        // Four videos fill cells 0 to 3, so cell 4 gets null and must be invisible.
        assertEquals(View.INVISIBLE, cells[4].getVisibility());
        assertEquals(activity.getColor(2131492944), text(cells[0], R.id.title).getCurrentTextColor());
        final ImageView image = cells[3].findViewById(R.id.image);
        // Picasso loads off the main thread, so the drawable is polled for and not read at once.
        Screen.waitUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void serverErrorShowsTheErrorMessage() throws Exception {
        // A 500 goes through ApiCall as an HttpException, so onFailure hides loading and shows the
        // error.
        MainActivity activity = launch(new MockResponse().setResponseCode(500), false);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void clickOpensTheDetailOfThatVideo() throws Exception {
        MainActivity activity = launch(2, false);
        // Clicking cell 1 must open the detail for the second video, whose values end in 1.
        Screen.cells(activity)[1].performClick();

        // Robolectric only records the started intent. It is then used to build the detail
        // activity by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        View detail = Robolectric.buildActivity(TopNewsDetailActivity.class, next).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("T1", text(detail, R.id.title).getText().toString());
        assertEquals("S1", text(detail, R.id.subtitle).getText().toString());
    }

    @Test
    public void secondScreenShowsPlayAndOpensTheSecondScreen() throws Exception {
        MainActivity activity = launch(1, true);
        TopNewsCell cell = Screen.cells(activity)[0];

        // Second-screen mode takes its title from a different string resource.
        assertEquals(activity.getString(2131165330), activity.getTitle());
        assertEquals(activity.getColor(2131492963), text(cell, R.id.title).getCurrentTextColor());
        View play = cell.findViewById(R.id.button_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        cell.performClick();
        // Both clicks must start MainActivity in second-screen mode. getNextStartedActivity
        // returns them one at a time in the order they started.
        for (int i = 0; i < 2; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra(MainActivity.EXTRA_SECOND_SCREEN, false));
        }
    }
}
