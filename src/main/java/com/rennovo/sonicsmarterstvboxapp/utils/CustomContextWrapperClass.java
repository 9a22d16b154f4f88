/*
 * Returns a context whose resources use a given locale, built from a caller's context. The static
 * wrap forwards to the companion's wrap, which writes the locale and layout direction into the
 * context's configuration and derives a new context from it. On API 24 and later it also sets the
 * process-wide default locale list. If any step throws, including when the context is null, the
 * caller's context (possibly null) is wrapped unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomContextWrapperClass extends ContextWrapper {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public CustomContextWrapperClass(@Nullable Context context) {
        super(context);
    }

    @NotNull
    public static ContextWrapper wrap(@Nullable Context context, @NotNull Locale newLocale) {
        return Companion.wrap(context, newLocale);
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final ContextWrapper wrap(@Nullable Context context, @NotNull Locale newLocale) {
            Intrinsics.checkNotNullParameter(newLocale, "newLocale");
            try {
                // A null context gives null resources, which checkNotNull turns into an exception
                // that the catch below absorbs.
                Resources resources = context != null ? context.getResources() : null;
                Intrinsics.checkNotNull(resources);
                Configuration config = resources.getConfiguration();
                Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");
                if (Build.VERSION.SDK_INT >= 24) {
                    config.setLocale(newLocale);
                    config.setLayoutDirection(newLocale);
                    NoOpHelper.noOp();
                    LocaleList localeList = LocaleListHelper.createLocaleList(new Locale[]{newLocale});
                    // This changes the default locale list for the whole process, not just for the
                    // context returned here.
                    LocaleList.setDefault(localeList);
                    config.setLocales(localeList);
                    config.setLayoutDirection(newLocale);
                    // Reassigning context makes the wrapper below hold the context created from
                    // the locale-specific configuration rather than the caller's.
                    context = context.createConfigurationContext(config);
                } else {
                    config.setLocale(newLocale);
                    config.setLayoutDirection(newLocale);
                    context = context.createConfigurationContext(config);
                }
            } catch (Exception e) { }
            // If an exception was caught before reassignment, context still holds the caller's
            // value, so the returned wrapper has no locale change.
            return new ContextWrapper(context);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
