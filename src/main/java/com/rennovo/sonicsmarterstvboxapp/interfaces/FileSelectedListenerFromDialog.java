package com.rennovo.sonicsmarterstvboxapp.interfaces;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/** Receives the file picked in the file chooser dialog. */
public interface FileSelectedListenerFromDialog {
    void onFileSelectedFromDialog(@NotNull File file, @NotNull String filePath, @NotNull String fileName);
}
