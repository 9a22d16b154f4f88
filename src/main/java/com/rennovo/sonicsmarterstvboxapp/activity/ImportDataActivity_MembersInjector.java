/*
 * Injection for ImportDataActivity. create() or the constructor stores two providers, and
 * injectMembers reads one value from each, login first, then settings, and hands it to the static
 * setter for its field. The static setters write the activity's fields directly, so those fields
 * must be reachable from this package.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

import android.content.SharedPreferences;

/**
 * Fills the two SharedPreferences fields of a ImportDataActivity from providers held at
 * construction.
 */
public final class ImportDataActivity_MembersInjector implements dagger.MembersInjector {
  /**
   * A raw Provider: its value is cast to SharedPreferences in injectMembers, so a provider of
   * another type fails there with ClassCastException.
   */
  private final javax.inject.Provider loginSharedPrefsProvider;

  private final javax.inject.Provider settingsSharedPrefsProvider;

  /**
   * Providers are stored as given; a provider is queried only when members are injected, never
   * here.
   */
  public ImportDataActivity_MembersInjector(javax.inject.Provider loginSharedPrefsProvider,
      javax.inject.Provider settingsSharedPrefsProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
  }

  /**
   * Does the same as the constructor; neither provider is queried.
   */
  public static dagger.MembersInjector create(
      javax.inject.Provider loginSharedPrefsProvider,
      javax.inject.Provider settingsSharedPrefsProvider) {
    return new ImportDataActivity_MembersInjector(loginSharedPrefsProvider, settingsSharedPrefsProvider);
  }

  /**
   * Untyped entry point; a non-ImportDataActivity argument fails here with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ImportDataActivity) instance);
  }

  /**
   * Each injection calls get() on both providers, so every call may receive fresh instances if the
   * provider supplies them.
   */
  public void injectMembers(ImportDataActivity instance) {
    injectLoginSharedPrefs(instance, (SharedPreferences) loginSharedPrefsProvider.get());
    injectSettingsSharedPrefs(instance, (SharedPreferences) settingsSharedPrefsProvider.get());
  }

  /**
   * Static so field injection can run without an injector instance; it overwrites any existing
   * value.
   */
  public static void injectLoginSharedPrefs(ImportDataActivity instance,
      SharedPreferences loginSharedPrefs) {
    instance.loginSharedPrefs = loginSharedPrefs;
  }

  /**
   * Like injectLoginSharedPrefs, a plain field write that replaces any earlier value.
   */
  public static void injectSettingsSharedPrefs(ImportDataActivity instance,
      SharedPreferences settingsSharedPrefs) {
    instance.settingsSharedPrefs = settingsSharedPrefs;
  }
}
