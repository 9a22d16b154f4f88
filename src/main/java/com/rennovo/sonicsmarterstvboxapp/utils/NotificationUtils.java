package com.rennovo.sonicsmarterstvboxapp.utils;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * The constructor copies the given context into the final field; mContext is never assigned here
 * and stays null.
 */
public final class NotificationUtils {

    @Nullable
    private final Context context;
    @Nullable
    private Context mContext;

    private final String TAG;

    public NotificationUtils(@Nullable Context context) {
        this.context = context;
        this.TAG = getClass().getSimpleName();
    }

    public final void showNotificationMessage(@Nullable String title, @Nullable String message, @Nullable String timeStamp, @Nullable Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * Builds no notification; the only effect beyond logging is possibly setting the panel-update
     * flag.
     */
    public final void showNotificationMessage(@Nullable String title, @Nullable String message, @Nullable String timeStamp, @Nullable Intent intent, @Nullable String imageUrl) {
        // This log call runs on every invocation, whatever the arguments.
        SmartersLog.INSTANCE.e("Result<<<>>>", "From:");

        // A matching title marks the panel API as updated
        if (title != null && title.length() != 0 &&
                (kotlin.text.StringsKt.equals(title, "8333whmcssmarters156168514", true)
                        || kotlin.text.StringsKt.equals(title, "This app has been updated in the background.", true))
        ) {
            // Title must be non-null and non-empty; a null or empty title leaves the flag as it
            // was. Both literals are compared through kotlin.text.StringsKt.equals with true as the last argument.
            // Context may be null and is passed on unchecked.
            Common common = Common.INSTANCE;
            common.setSBPPanelAPIUpdateStatus(context, true);
        }
    }
}
