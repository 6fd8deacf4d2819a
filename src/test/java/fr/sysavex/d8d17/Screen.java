package fr.sysavex.d8d17;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import fr.sysavex.d8d17.retrofit.CanalApi;
import fr.sysavex.d8d17.view.TopNews2ColsRow;
import fr.sysavex.d8d17.view.TopNews3ColsRow;
import fr.sysavex.d8d17.view.TopNewsCell;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Screen {

    /** Points the app's API setting at the server. */
    public static void setApi(MockWebServer server) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(CanalApi.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(CanalApi.BASE_URL, server.url("/").toString()).commit();
    }

    /** Runs the main looper, its clock going on, until done holds or about four seconds pass. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The top news cells of the main screen, in list order. */
    public static TopNewsCell[] cells(Activity activity) {
        TopNews2ColsRow row2 = activity.findViewById(R.id.row_2);
        TopNews3ColsRow row3 = activity.findViewById(R.id.row_3);
        return new TopNewsCell[]{row2.getLeftCell(), row2.getRightCell(),
                row3.getLeftCell(), row3.getMiddleCell(), row3.getRightCell()};
    }
}
