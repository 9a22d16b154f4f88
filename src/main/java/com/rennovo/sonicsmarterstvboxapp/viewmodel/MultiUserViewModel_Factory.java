/*
 * Builds MultiUserViewModel instances for Dagger from four providers: two SharedPreferences, a
 * UserRepository and a LoginValidationRepository. Each get call pulls one value from every
 * provider and passes them to newInstance, which calls the view model constructor; create wraps
 * the constructor.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiUserViewModel_Factory implements Factory<MultiUserViewModel> {
  /**
   * The two preference providers share a type; position alone marks login preferences first and
   * settings preferences second.
   */
  private final Provider<SharedPreferences> loginSharedPrefsProvider;

  private final Provider<SharedPreferences> settingsSharedPrefsProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<LoginValidationRepository> loginValidationRepositoryProvider;

  public MultiUserViewModel_Factory(Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.userRepoProvider = userRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public MultiUserViewModel get() {
    // Argument order must match newInstance; a swap of the two SharedPreferences values would
    // still compile but hand over the wrong stores.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), userRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; no instance is cached.
   */
  public static MultiUserViewModel_Factory create(
      Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new MultiUserViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, userRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Builds the view model from resolved values, bypassing providers.
   */
  public static MultiUserViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, UserRepository userRepo,
      LoginValidationRepository loginValidationRepository) {
    return new MultiUserViewModel(loginSharedPrefs, settingsSharedPrefs, userRepo, loginValidationRepository);
  }
}
