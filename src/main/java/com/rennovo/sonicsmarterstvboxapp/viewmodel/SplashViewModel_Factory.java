/*
 * Builds SplashViewModel instances for Dagger from five providers: login and settings
 * SharedPreferences, the auth repository, a UserRepository and a LoginValidationRepository. The
 * constructor or create stores them; each get call pulls one value from every provider and passes
 * them to newInstance, which runs the view model constructor. How shared each value is depends on
 * its binding, not on this class.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Login and settings preferences share the SharedPreferences type, so only their position tells
   * them apart: login first, settings second.
   */
  private final Provider<SharedPreferences> loginSharedPrefsProvider;

  private final Provider<SharedPreferences> settingsSharedPrefsProvider;

  private final Provider<AuthRepositoryInterface> authRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<LoginValidationRepository> loginValidationRepositoryProvider;

  public SplashViewModel_Factory(Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<AuthRepositoryInterface> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments follow newInstance's parameter order; since both preferences have the same type,
    // swapping them would compile yet give the view model the wrong store.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), authRepoProvider.get(), userRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call yields a separate factory.
   */
  public static SplashViewModel_Factory create(
      Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<AuthRepositoryInterface> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new SplashViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, authRepoProvider, userRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved.
   */
  public static SplashViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, AuthRepositoryInterface authRepo,
      UserRepository userRepo, LoginValidationRepository loginValidationRepository) {
    return new SplashViewModel(loginSharedPrefs, settingsSharedPrefs, authRepo, userRepo, loginValidationRepository);
  }
}
