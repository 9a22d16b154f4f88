/*
 * Shows a brief transition screen and then restarts the app on the dashboard. After setting its
 * layout and a fade animation, it posts a task to the main looper. After 100 ms that task launches
 * DashboardTVActivity in a fresh task, clearing the old one, and finishes this activity.
 */
package com.rennovo.sonicsmarterstvboxapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity;
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity;

import org.jetbrains.annotations.Nullable;

public final class RestartHelperActivity extends BaseActivity {
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(AppResources.layout.activity_restart_helper);
      this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      // Stored as a final local so the anonymous Runnable can reach the activity.
      final RestartHelperActivity activity = this;
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         public final void run() {
            Intent intent = new Intent(activity, DashboardTVActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK; together they remove every
            // activity in the existing task, so the dashboard becomes its only root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
         }
      }, 100L);
   }
}
