/*
 * List view whose height can be capped by a maxHeight attribute from XML. Constructors that
 * receive attributes read the cap into the field. onMeasure lowers the height spec's size to that
 * cap when the parent offers more and keeps the parent's mode. The one-argument constructor reads
 * nothing, so that view measures like a plain ListView.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import org.jetbrains.annotations.NotNull;

public final class ListViewMaxHeight extends ListView {
    /**
     * Zero unless a constructor given attributes read it; zero means no cap.
     */
    private int maxHeight;

    public ListViewMaxHeight(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = this.maxHeight;
            // Caps only when maxHeight is positive and below the offered size; for example a
            // maxHeight of 300 with a size of 800 gives a 300 spec, while a maxHeight of 0 or 900
            // leaves the spec unchanged.
            if (1 <= maxHeight && maxHeight < size) {
                // Keeping the parent's mode means, for example, that an AT_MOST spec stays AT_MOST
                // with the smaller limit.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.getMode(heightMeasureSpec));
            }
        } catch (Exception e) {
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ListViewMaxHeight(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
        readMaxHeight(attributeSet);
    }

    public ListViewMaxHeight(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        readMaxHeight(attributeSet);
    }

    private void readMaxHeight(AttributeSet attributeSet) {
        try {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AppResources.styleable.ListViewMaxHeight);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // A missing attribute gives Integer.MAX_VALUE, which is never below an offered size,
            // so onMeasure then applies no cap.
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(AppResources.styleable.ListViewMaxHeight_maxHeight, Integer.MAX_VALUE);
            // Returns the TypedArray for reuse once the value has been read.
            obtainStyledAttributes.recycle();
        } catch (Exception e) {}
    }

}
