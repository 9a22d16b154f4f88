/*
 * Dagger factory for BaseURLInterceptorSBP. create wraps a SharedPreferences provider and a
 * Context provider without resolving them, and each get() resolves both and builds a new
 * interceptor through newInstance.
 */
package com.rennovo.sonicsmarterstvboxapp.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseURLInterceptorSBP_Factory implements Factory<BaseURLInterceptorSBP> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public BaseURLInterceptorSBP_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseURLInterceptorSBP get() {
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static BaseURLInterceptorSBP_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new BaseURLInterceptorSBP_Factory(sharedPreferencesProvider, contextProvider);
  }

  /**
   * Constructs directly from values the caller already has; the constructor rejects null arguments
   * through Kotlin's parameter checks.
   */
  public static BaseURLInterceptorSBP newInstance(SharedPreferences sharedPreferences,
      Context context) {
    return new BaseURLInterceptorSBP(sharedPreferences, context);
  }
}
