/*
 * Routes straight to the login screen as soon as it is created, passing the API login type in the
 * "login_type" extra.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityRoutingBinding;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;

import org.jetbrains.annotations.Nullable;

public final class RoutingActivity extends BaseActivity {
   @Nullable
   private ActivityRoutingBinding binding;
   @Nullable
   private Dialog dialog;

   /**
    * Starts a new LoginActivity on each call; nothing here finishes this activity, so it stays
    * underneath the login screen.
    */
   private final void proceedToLogin(String loginType) {
      this.startActivity((new Intent(this, LoginActivity.class)).putExtra("login_type", loginType));
   }

   @Override
   @SuppressLint({"ResourceType"})
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityRoutingBinding.inflate(this.getLayoutInflater());
      ActivityRoutingBinding binding = this.binding;
      this.setContentView(binding != null ? binding.getRoot() : null);
      // Runs after setContentView, so the routing layout is set before the login screen is
      // started.
      this.proceedToLogin(AppConst.INSTANCE.getTYPE_API());
   }
}
