/*
 * ViewPager2 page transformer whose transformPage makes no change to the page, so pages move with
 * no added effect.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class FadeOutTransformation implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
