/*
 * Reports a chosen channel as two nullable strings: its stream type and stream URL.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import org.jetbrains.annotations.Nullable;

public interface MultiPlayerInterface {

    void selectedChannelDetails(@Nullable String streamType, @Nullable String streamUrl);
}
