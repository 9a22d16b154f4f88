/*
 * Video view whose measured size is set to the values passed in by its parent rather than the size
 * VideoView itself works out.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import org.jetbrains.annotations.NotNull;

public final class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FullScreenVideoView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }

    public FullScreenVideoView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, so it replaces whatever dimensions VideoView measured, which
        // VideoView bases on the video's size, with the two measure spec values exactly as passed
        // in.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
