/*
 * Builds ImportDataViewModel instances for Dagger from six providers. The constructor, or the
 * static create, stores the providers; each get call then pulls one value from every provider and
 * passes them to newInstance, which runs the view model constructor. Whether a provider hands back
 * a new or a shared object depends on how it was bound, not on this class.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.repository.ImportDataRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportDataViewModel_Factory implements Factory<ImportDataViewModel> {
  /**
   * Two providers share the SharedPreferences type and are told apart only by position: login
   * preferences come first, settings preferences second.
   */
  private final Provider<SharedPreferences> loginSharedPrefsProvider;

  private final Provider<SharedPreferences> settingsSharedPrefsProvider;

  private final Provider<AuthRepositoryInterface> authRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ImportDataRepository> importRepoProvider;

  private final Provider<LoginValidationRepository> loginValidationRepositoryProvider;

  public ImportDataViewModel_Factory(Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<AuthRepositoryInterface> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ImportDataRepository> importRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.importRepoProvider = importRepoProvider;
    this.loginValidationRepositoryProvider = loginValidationRepositoryProvider;
  }

  @Override
  public ImportDataViewModel get() {
    // Arguments follow newInstance's parameter order; because both preferences have the same type,
    // swapping them would still compile yet give the view model the wrong store.
    return newInstance(loginSharedPrefsProvider.get(), settingsSharedPrefsProvider.get(), authRepoProvider.get(), userRepoProvider.get(), importRepoProvider.get(), loginValidationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it caches nothing, so each call yields a separate
   * factory.
   */
  public static ImportDataViewModel_Factory create(
      Provider<SharedPreferences> loginSharedPrefsProvider,
      Provider<SharedPreferences> settingsSharedPrefsProvider,
      Provider<AuthRepositoryInterface> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ImportDataRepository> importRepoProvider,
      Provider<LoginValidationRepository> loginValidationRepositoryProvider) {
    return new ImportDataViewModel_Factory(loginSharedPrefsProvider, settingsSharedPrefsProvider, authRepoProvider, userRepoProvider, importRepoProvider, loginValidationRepositoryProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved, so it can be
   * called directly.
   */
  public static ImportDataViewModel newInstance(SharedPreferences loginSharedPrefs,
      SharedPreferences settingsSharedPrefs, AuthRepositoryInterface authRepo,
      UserRepository userRepo, ImportDataRepository importRepo,
      LoginValidationRepository loginValidationRepository) {
    return new ImportDataViewModel(loginSharedPrefs, settingsSharedPrefs, authRepo, userRepo, importRepo, loginValidationRepository);
  }
}
