/*
 * Builds LoginViewModel instances for Dagger from four providers. Each get call pulls one value
 * from every provider in constructor order and hands them to newInstance, which calls the view
 * model constructor; create is a static equivalent of the constructor.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Both preference providers have the same type; only their position separates login preferences
   * from settings preferences.
   */
  private final Provider<SharedPreferences> loginSharedPrefsProvider;

  private final Provider<SharedPreferences> settingsSharedPrefsProvider;

  private final Provider<AuthRepositoryInterface> authRepoProvider;

  private final Provider<LoginValidationRepository> loginValidationRepositoryProvider;

  public LoginViewModel_Factory(Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<AuthRepositoryInterface> authRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match newInstance; swapping the two SharedPreferences values would
    // compile without error and mix up the stores.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), authRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory on every call; nothing is cached here.
   */
  public static LoginViewModel_Factory create(
      Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<AuthRepositoryInterface> authRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new LoginViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, authRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Direct construction path that takes already resolved values instead of providers.
   */
  public static LoginViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, AuthRepositoryInterface authRepo,
      LoginValidationRepository loginValidationRepository) {
    return new LoginViewModel(loginSharedPrefs, settingsSharedPrefs, authRepo, loginValidationRepository);
  }
}
