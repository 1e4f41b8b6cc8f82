/*
 * Stops the shared news server so the splash screen's request fails with nothing cached. It then
 * checks the retry dialog, restarts the server on the same port and confirms that retrying leads
 * to MainActivity. The finally block restarts the server if it is still the stopped one, so later
 * tests keep a running server.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.jalnetor.stubserver.NewsServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

/**
 * The start's error path: no news server and nothing cached.
 */
public class StartRetryTest extends AppTest {

    @Test
    public void failedRequestWithNoCategoriesOffersToRetry() throws Exception {
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.port();
        NewsServer stopped = server;
        server.stop();
        try {
            SplashScreen splash = launchSplash();
            waitUntil("retry dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(context().getString(R.string.connection_failed),
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // No activity may start while the retry dialog is up.
            assertNull(shadowOf(splash).getNextStartedActivity());

            // The intro ends first; once the server is back, Yes brings the categories and the
            // app moves on.
            shadowOf((VideoView) splash.findViewById(R.id.videoView)).getOnCompletionListener().onCompletion(null);
            // Ending the intro brings a new dialog, detected by identity against the first one.
            waitUntil("second retry dialog", () -> ShadowDialog.getLatestDialog() != dialog);
            server = NewsServer.start(port, Path.of("../stubs/server/news-data.json"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // This holds only when the try failed before server was reassigned; otherwise the
            // restarted server stays.
            if (server == stopped) {
                server = NewsServer.start(port, Path.of("../stubs/server/news-data.json"));
            }
        }
    }
}
