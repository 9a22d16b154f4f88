/*
 * Injection for LoginActivity. The providers are stored by create() or the constructor;
 * injectMembers reads each one once, login before settings, and passes the value to the matching
 * static setter. Those setters assign the activity's fields directly, so the fields must be
 * reachable from this package.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

import android.content.SharedPreferences;

/**
 * Fills the two SharedPreferences fields of a LoginActivity from providers held at
 * construction.
 */
public final class LoginActivity_MembersInjector implements dagger.MembersInjector {
  /**
   * A raw Provider: injectMembers casts its value to SharedPreferences, so any other type fails
   * there with ClassCastException.
   */
  private final javax.inject.Provider loginSharedPrefsProvider;

  private final javax.inject.Provider settingsSharedPrefsProvider;

  /**
   * Providers are stored as given; a provider is queried only when members are injected, never
   * here.
   */
  public LoginActivity_MembersInjector(javax.inject.Provider loginSharedPrefsProvider,
      javax.inject.Provider settingsSharedPrefsProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
  }

  /**
   * Equivalent to the constructor; no provider is queried.
   */
  public static dagger.MembersInjector create(
      javax.inject.Provider loginSharedPrefsProvider,
      javax.inject.Provider settingsSharedPrefsProvider) {
    return new LoginActivity_MembersInjector(loginSharedPrefsProvider, settingsSharedPrefsProvider);
  }

  /**
   * Untyped entry point; a non-LoginActivity argument fails here with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((LoginActivity) instance);
  }

  /**
   * Each injection calls get() on both providers, so every call may receive fresh instances if the
   * provider supplies them.
   */
  public void injectMembers(LoginActivity instance) {
    injectLoginSharedPrefs(instance, (SharedPreferences) loginSharedPrefsProvider.get());
    injectSettingsSharedPrefs(instance, (SharedPreferences) settingsSharedPrefsProvider.get());
  }

  /**
   * Static so field injection can run without an injector instance; it overwrites any existing
   * value.
   */
  public static void injectLoginSharedPrefs(LoginActivity instance,
      SharedPreferences loginSharedPrefs) {
    instance.loginSharedPrefs = loginSharedPrefs;
  }

  /**
   * A plain field write, as in injectLoginSharedPrefs, replacing any earlier value.
   */
  public static void injectSettingsSharedPrefs(LoginActivity instance,
      SharedPreferences settingsSharedPrefs) {
    instance.settingsSharedPrefs = settingsSharedPrefs;
  }
}
