package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository;

import q5.c_2;

import r5.a_2;

/**
 * Builds SplashViewModel from five providers, pulling fresh values on every get().
 */
public final class SplashViewModel_Factory implements c_2<SplashViewModel> {
  private final a_2<SharedPreferences> loginSharedPrefsProvider;

  private final a_2<SharedPreferences> settingsSharedPrefsProvider;

  private final a_2<AuthRepositoryInterface> authRepoProvider;

  private final a_2<UserRepository> userRepoProvider;

  private final a_2<LoginValidationRepository> loginValidationRepositoryProvider;

  public SplashViewModel_Factory(a_2<SharedPreferences> loginSharedPrefsProvider,
      a_2<SharedPreferences> settingsSharedPrefsProvider,
      a_2<AuthRepositoryInterface> authRepoProvider, a_2<UserRepository> userRepoProvider,
      a_2<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Login prefs precede settings prefs; identical types mean a swap still compiles silently.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), authRepoProvider.get(), userRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Only wraps providers; nothing is resolved until get().
   */
  public static SplashViewModel_Factory create(
      a_2<SharedPreferences> loginSharedPrefsProvider,
      a_2<SharedPreferences> settingsSharedPrefsProvider,
      a_2<AuthRepositoryInterface> authRepoProvider, a_2<UserRepository> userRepoProvider,
      a_2<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new SplashViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, authRepoProvider, userRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Builds from ready values, skipping the providers.
   */
  public static SplashViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, AuthRepositoryInterface authRepo,
      UserRepository userRepo, LoginValidationRepository loginValidationRepository) {
    return new SplashViewModel(loginSharedPrefs, settingsSharedPrefs, authRepo, userRepo, loginValidationRepository);
  }
}
