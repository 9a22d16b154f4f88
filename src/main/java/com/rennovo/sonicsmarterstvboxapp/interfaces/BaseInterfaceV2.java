/*
 * Has the same start, finish and failure callbacks as BaseInterface, plus an atProcess step; it
 * does not extend BaseInterface.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import org.jetbrains.annotations.Nullable;

public interface BaseInterfaceV2 {

    void onFinish();

    void onFailed(@Nullable String description);

    void atStart();

    void atProcess();

}
