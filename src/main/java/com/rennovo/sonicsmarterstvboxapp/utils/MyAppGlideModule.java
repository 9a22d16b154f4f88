/*
 * Extends Glide's AppGlideModule without overriding anything, so it adds no options of its own.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
