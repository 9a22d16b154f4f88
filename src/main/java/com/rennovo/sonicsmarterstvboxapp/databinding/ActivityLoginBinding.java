/*
 * Gives typed access to the thirty-one public views of the activity_login layout, among them an
 * image slider, a radio group and many ConstraintLayout containers. inflate produces the view tree
 * and hands it to bind. bind takes the root as background and then looks up every other required
 * child by id in a fixed order. If all are present it builds the binding through the private
 * constructor; on the first absent id it stops and throws a NullPointerException naming that id.
 * Every field is final and non-null once constructed, so callers can use any of them without
 * checks.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same object as background, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: this is the root view, cast in bind.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clCodeActivation;

  @NonNull
  public final ConstraintLayout clEye;

  @NonNull
  public final ConstraintLayout clLoginButton;

  @NonNull
  public final ConstraintLayout clLoginWithMobileButton;

  @NonNull
  public final ConstraintLayout clLoginWithUsername;

  /**
   * clPassword and clPasswordChild are separate lookups with separate ids; bind never checks that
   * one sits inside the other.
   */
  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPasswordChild;

  @NonNull
  public final ConstraintLayout clPlaylistName;

  @NonNull
  public final ConstraintLayout clPlaylistNameChild;

  @NonNull
  public final ConstraintLayout clSliderContainer;

  @NonNull
  public final ConstraintLayout clSwitchPlaylistButton;

  @NonNull
  public final ConstraintLayout clUsername;

  @NonNull
  public final ConstraintLayout clUsernameChild;

  @NonNull
  public final ConstraintLayout clVpnButton;

  @NonNull
  public final ConstraintLayout containerCodeActivation;

  @NonNull
  public final ConstraintLayout containerLoginButton;

  @NonNull
  public final ConstraintLayout containerLoginWithUsername;

  /**
   * A SliderView from the autoimageslider library, found by the camelCase id imageSlider rather
   * than a snake_case id.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final RadioGroup indicatorGroup;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCodeActivation;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvLoginWithMobileButton;

  @NonNull
  public final TextView tvLoginWithUsername;

  @NonNull
  public final TextView tvSwitchPlaylistButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVpnButton;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so
   * arguments swapped in the call would still compile but would fill the wrong fields.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout clBottomContainer,
      @NonNull ConstraintLayout clCodeActivation, @NonNull ConstraintLayout clEye,
      @NonNull ConstraintLayout clLoginButton, @NonNull ConstraintLayout clLoginWithMobileButton,
      @NonNull ConstraintLayout clLoginWithUsername, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clPasswordChild, @NonNull ConstraintLayout clPlaylistName,
      @NonNull ConstraintLayout clPlaylistNameChild, @NonNull ConstraintLayout clSliderContainer,
      @NonNull ConstraintLayout clSwitchPlaylistButton, @NonNull ConstraintLayout clUsername,
      @NonNull ConstraintLayout clUsernameChild, @NonNull ConstraintLayout clVpnButton,
      @NonNull ConstraintLayout containerCodeActivation,
      @NonNull ConstraintLayout containerLoginButton,
      @NonNull ConstraintLayout containerLoginWithUsername, @NonNull SliderView imageSlider,
      @NonNull RadioGroup indicatorGroup, @NonNull ImageView ivEye, @NonNull ImageView ivLogo,
      @NonNull TextView tvCodeActivation, @NonNull TextView tvLoginButton,
      @NonNull TextView tvLoginWithMobileButton, @NonNull TextView tvLoginWithUsername,
      @NonNull TextView tvSwitchPlaylistButton, @NonNull TextView tvTitle,
      @NonNull TextView tvVpnButton, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.background = background;
    this.clBottomContainer = clBottomContainer;
    this.clCodeActivation = clCodeActivation;
    this.clEye = clEye;
    this.clLoginButton = clLoginButton;
    this.clLoginWithMobileButton = clLoginWithMobileButton;
    this.clLoginWithUsername = clLoginWithUsername;
    this.clPassword = clPassword;
    this.clPasswordChild = clPasswordChild;
    this.clPlaylistName = clPlaylistName;
    this.clPlaylistNameChild = clPlaylistNameChild;
    this.clSliderContainer = clSliderContainer;
    this.clSwitchPlaylistButton = clSwitchPlaylistButton;
    this.clUsername = clUsername;
    this.clUsernameChild = clUsernameChild;
    this.clVpnButton = clVpnButton;
    this.containerCodeActivation = containerCodeActivation;
    this.containerLoginButton = containerLoginButton;
    this.containerLoginWithUsername = containerLoginWithUsername;
    this.imageSlider = imageSlider;
    this.indicatorGroup = indicatorGroup;
    this.ivEye = ivEye;
    this.ivLogo = ivLogo;
    this.tvCodeActivation = tvCodeActivation;
    this.tvLoginButton = tvLoginButton;
    this.tvLoginWithMobileButton = tvLoginWithMobileButton;
    this.tvLoginWithUsername = tvLoginWithUsername;
    this.tvSwitchPlaylistButton = tvSwitchPlaylistButton;
    this.tvTitle = tvTitle;
    this.tvVpnButton = tvVpnButton;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the view is added to parent by hand afterwards.
    // This keeps root as the layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(AppResources.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can name it.
    int id;
    // A break from any null check skips the return below and goes straight to the exception.
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // before any id is checked.
      ConstraintLayout background = (ConstraintLayout) rootView;
      id = AppResources.id.cl_bottom_container;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException rather than breaking out.
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = AppResources.id.cl_code_activation;
      ConstraintLayout clCodeActivation = ViewBindings.findChildViewById(rootView, id);
      if (clCodeActivation == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent the first in the sequence is
      // reported; for example, cl_eye is named before iv_eye.
      id = AppResources.id.cl_eye;
      ConstraintLayout clEye = ViewBindings.findChildViewById(rootView, id);
      if (clEye == null) {
        break missingId;
      }

      id = AppResources.id.cl_login_button;
      ConstraintLayout clLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (clLoginButton == null) {
        break missingId;
      }

      id = AppResources.id.cl_login_with_mobile_button;
      ConstraintLayout clLoginWithMobileButton = ViewBindings.findChildViewById(rootView, id);
      if (clLoginWithMobileButton == null) {
        break missingId;
      }

      id = AppResources.id.cl_login_with_username;
      ConstraintLayout clLoginWithUsername = ViewBindings.findChildViewById(rootView, id);
      if (clLoginWithUsername == null) {
        break missingId;
      }

      id = AppResources.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      // Child containers are looked up from rootView like every other view, not from their parent
      // container.
      id = AppResources.id.cl_password_child;
      ConstraintLayout clPasswordChild = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordChild == null) {
        break missingId;
      }

      id = AppResources.id.cl_playlist_name;
      ConstraintLayout clPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (clPlaylistName == null) {
        break missingId;
      }

      id = AppResources.id.cl_playlist_name_child;
      ConstraintLayout clPlaylistNameChild = ViewBindings.findChildViewById(rootView, id);
      if (clPlaylistNameChild == null) {
        break missingId;
      }

      id = AppResources.id.cl_slider_container;
      ConstraintLayout clSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSliderContainer == null) {
        break missingId;
      }

      id = AppResources.id.cl_switch_playlist_button;
      ConstraintLayout clSwitchPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchPlaylistButton == null) {
        break missingId;
      }

      id = AppResources.id.cl_username;
      ConstraintLayout clUsername = ViewBindings.findChildViewById(rootView, id);
      if (clUsername == null) {
        break missingId;
      }

      id = AppResources.id.cl_username_child;
      ConstraintLayout clUsernameChild = ViewBindings.findChildViewById(rootView, id);
      if (clUsernameChild == null) {
        break missingId;
      }

      id = AppResources.id.cl_vpn_button;
      ConstraintLayout clVpnButton = ViewBindings.findChildViewById(rootView, id);
      if (clVpnButton == null) {
        break missingId;
      }

      id = AppResources.id.container_code_activation;
      ConstraintLayout containerCodeActivation = ViewBindings.findChildViewById(rootView, id);
      if (containerCodeActivation == null) {
        break missingId;
      }

      id = AppResources.id.container_login_button;
      ConstraintLayout containerLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (containerLoginButton == null) {
        break missingId;
      }

      id = AppResources.id.container_login_with_username;
      ConstraintLayout containerLoginWithUsername = ViewBindings.findChildViewById(rootView, id);
      if (containerLoginWithUsername == null) {
        break missingId;
      }

      // The id names must match the layout exactly, including the camelCase ones such as
      // imageSlider, tvTitle and viewDialogShadow.
      id = AppResources.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = AppResources.id.indicator_group;
      RadioGroup indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = AppResources.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // The same id name, iv_logo, is looked up by the catch-up binding, but here it is found only
      // within this layout's tree.
      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_activation;
      TextView tvCodeActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeActivation == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_button;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_with_mobile_button;
      TextView tvLoginWithMobileButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithMobileButton == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_with_username;
      TextView tvLoginWithUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithUsername == null) {
        break missingId;
      }

      id = AppResources.id.tv_switch_playlist_button;
      TextView tvSwitchPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPlaylistButton == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_vpn_button;
      TextView tvVpnButton = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnButton == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      // Any view class satisfies this lookup, since the target type is View.
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // rootView fills both the private root and background, so those two fields always refer to
      // the same view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, background, clBottomContainer, clCodeActivation,
          clEye, clLoginButton, clLoginWithMobileButton, clLoginWithUsername, clPassword,
          clPasswordChild, clPlaylistName, clPlaylistNameChild, clSliderContainer,
          clSwitchPlaylistButton, clUsername, clUsernameChild, clVpnButton,
          containerCodeActivation, containerLoginButton, containerLoginWithUsername,
          imageSlider, indicatorGroup, ivEye, ivLogo, tvCodeActivation, tvLoginButton,
          tvLoginWithMobileButton, tvLoginWithUsername, tvSwitchPlaylistButton, tvTitle,
          tvVpnButton, viewDialogShadow);
    }
    // id keeps the value from the failed lookup. getResourceName returns package:type/entry, so
    // the message ends in, for example, id/tv_vpn_button.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause and
    // get no compile-time warning of this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
