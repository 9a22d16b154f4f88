/*
 * Exposes the ImportDataViewModel key string as a Dagger Factory. Both get and the static provide
 * return KeyModule.provide's class-name string, and create hands back one shared instance kept in
 * InstanceHolder rather than building a new factory.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ImportDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The key is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(ImportDataViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once when InstanceHolder is first initialized, so every create call returns this
     * same object.
     */
    private static final ImportDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportDataViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ImportDataViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
