/*
 * Callback pair signalling whether an APK download finished or failed.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

public interface ApkDownloadListenerInterface {
   void onDownloadSuccess();

   void onDownloadFailed();
}
