/*
 * Gives the current zoned date and time through one shared instance. If ZonedDateTime.now throws,
 * it returns the same moment with a fixed offset taken from the default time zone, so the result
 * carries no zone rules and later offset changes are not applied.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.DateTimeException;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public final class FixedZonedDateTime {
    @NotNull
    public static final FixedZonedDateTime INSTANCE = new FixedZonedDateTime();

    private FixedZonedDateTime() {
    }

    @NotNull
    public final ZonedDateTime now() {
        try {
            ZonedDateTime now = ZonedDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now(...)");
            return now;
        } catch (DateTimeException ex) {
            // The default zone could not be resolved, so fall back to the raw offset of the default time zone
            long currentTimeMillis = System.currentTimeMillis();
            // The clock is read once and used for both the instant and the offset lookup; the
            // millisecond offset is divided by 1000, so -18,000,000 ms becomes -18000 seconds,
            // which is -05:00.
            ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis),
                    ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(currentTimeMillis) / 1000));
            Intrinsics.checkNotNullExpressionValue(zonedDateTime, "ofInstant(...)");
            return zonedDateTime;
        }
    }
}
