/*
 * Supplies the login SharedPreferences: each get() takes a Context from the provider and opens the
 * file named by AppConst in private mode through AppModule.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideLoginSharedPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

  public static AppModule_ProvideLoginSharedPreferencesFactory create(
      Provider<Context> provider) {
    return new AppModule_ProvideLoginSharedPreferencesFactory(provider);
  }

  public static SharedPreferences provideLoginSharedPreferences(Context context) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideLoginSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    // The provider is asked for a Context on every call; nothing is cached in this factory.
    return provideLoginSharedPreferences(contextProvider.get());
  }
}
