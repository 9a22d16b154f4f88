/*
 * Binds the fragment_e_p_g_days layout, resolving five descendant views by id into final fields.
 * inflate creates the tree and delegates to bind, which either returns an instance with every
 * field set or throws on the first absent id.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentEPGDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view carrying btn_future_days in the layout must be a TextView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final TextView btnFutureDays;

  @NonNull
  public final TextView btnPastDays;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFutureDaysSubtitle;

  @NonNull
  public final TextView tvPastDaysSubtitle;

  private FragmentEPGDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFutureDays, @NonNull TextView btnPastDays, @NonNull ImageView ivBack,
      @NonNull TextView tvFutureDaysSubtitle, @NonNull TextView tvPastDaysSubtitle) {
    this.rootView = rootView;
    this.btnFutureDays = btnFutureDays;
    this.btnPastDays = btnPastDays;
    this.ivBack = ivBack;
    this.tvFutureDaysSubtitle = tvFutureDaysSubtitle;
    this.tvPastDaysSubtitle = tvPastDaysSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEPGDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEPGDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Attaching is done separately
    // below when asked, and then parent must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_e_p_g_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEPGDaysBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the exception after the block can name it.
    int id;
    missingId: {
      id = AppResources.id.btn_future_days;
      TextView btnFutureDays = ViewBindings.findChildViewById(rootView, id);
      if (btnFutureDays == null) {
        break missingId;
      }

      id = AppResources.id.btn_past_days;
      TextView btnPastDays = ViewBindings.findChildViewById(rootView, id);
      if (btnPastDays == null) {
        break missingId;
      }

      // iv_back is the same resource id used by other bindings here; this lookup only searches the
      // views below this layout's root, so it finds this layout's own view.
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.tv_future_days_subtitle;
      TextView tvFutureDaysSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureDaysSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_past_days_subtitle;
      TextView tvPastDaysSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPastDaysSubtitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views.
      return new FragmentEPGDaysBinding((ConstraintLayout) rootView, btnFutureDays, btnPastDays, ivBack,
          tvFutureDaysSubtitle, tvPastDaysSubtitle);
    }
    // For example, with btn_past_days absent, lookups stop at the second step and the message
    // names btn_past_days even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
