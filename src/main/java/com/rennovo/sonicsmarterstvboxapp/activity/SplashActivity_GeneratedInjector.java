package com.rennovo.sonicsmarterstvboxapp.activity;

/**
 * Implemented by the injection component so it can fill a SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
