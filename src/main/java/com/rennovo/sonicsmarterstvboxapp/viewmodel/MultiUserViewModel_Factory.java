package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository;

import q5.c_2;

import r5.a_2;

/**
 * Builds MultiUserViewModel from four providers, pulling fresh values on every get().
 */
public final class MultiUserViewModel_Factory implements c_2<MultiUserViewModel> {
  private final a_2<SharedPreferences> loginSharedPrefsProvider;

  private final a_2<SharedPreferences> settingsSharedPrefsProvider;

  private final a_2<UserRepository> userRepoProvider;

  private final a_2<LoginValidationRepository> loginValidationRepositoryProvider;

  public MultiUserViewModel_Factory(a_2<SharedPreferences> loginSharedPrefsProvider,
      a_2<SharedPreferences> settingsSharedPrefsProvider,
      a_2<UserRepository> userRepoProvider,
      a_2<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.userRepoProvider = userRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public MultiUserViewModel get() {
    // Login prefs precede settings prefs; identical types mean a swap still compiles silently.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), userRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Only wraps providers; nothing is resolved until get().
   */
  public static MultiUserViewModel_Factory create(
      a_2<SharedPreferences> loginSharedPrefsProvider,
      a_2<SharedPreferences> settingsSharedPrefsProvider,
      a_2<UserRepository> userRepoProvider,
      a_2<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new MultiUserViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, userRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Builds from ready values, skipping the providers.
   */
  public static MultiUserViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, UserRepository userRepo,
      LoginValidationRepository loginValidationRepository) {
    return new MultiUserViewModel(loginSharedPrefs, settingsSharedPrefs, userRepo, loginValidationRepository);
  }
}
