package com.onesignal;

/**
 * The SDK takes the app as in front from its first resume only once OneSignal's own server has sent
 * the app's settings, and that server can't be reached here: tests mark it as the SDK then does.
 */
public final class SdkFocus {
    public static void appInFront(boolean inFront) {
        OneSignal.setInForeground(inFront);
    }
}
