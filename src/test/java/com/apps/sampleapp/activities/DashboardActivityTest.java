/*
 * Robolectric tests run DashboardActivity against a MockWebServer bound to the host and port of
 * the configured Parse URL, so the activity's own Retrofit client reaches it unchanged. Each
 * launch queues one reply and builds the activity. It then checks the recorded path and Parse
 * headers, and polls the main looper until the grid text matches and an alert exists exactly when
 * the status is not 200. The failure and tap tests first run the profile test to fill the cache.
 */
package com.apps.sampleapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.sampleapp.R;
import com.apps.sampleapp.utils.ImageTemplateAlertDialog;
import com.apps.sampleapp.utils.SavedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * launch swaps single quotes for double, so this reads as JSON without escapes; Bela has no
     * imageUrl.
     */
    private static final String ROWS = "{'results':[{'name':'Asha','imageUrl':'file:///a.png'},{'name':'Bela'}]}";

    private final MockWebServer server = new MockWebServer();
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        HttpUrl url = HttpUrl.parse(RuntimeEnvironment.getApplication().getString(R.string.parse_server_url));
        // Listening on the very host and port the app's resource names is what routes the
        // activity's request here.
        server.start(InetAddress.getByName(url.host()), url.port());
        // Lets the test read SavedUtils before any activity exists.
        SavedUtils.initWithApplicationContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 1000 rounds of a real 10 ms sleep plus a 10 ms looper advance, about ten seconds
     * at most. The sleep lets the network thread finish; the idle runs the callbacks it posted. On
     * timeout it returns quietly, so the caller's assert reports the mismatch.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Each cell's name and the pixel size of its image; the placeholder is 48x48. */
    static String screen(GridView grid) {
        // Builds one line per visible cell, for example "Asha 48x48\n", so a whole screen compares
        // as one string.
        String screen = "";
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable image = ((ImageView) grid.getChildAt(i).findViewById(R.id.img_vw_grid)).getDrawable();
            screen += ((TextView) grid.getChildAt(i).findViewById(R.id.txt_vw_name)).getText() + " "
                    + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + "\n";
        }
        return screen;
    }

    private void launch(Intent intent, int code, String body, String path, String shown) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body.replace('\'', '"')));
        // setup drives onCreate, so the request is already queued when this returns.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // Blocks until the activity's single request arrives.
        RecordedRequest request = server.takeRequest();
        assertEquals("/parse/classes/" + path + "?order=-updatedAt&limit=1000", request.getPath());
        assertEquals(activity.getString(R.string.parse_application_id), request.getHeader("X-Parse-Application-Id"));
        assertEquals(activity.getString(R.string.parse_rest_api_key), request.getHeader("X-Parse-REST-API-Key"));
        grid = (GridView) activity.findViewById(R.id.grid_vw_dashboard);
        // With code 200 this waits for no alert; with 401 it waits for an alert. The rows must
        // match either way.
        idleUntil(() -> screen(grid).equals(shown) && (ShadowAlertDialog.getLatestAlertDialog() == null) == (code == 200));
        assertEquals(shown, screen(grid));
    }

    @Test
    public void startShowsAndSavesProfiles() throws Exception {
        // The cache starts empty and undated for this test.
        assertTrue(SavedUtils.getImagesList().isEmpty());
        assertEquals("", SavedUtils.getImagesDateSaved());
        // A null intent carries no name, so the profile query and profile cache are used.
        launch(null, 200, ROWS, "IndianCrickters", "Asha 48x48\nBela 48x48\n");
        assertEquals("Bela", SavedUtils.getImagesList().get(1).getName());
        // Checks only the date's shape, since its value depends on when the test runs.
        assertTrue(SavedUtils.getImagesDateSaved().matches("\\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void failureKeepsSavedRowsAndShowsOneUncancellableAlertWithTheDate() throws Exception {
        // Runs first to fill the profile cache and its date.
        startShowsAndSavesProfiles();
        // The 401 body is never parsed; the rows shown are the ones saved by the previous launch.
        launch(null, 401, "{}", "IndianCrickters", "Asha 48x48\nBela 48x48\n");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains(SavedUtils.getImagesDateSaved()));
        // Back does not dismiss the alert, which is what makes it uncancellable.
        alert.onBackPressed();
        assertTrue(alert.isShowing());
        // The test expects a new alert to dismiss the earlier one, so at most one is showing.
        ImageTemplateAlertDialog.showAlertDialog(grid.getContext(), "Second", "", "OK", null);
        assertFalse(alert.isShowing());
    }

    @Test
    public void tapOpensAndSavesThatNamesImages() throws Exception {
        startShowsAndSavesProfiles();
        // Position 1 is Bela; the click only records the started intent, which launch then builds.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Nothing is cached for Bela before the detail launch.
        assertTrue(SavedUtils.getDetailImagesList("Bela").isEmpty());
        launch(intent, 200, "{'results':[{'name':'Bela1'},{'name':'Bela2'}]}", "Bela", "Bela1 48x48\nBela2 48x48\n");
        assertEquals("Bela2", SavedUtils.getDetailImagesList("Bela").get(1).getName());
        // Detail caches are kept per name, so Asha's stays empty.
        assertTrue(SavedUtils.getDetailImagesList("Asha").isEmpty());
    }
}
