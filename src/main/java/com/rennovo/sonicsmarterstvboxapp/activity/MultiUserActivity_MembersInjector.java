package com.rennovo.sonicsmarterstvboxapp.activity;

import android.content.SharedPreferences;

/**
 * Fills the two SharedPreferences fields of a MultiUserActivity from providers held at
 * construction.
 */
public final class MultiUserActivity_MembersInjector implements h5.a_2 {
  private final r5.a_2 loginSharedPrefsProvider;

  private final r5.a_2 settingsSharedPrefsProvider;

  /**
   * Providers are stored as given; a provider is queried only when members are injected, never
   * here.
   */
  public MultiUserActivity_MembersInjector(r5.a_2 loginSharedPrefsProvider,
      r5.a_2 settingsSharedPrefsProvider) {
    this.loginSharedPrefsProvider = loginSharedPrefsProvider;
    this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
  }

  public static h5.a_2 create(
      r5.a_2 loginSharedPrefsProvider,
      r5.a_2 settingsSharedPrefsProvider) {
    return new MultiUserActivity_MembersInjector(loginSharedPrefsProvider, settingsSharedPrefsProvider);
  }

  /**
   * Untyped entry point; a non-MultiUserActivity argument fails here with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MultiUserActivity) instance);
  }

  /**
   * Each injection calls get() on both providers, so every call may receive fresh instances if the
   * provider supplies them.
   */
  public void injectMembers(MultiUserActivity instance) {
    injectLoginSharedPrefs(instance, (SharedPreferences) loginSharedPrefsProvider.get());
    injectSettingsSharedPrefs(instance, (SharedPreferences) settingsSharedPrefsProvider.get());
  }

  /**
   * Static so field injection can run without an injector instance; it overwrites any existing
   * value.
   */
  public static void injectLoginSharedPrefs(MultiUserActivity instance,
      SharedPreferences loginSharedPrefs) {
    instance.loginSharedPrefs = loginSharedPrefs;
  }

  public static void injectSettingsSharedPrefs(MultiUserActivity instance,
      SharedPreferences settingsSharedPrefs) {
    instance.settingsSharedPrefs = settingsSharedPrefs;
  }
}
