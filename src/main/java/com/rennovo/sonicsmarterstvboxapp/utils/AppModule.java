/*
 * Holds one shared instance, reachable through INSTANCE; the private constructor allows no other
 * instances.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import org.jetbrains.annotations.NotNull;

public final class AppModule {
    @NotNull
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }
}
