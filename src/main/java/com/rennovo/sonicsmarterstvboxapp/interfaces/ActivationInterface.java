/*
 * Callbacks for an activation-style login: two validation results, each with an extra nullable
 * text, plus a failure message. Every parameter is nullable, so implementers must handle null.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.ActivationCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.ActivationClientCallBack;

import org.jetbrains.annotations.Nullable;

public interface ActivationInterface {

    void validateActiveLogin(@Nullable ActivationCallBack callback, @Nullable String desc);

    void validateActiveLoginClient(@Nullable ActivationClientCallBack callback, @Nullable String error);

    void msgFailedtoLogin(@Nullable String message);
}
