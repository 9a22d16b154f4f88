/*
 * Gives the current local date and time through one shared instance, falling back to the default
 * time zone's offset when LocalDateTime.now cannot resolve the zone.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.DateTimeException;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public final class FixedLocalDateTime {
    @NotNull
    public static final FixedLocalDateTime INSTANCE = new FixedLocalDateTime();

    private FixedLocalDateTime() {
    }

    @NotNull
    public final LocalDateTime now() {
        LocalDateTime now;
        try {
            now = LocalDateTime.now();
        } catch (DateTimeException ex) {
            long currentTimeMillis = System.currentTimeMillis();
            // getOffset returns milliseconds at this instant, daylight saving included, so
            // dividing by 1000 gives seconds; for example 3,600,000 ms becomes 3600 s, which is
            // +01:00.
            ZoneOffset ofTotalSeconds = ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(currentTimeMillis) / 1000);
            Instant ofEpochMilli = Instant.ofEpochMilli(currentTimeMillis);
            now = LocalDateTime.ofInstant(ofEpochMilli, ZoneId.ofOffset("", ofTotalSeconds));
        }
        return now;
    }
}
