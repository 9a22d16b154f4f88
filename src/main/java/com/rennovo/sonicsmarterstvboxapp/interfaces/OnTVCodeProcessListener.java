/*
 * Receives the outcome of generating and then verifying a TV code: each step reports success with
 * a result model that may be null, or failure without details.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeGenerateCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack;

import org.jetbrains.annotations.Nullable;

public interface OnTVCodeProcessListener {
    void onTVCodeGenerateSuccess(@Nullable TVCodeGenerateCallBack model);

    void onTVCodeGenerateFailed();

    void onTVCodeVerificationSuccess(@Nullable TVCodeVerifyCallBack model);

    void onTVCodeVerificationFailed();
}
