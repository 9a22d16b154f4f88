/*
 * Delivers an EPG response or a failure message, each paired with a non-null keyCB string; the
 * model and the message may be null.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.model.SmartersEPGResponseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SmartersEPGInterface {
    void onReceiveSmartersEPG(@Nullable SmartersEPGResponseModel smartersEPGResponseModel, @NotNull String keyCB);
    void onFailed(@Nullable String e, @NotNull String keyCB);
}
