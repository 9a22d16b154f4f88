/*
 * Reports VOD info results or error messages, each in a plain and a OneStream variant; the two
 * info variants take different callback types, and all arguments may be null.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback;

import org.jetbrains.annotations.Nullable;

public interface VodInterface extends BaseInterface {
    void vodInfoOneStream(@Nullable VODSingleStreamInfoCallback info);
    void vodInfo(@Nullable VodInfoCallback info);

    void vodInfoError(@Nullable String message);
    void vodInfoErrorOneStream(@Nullable String message);
}
