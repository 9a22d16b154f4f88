/*
 * Gives typed access to a layout with three row containers, each paired with an icon and a label,
 * plus a toggle Switch. inflate builds the tree and passes its root to bind. bind looks up the ten
 * children in field order and then calls the private constructor; the first missing child makes it
 * throw with that child's resource name. Fields are final, so a binding stays tied to the tree it
 * was built from.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentParentalControlBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the incoming view to ConstraintLayout, so the
   * layout's outermost element has to be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three row containers are typed as ConstraintLayout, so callers get layout-specific methods
   * on them without casting.
   */
  @NonNull
  public final ConstraintLayout btnEnableDisableAdultContent;

  @NonNull
  public final ConstraintLayout btnSetUpPinCode;

  @NonNull
  public final ConstraintLayout btnUpdatePinCode;

  @NonNull
  public final ImageView ivSetupPincode;

  @NonNull
  public final ImageView ivSwitchEnableDisableAdultContent;

  @NonNull
  public final ImageView ivUpdatePinCode;

  /**
   * Typed as android.widget.Switch, so the layout element with this id must be that class or a
   * subclass. Otherwise the generic lookup's result fails at assignment with ClassCastException.
   */
  @NonNull
  public final Switch switchAdultContent;

  @NonNull
  public final TextView tvSetupPincode;

  @NonNull
  public final TextView tvSwitchEnableDisableAdultContent;

  @NonNull
  public final TextView tvUpdatePinCode;

  /**
   * Private, leaving bind as the only way to construct a binding, and so guaranteeing that every
   * argument passed its null check.
   */
  private FragmentParentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEnableDisableAdultContent,
      @NonNull ConstraintLayout btnSetUpPinCode, @NonNull ConstraintLayout btnUpdatePinCode,
      @NonNull ImageView ivSetupPincode, @NonNull ImageView ivSwitchEnableDisableAdultContent,
      @NonNull ImageView ivUpdatePinCode, @NonNull Switch switchAdultContent,
      @NonNull TextView tvSetupPincode, @NonNull TextView tvSwitchEnableDisableAdultContent,
      @NonNull TextView tvUpdatePinCode) {
    this.rootView = rootView;
    this.btnEnableDisableAdultContent = btnEnableDisableAdultContent;
    this.btnSetUpPinCode = btnSetUpPinCode;
    this.btnUpdatePinCode = btnUpdatePinCode;
    this.ivSetupPincode = ivSetupPincode;
    this.ivSwitchEnableDisableAdultContent = ivSwitchEnableDisableAdultContent;
    this.ivUpdatePinCode = ivUpdatePinCode;
    this.switchAdultContent = switchAdultContent;
    this.tvSetupPincode = tvSetupPincode;
    this.tvSwitchEnableDisableAdultContent = tvSwitchEnableDisableAdultContent;
    this.tvUpdatePinCode = tvUpdatePinCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached for
   * the caller to place.
   */
  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only the inflated subtree, so attaching
    // does not change what it finds.
    return bind(root);
  }

  /**
   * Runs the ten lookups in field order and stops at the first missing view. It never returns a
   * binding with a null field.
   */
  @NonNull
  public static FragmentParentalControlBinding bind(@NonNull View rootView) {
    // Records the id being looked up. After a break it still holds the missing view's id, which
    // the error message uses.
    int id;
    // A failed check breaks out of this labeled block, skipping the return and reaching the throw.
    // Only when every lookup succeeds does control reach the constructor call.
    missingId: {
      id = AppResources.id.btn_enable_disable_adult_content;
      ConstraintLayout btnEnableDisableAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableDisableAdultContent == null) {
        break missingId;
      }

      id = AppResources.id.btn_set_up_pin_code;
      ConstraintLayout btnSetUpPinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpPinCode == null) {
        break missingId;
      }

      id = AppResources.id.btn_update_pin_code;
      ConstraintLayout btnUpdatePinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePinCode == null) {
        break missingId;
      }

      id = AppResources.id.iv_setup_pincode;
      ImageView ivSetupPincode = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupPincode == null) {
        break missingId;
      }

      id = AppResources.id.iv_switch_enable_disable_adult_content;
      ImageView ivSwitchEnableDisableAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchEnableDisableAdultContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_update_pin_code;
      ImageView ivUpdatePinCode = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePinCode == null) {
        break missingId;
      }

      id = AppResources.id.switch_adult_content;
      Switch switchAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (switchAdultContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_setup_pincode;
      TextView tvSetupPincode = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupPincode == null) {
        break missingId;
      }

      id = AppResources.id.tv_switch_enable_disable_adult_content;
      TextView tvSwitchEnableDisableAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEnableDisableAdultContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_update_pin_code;
      TextView tvUpdatePinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePinCode == null) {
        break missingId;
      }

      // The argument list mirrors the constructor. Three ConstraintLayouts, three ImageViews and
      // three TextViews sit side by side, so a misordered argument would compile but bind the
      // wrong row.
      return new FragmentParentalControlBinding((ConstraintLayout) rootView, btnEnableDisableAdultContent, btnSetUpPinCode,
          btnUpdatePinCode, ivSetupPincode, ivSwitchEnableDisableAdultContent,
          ivUpdatePinCode, switchAdultContent, tvSetupPincode,
          tvSwitchEnableDisableAdultContent, tvUpdatePinCode);
    }
    // Example: if every view up to switch_adult_content is found but tv_setup_pincode is absent,
    // id holds tv_setup_pincode's id, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
