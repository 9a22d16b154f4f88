/*
 * Single-method listener: each event arrives as one non-null ImportDataActivityEvents value, so
 * new event kinds change that type rather than this interface.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.sealedclasses.ImportDataActivityEvents;

import org.jetbrains.annotations.NotNull;

public interface ImportDataListener {
    void onEvent(@NotNull ImportDataActivityEvents event);
}
