/*
 * Extracts a zip archive, given as a File or an InputStream, into a folder under the VPN directory
 * and reports the outcome through a static UnzipCallBack. A constructor records the source and,
 * for a File, a folder name taken from the file name. unzip() then picks the base location by API
 * level, creates the target folder and writes each non-directory entry beneath it. _dirChecker is
 * the helper that creates folders on the way. A constructor must run before unzip(), which reads
 * the source it stored.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.UtilClass;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.interfaces.UnzipCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecompressZipFile {
   @NotNull
   private static final String ROOT_LOCATION = "/sdcard";
   @Nullable
   private InputStream _zipFileStream;
   @Nullable
   private File _zipFile;
   @Nullable
   private String filename;
   @NotNull
   private Context context;
   @NotNull
   private final String path = "";
   @Nullable
   private static UnzipCallBack unzipCallBack;
   @NotNull
   private static final String TAG = "UNZIPUTIL";
   @NotNull
   public static final DecompressZipFile.Companion Companion = new DecompressZipFile.Companion();

   public DecompressZipFile(@NotNull Context context, @NotNull File file, @Nullable UnzipCallBack unzipCallBack) {
      this.filename = "";
      this._zipFile = file;
      this.filename = this._zipFile.getName();
      if (this.filename != null) {
         // Drops the extension so the output folder is named after the archive, e.g. "vpn.zip"
         // gives the folder "vpn".
         if (this.filename.endsWith(".zip")) {
            this.filename = this.filename.replaceAll(".zip", "");
         }
      }

      this.context = context;
      this._dirChecker("");
      // The callback is held in a static field, so it is shared by all instances, and the stream
      // constructor leaves whichever callback was set last.
      DecompressZipFile.unzipCallBack = unzipCallBack;
   }

   public DecompressZipFile(@NotNull Context context, @Nullable InputStream inputStream) {
      // With no file name, filename stays "", so unzip() writes straight into the VPN directory
      // itself.
      this.filename = "";
      this._zipFileStream = inputStream;
      this.context = context;
      this._dirChecker("");
   }

   public final void unzip() {
      try {
         File unzipDir;
         // App storage on API 23 and above, the public Documents folder below
         if (Build.VERSION.SDK_INT >= 23) {
            unzipDir = new File(this.context.getFilesDir() + "/" + AppConst.INSTANCE.getVPN_DIRECTORY() + "/" + this.filename);
         } else {
            unzipDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), AppConst.INSTANCE.getVPN_DIRECTORY() + "/" + this.filename);
         }

         this._dirChecker(unzipDir.toString());
         Log.i(TAG, "Starting to unzip");
         // A stream passed to the constructor is used first; only without one is the stored File
         // opened.
         InputStream inputStream = this._zipFileStream;
         if (inputStream == null) {
            inputStream = new FileInputStream(this._zipFile);
         }

         ZipInputStream zipInputStream = new ZipInputStream(inputStream);
         ZipEntry entry;
         while ((entry = zipInputStream.getNextEntry()) != null) {
            Log.v(TAG, "Unzipping " + entry.getName());
            // Directory entries need no handling because each file's parent folders are created
            // just before it is written.
            if (entry.isDirectory()) {
               continue;
            }

            File outFile = new File(unzipDir, entry.getName());
            try {
               // Entries must not resolve outside the target folder
               if (!outFile.getCanonicalPath().startsWith(unzipDir.getCanonicalPath() + File.separator)) {
                  throw new IOException("Entry outside target folder: " + entry.getName());
               }

               this._dirChecker(outFile.getParent());

               FileOutputStream outputStream = new FileOutputStream(new File(unzipDir, entry.getName()));
               ByteArrayOutputStream buffer = new ByteArrayOutputStream();
               byte[] bytes = new byte[1024];
               int read;
               // Copies in chunks of at most 1024 bytes, and the buffer is reset after each chunk.
               while ((read = zipInputStream.read(bytes)) != -1) {
                  buffer.write(bytes, 0, read);
                  outputStream.write(buffer.toByteArray());
                  buffer.reset();
               }

               outputStream.close();
               zipInputStream.closeEntry();
            } catch (Exception e) {
               Log.e("honey", "exception in extracting hidden file: " + outFile);
            }
         }

         zipInputStream.close();
         UnzipCallBack callBack = DecompressZipFile.unzipCallBack;
         if (callBack != null) {
            callBack.getUnziped(unzipDir.toString());
         }

         Log.i(TAG, "Finished unzip");
      } catch (Exception e) {
         Log.e(TAG, "Unzip Error", e);
         UnzipCallBack callBack = DecompressZipFile.unzipCallBack;
         if (callBack != null) {
            callBack.getfailurZip("failed to Extract zip file ");
         }
      }
   }

   /**
    * Creates the folder, along with any missing parents, when it is not already a directory.
    */
   private final void _dirChecker(String dir) {
      File directory = new File(dir);
      Log.i(TAG, "creating dir " + dir);
      if (dir.length() >= 0 && !directory.isDirectory()) {
         directory.mkdirs();
      }

   }

   public static final class Companion {
      private Companion() {
      }
   }
}
