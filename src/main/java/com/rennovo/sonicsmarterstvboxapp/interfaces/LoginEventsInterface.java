/*
 * Single-method listener that receives each login event as one non-null LoginActivityEvents value.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.sealedclasses.LoginActivityEvents;

import org.jetbrains.annotations.NotNull;

public interface LoginEventsInterface {
    void onEvent(@NotNull LoginActivityEvents event);
}
