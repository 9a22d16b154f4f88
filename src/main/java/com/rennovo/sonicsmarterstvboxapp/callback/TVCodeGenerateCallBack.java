package com.rennovo.sonicsmarterstvboxapp.callback;

/** Panel reply to the TV login-code request; its callers read no field of it. */
public final class TVCodeGenerateCallBack {
}
