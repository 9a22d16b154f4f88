/*
 * Dagger factory for BaseUrlInterceptor. create stores a SharedPreferences provider and a Context
 * provider, and each get() resolves both and builds a new interceptor through newInstance.
 */
package com.rennovo.sonicsmarterstvboxapp.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public BaseUrlInterceptor_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static BaseUrlInterceptor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new BaseUrlInterceptor_Factory(sharedPreferencesProvider, contextProvider);
  }

  /**
   * Builds directly from values the caller already has; the constructor throws on null arguments
   * through Kotlin's parameter checks.
   */
  public static BaseUrlInterceptor newInstance(SharedPreferences sharedPreferences,
      Context context) {
    return new BaseUrlInterceptor(sharedPreferences, context);
  }
}
