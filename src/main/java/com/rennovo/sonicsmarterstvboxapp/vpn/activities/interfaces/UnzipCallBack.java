/*
 * Callback for unzip results: the output folder path on success, a message on failure.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.activities.interfaces;

import org.jetbrains.annotations.Nullable;

public interface UnzipCallBack {
   void getUnziped(@Nullable String filePath);

   void getfailurZip(@Nullable String message);
}
