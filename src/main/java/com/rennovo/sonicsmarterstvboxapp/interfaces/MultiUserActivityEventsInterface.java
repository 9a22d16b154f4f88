/*
 * Single-method listener that receives each event as one non-null MultiUserActivityEvents value.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.sealedclasses.MultiUserActivityEvents;

import org.jetbrains.annotations.NotNull;

public interface MultiUserActivityEventsInterface {
    void onEvent(@NotNull MultiUserActivityEvents event);
}
