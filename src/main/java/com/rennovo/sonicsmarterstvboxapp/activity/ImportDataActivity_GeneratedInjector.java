/*
 * Its one method is what Hilt_ImportDataActivity.inject() calls on the activity component.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

/**
 * Implemented by the injection component so it can fill a ImportDataActivity.
 */
public interface ImportDataActivity_GeneratedInjector {
  void injectImportDataActivity(ImportDataActivity importDataActivity);
}
