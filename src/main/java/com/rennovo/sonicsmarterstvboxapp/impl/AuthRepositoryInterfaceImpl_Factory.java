/*
 * Dagger factory that builds AuthRepositoryInterfaceImpl from two AuthAPI providers and a
 * SharedPreferences provider. Each get() call pulls a value from every provider and passes them to
 * newInstance, so whether the results are shared depends on how the providers are scoped.
 */
package com.rennovo.sonicsmarterstvboxapp.impl;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.network.AuthAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryInterfaceImpl_Factory implements Factory<AuthRepositoryInterfaceImpl> {
  private final Provider<AuthAPI> apiServiceLoginProvider;

  private final Provider<AuthAPI> apiServiceSBPProvider;

  private final Provider<SharedPreferences> loginSharedPrefsProvider;

  public AuthRepositoryInterfaceImpl_Factory(Provider<AuthAPI> apiServiceLoginProvider,
      Provider<AuthAPI> apiServiceSBPProvider,
      Provider<SharedPreferences> loginSharedPrefsProvider) {
    this.apiServiceLoginProvider = apiServiceLoginProvider;
    this.apiServiceSBPProvider = apiServiceSBPProvider;
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
  }

  @Override
  public AuthRepositoryInterfaceImpl get() {
    // The two AuthAPI arguments share a type, so only their position tells them apart; this order
    // must match the constructor's.
    return newInstance(apiServiceLoginProvider.get(), apiServiceSBPProvider.get(), loginSharedPrefsProvider.get());
  }

  /**
   * Wraps the providers without resolving them; nothing is fetched until get().
   */
  public static AuthRepositoryInterfaceImpl_Factory create(
      Provider<AuthAPI> apiServiceLoginProvider, Provider<AuthAPI> apiServiceSBPProvider,
      Provider<SharedPreferences> loginSharedPrefsProvider) {
    return new AuthRepositoryInterfaceImpl_Factory(apiServiceLoginProvider, apiServiceSBPProvider, loginSharedPrefsProvider);
  }

  /**
   * Builds directly from values the caller already has, bypassing the providers.
   */
  public static AuthRepositoryInterfaceImpl newInstance(AuthAPI apiServiceLogin,
      AuthAPI apiServiceSBP, SharedPreferences loginSharedPrefs) {
    return new AuthRepositoryInterfaceImpl(apiServiceLogin, apiServiceSBP, loginSharedPrefs);
  }
}
