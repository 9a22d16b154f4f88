/*
 * Groups two nested holders for ImportDataViewModel: BindsModule declares an abstract binds method
 * typed to ViewModel, and KeyModule returns the view model's fully qualified class name as a key.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ImportDataViewModel_HiltModules {
  private ImportDataViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ImportDataViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.rennovo.sonicsmarterstvboxapp.viewmodel.ImportDataViewModel";
    }
  }
}
