/*
 * Supplies the settings SharedPreferences: each get() takes a Context from the provider and opens
 * the file named by AppConst's settings constant in private mode.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideSettingsSharedPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

  public static AppModule_ProvideSettingsSharedPreferencesFactory create(
      Provider<Context> provider) {
    return new AppModule_ProvideSettingsSharedPreferencesFactory(provider);
  }

  public static SharedPreferences provideSettingsSharedPreferences(Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideSettingsSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched from the provider on each call; nothing is cached here.
    return provideSettingsSharedPreferences(contextProvider.get());
  }
}
