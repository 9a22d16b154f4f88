package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;

import q5.c_2;

import r5.a_2;

/**
 * Builds LoginViewModel from four providers, pulling fresh values on every get().
 */
public final class LoginViewModel_Factory implements c_2<LoginViewModel> {
  private final a_2<SharedPreferences> loginSharedPrefsProvider;

  private final a_2<SharedPreferences> settingsSharedPrefsProvider;

  private final a_2<AuthRepositoryInterface> authRepoProvider;

  private final a_2<LoginValidationRepository> loginValidationRepositoryProvider;

  public LoginViewModel_Factory(a_2<SharedPreferences> loginSharedPrefsProvider,
      a_2<SharedPreferences> settingsSharedPrefsProvider,
      a_2<AuthRepositoryInterface> authRepoProvider,
      a_2<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Login prefs come before settings prefs; both are SharedPreferences, so a swap would still
    // compile.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), authRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Only wraps providers; they are resolved later in get().
   */
  public static LoginViewModel_Factory create(
      a_2<SharedPreferences> loginSharedPrefsProvider,
      a_2<SharedPreferences> settingsSharedPrefsProvider,
      a_2<AuthRepositoryInterface> authRepoProvider,
      a_2<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new LoginViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, authRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Builds from ready values, skipping the providers.
   */
  public static LoginViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, AuthRepositoryInterface authRepo,
      LoginValidationRepository loginValidationRepository) {
    return new LoginViewModel(loginSharedPrefs, settingsSharedPrefs, authRepo, loginValidationRepository);
  }
}
