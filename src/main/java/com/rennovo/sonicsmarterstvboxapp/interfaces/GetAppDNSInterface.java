/*
 * Success and failure pair for a DNS request: a nullable GetAppDNSCallback on success, a nullable
 * message on failure.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback;

import org.jetbrains.annotations.Nullable;

public interface GetAppDNSInterface {

    void onDNSReceivedSuccessfully(@Nullable GetAppDNSCallback s);

    void onDNSReceivedFailed(@Nullable String s);
}
