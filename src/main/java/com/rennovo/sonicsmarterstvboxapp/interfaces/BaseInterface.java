/*
 * Lifecycle callbacks for an operation: start, finish, and failure with an optional description.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import org.jetbrains.annotations.Nullable;

public interface BaseInterface {

    void onFinish();

    void onFailed(@Nullable String description);

    void atStart();

}
