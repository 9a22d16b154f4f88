/*
 * Text view that can draw an outline around its text. init reads the stroke attributes from XML
 * and stores them in four fields through setStroke, which callers may also use directly. onDraw
 * paints the normal text first. When a stroke colour is set, it then draws the text a second time
 * in stroke style with that colour, and afterwards restores the fill style and the original text
 * colour.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint({"AppCompatCustomView"})
public final class CustomTextView extends TextView {

    @Nullable
    private Paint.Join strokeJoin;
    private float strokeMiter;
    private float strokeWidth;
    @Nullable
    private Integer strokeColor;

    public CustomTextView(@Nullable Context context) {
        super(context);
        init(null);
    }

    // Does nothing without attributes, and reads stroke settings only when strokeColor is present
    // in them, so a view lacking that attribute draws no outline.
    public final void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.styleable.CustomTextView);
            Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");

            if (a.hasValue(AppResources.styleable.CustomTextView_strokeColor)) {
                // Width and miter limit are read as whole pixel sizes, defaulting to 1 and 10; the
                // colour defaults to black.
                float strokeWidth = a.getDimensionPixelSize(AppResources.styleable.CustomTextView_strokeWidth, 1);
                int strokeColor = a.getColor(AppResources.styleable.CustomTextView_strokeColor, Color.BLACK);
                float strokeMiter = a.getDimensionPixelSize(AppResources.styleable.CustomTextView_strokeMiter, 10);
                Paint.Join strokeJoin = null;
                // 0 maps to MITER, 1 to BEVEL and 2 to ROUND; any other value leaves the join
                // null.
                switch (a.getInt(AppResources.styleable.CustomTextView_strokeJoinStyle, 0)) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }
                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // Saved before the stroke pass changes the text colour, so it can be put back afterwards.
        int current = getCurrentTextColor();

        if (strokeColor != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            // TextView takes its drawing colour from the current text colour, so setting only the
            // paint colour would not colour the outline.
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            // This second pass draws the same text over the filled one, so the outline lies on top
            // of the fill.
            super.onDraw(canvas);
            // Restoring the fill style and colour makes the next draw's first pass paint normal
            // text again.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(current);
        }
    }

    public final void setStroke(float width, int color, @Nullable Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    public CustomTextView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
