package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import q5.b_2;
import q5.c_2;

/**
 * Stateless factory shared through one lazily created instance.
 */
public final class MultiUserViewModel_HiltModules_KeyModule_ProvideFactory implements c_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultiUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The key is passed through b_2.c before being returned.
    return b_2.c(MultiUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder; class initialisation makes creation of INSTANCE thread-safe.
   */
  public static final class InstanceHolder {
    private static final MultiUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiUserViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MultiUserViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
