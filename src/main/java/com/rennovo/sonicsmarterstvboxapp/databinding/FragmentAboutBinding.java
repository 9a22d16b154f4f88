/*
 * Gives typed access to the about screen's views: two row containers, each with an icon, a link
 * icon and a label. inflate builds the tree from AppResources.layout.fragment_about and delegates
 * to bind. bind looks up all eight children and either returns a complete instance or throws,
 * naming the first one it could not find. Callers keep the returned object and read its public
 * final fields; getRoot gives the top view to place into a hierarchy.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout despite the btn prefix; the lookup in bind assigns to the same type,
   * so the layout's view with this id must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnPrivacyPolicy;

  @NonNull
  public final ConstraintLayout btnTermsAndUsage;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivPrivacyPolicyLink;

  @NonNull
  public final ImageView ivTermsUsage;

  @NonNull
  public final ImageView ivTermsUsageLink;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsUsage;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPrivacyPolicy, @NonNull ConstraintLayout btnTermsAndUsage,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivPrivacyPolicyLink,
      @NonNull ImageView ivTermsUsage, @NonNull ImageView ivTermsUsageLink,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsUsage) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsAndUsage = btnTermsAndUsage;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivPrivacyPolicyLink = ivPrivacyPolicyLink;
    this.ivTermsUsage = ivTermsUsage;
    this.ivTermsUsageLink = ivTermsUsageLink;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsUsage = tvTermsUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root stays detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through the addView below; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(AppResources.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path after it, instead
    // of repeating the throw eight times.
    missingId: {
      id = AppResources.id.btn_privacy_policy;
      ConstraintLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.btn_terms_and_usage;
      ConstraintLayout btnTermsAndUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndUsage == null) {
        break missingId;
      }

      id = AppResources.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.iv_privacy_policy_link;
      ImageView ivPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyLink == null) {
        break missingId;
      }

      id = AppResources.id.iv_terms_usage;
      ImageView ivTermsUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsUsage == null) {
        break missingId;
      }

      id = AppResources.id.iv_terms_usage_link;
      ImageView ivTermsUsageLink = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsUsageLink == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.tv_terms_usage;
      TextView tvTermsUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsUsage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is why every field can carry
      // NonNull.
      return new FragmentAboutBinding((ConstraintLayout) rootView, btnPrivacyPolicy, btnTermsAndUsage,
          ivPrivacyPolicy, ivPrivacyPolicyLink, ivTermsUsage, ivTermsUsageLink,
          tvPrivacyPolicy, tvTermsUsage);
    }
    // Example: if tv_terms_usage is absent but the rest exist, id still equals
    // AppResources.id.tv_terms_usage at the break, so the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
