package com.jalnetor.android.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The launcher's unread-count badge.
 */
public class BadgeUtils {

    /**
     * Asks launchers that show a count on the app's icon to show none.
     */
    public static void clearBadge(Context context) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
