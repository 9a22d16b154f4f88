package com.rennovo.sonicsmarterstvboxapp.callback;

/** Billing reply to a client registration; its callers read no field of it. */
public final class RegisterClientCallback {
}
