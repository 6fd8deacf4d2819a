/*
 * Checks CanalService as built by CanalApi against a MockWebServer. The helper fetch enqueues an
 * ApiCall, requires its success callback to run on the main looper, and waits for the body. This
 * confirms that replies are read by the app's mapper and delivered through Retrofit's callback
 * executor.
 */
package fr.sysavex.d8d17.retrofit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;

import android.os.Looper;

import fr.sysavex.d8d17.ApiCall;
import fr.sysavex.d8d17.Screen;
import fr.sysavex.d8d17.model.GetVideos;
import fr.sysavex.d8d17.retrofit.services.CanalService;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CanalServiceTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    /** The body that reached onResponse on the main thread. */
    private static <T> T fetch(ApiCall<T> call) throws InterruptedException {
        // The callback runs during the looper idling in waitUntil, so the body is passed back
        // through a holder.
        final AtomicReference<T> body = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // This checks that ApiCall delivered through Retrofit's callback executor and not
                // on the network thread.
                assertSame(getMainLooper(), Looper.myLooper());
                body.set(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Any failure, including an HTTP error that ApiCall turned into one, fails the
                // test.
                fail(t.toString());
            }
        });
        // If no body arrives within about four seconds, fetch returns null.
        Screen.waitUntil(() -> body.get() != null);
        return body.get();
    }

    @Test
    public void fetchesVideosAndThePlayerConfiguration() throws Exception {
        // The extra property other is ignored by the app's mapper. The missing media and titrage
        // stay null, while nbVues is still read as 3.
        server.enqueue(new MockResponse().setBody("[{\"infos\":{\"nbVues\":3},\"other\":1}]"));
        // ConfigurationPlayer declares no properties, so autoplay is ignored and an empty object
        // still comes back.
        server.enqueue(new MockResponse().setBody("{\"autoplay\":true}"));
        Screen.setApi(server);
        CanalService service = CanalApi.create(RuntimeEnvironment.getApplication());

        GetVideos videos = fetch(service.getVideos("videos/1"));
        assertEquals(3, videos.get(0).getInfos().getNbVues());
        assertNotNull(fetch(service.getConfigurationPlayer("player")));
        // MockWebServer serves and records requests in order, so the first recorded request is the
        // video fetch.
        assertEquals("/videos/1", server.takeRequest().getPath());
        assertEquals("/player", server.takeRequest().getPath());
    }
}
