/*
 * Two outcomes of an APK check: a download starts with a nullable path, or the package is already
 * installed.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import org.jetbrains.annotations.Nullable;

public interface OnAPKDownloadListener {
    void startDownloading(@Nullable String downloadPath);
    void alreadyInstalled();
}
