/*
 * Interface declaring one method that injects dependencies into a MultiUserActivity.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

public interface MultiUserActivity_GeneratedInjector {
  void injectMultiUserActivity(MultiUserActivity multiUserActivity);
}
