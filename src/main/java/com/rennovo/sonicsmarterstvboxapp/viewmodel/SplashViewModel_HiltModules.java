/*
 * Groups two nested holders for SplashViewModel: BindsModule declares an abstract binds method
 * typed to ViewModel, and KeyModule returns its fully qualified class name as a key.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.rennovo.sonicsmarterstvboxapp.viewmodel.SplashViewModel";
    }
  }
}
