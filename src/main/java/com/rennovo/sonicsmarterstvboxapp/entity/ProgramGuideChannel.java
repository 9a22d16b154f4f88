/*
 * Declares read-only channel accessors: a non-null id, plus a nullable archive-flag string, image
 * URL, index and Spanned name.
 */
package com.rennovo.sonicsmarterstvboxapp.entity;

import android.text.Spanned;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgramGuideChannel {
    @NotNull
    String getId();

    @Nullable
    String getHasTVArchive();

    @Nullable
    String getImageUrl();

    @Nullable
    Integer getIndex();

    @Nullable
    Spanned getName();
}
