package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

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
        int port = server.port();
        server.stop();
        try {
            SplashScreen splash = launchSplash();
            waitUntil("retry dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(context().getString(R.string.connection_failed),
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server = NewsServer.start(port, Path.of("../stubs/server/news-data.json"));
        }
    }
}
