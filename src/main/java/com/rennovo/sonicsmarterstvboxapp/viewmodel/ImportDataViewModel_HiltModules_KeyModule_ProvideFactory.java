package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import q5.b_2;
import q5.c_2;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class ImportDataViewModel_HiltModules_KeyModule_ProvideFactory implements c_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The key is passed through b_2.c before being returned.
    return b_2.c(ImportDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created lazily on first getInstance call, thread-safe via class
   * initialisation.
   */
  public static final class InstanceHolder {
    private static final ImportDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportDataViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ImportDataViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
