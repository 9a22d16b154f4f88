/*
 * Creates a LocaleList from a Locale array, keeping the locales in the array's order.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListHelper {

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
