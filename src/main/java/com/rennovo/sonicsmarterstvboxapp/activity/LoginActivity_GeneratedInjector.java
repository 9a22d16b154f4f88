/*
 * Its one method is what Hilt_LoginActivity.inject() calls on the activity component.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

/**
 * Implemented by the injection component so it can fill a LoginActivity.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
