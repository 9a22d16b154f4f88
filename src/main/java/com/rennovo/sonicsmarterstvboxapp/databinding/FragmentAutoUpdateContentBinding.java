/*
 * Binds a layout whose root is a ConstraintLayout to typed references for its suffixed containers,
 * icons and labels, its radio buttons, its back icon and its title. Both inflate overloads build
 * the tree from fragment_auto_update_content and pass its root to bind. bind looks up each
 * required child by id and stops at the first one that is absent. If all are found, it passes them
 * to the private constructor, which stores them in final fields, so a binding exists only when
 * every lookup succeeded.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentAutoUpdateContentBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind and returned by getRoot; it is the same object as llContainer,
   * since bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields for each suffix (12Hours, 1Day, 2Day, 3Day, 6Hours) come as a container, an icon
   * and a label, each found by its own id; this class does not link them to one another.
   */
  @NonNull
  public final ConstraintLayout container12Hours;

  @NonNull
  public final ConstraintLayout container1Day;

  @NonNull
  public final ConstraintLayout container2Day;

  @NonNull
  public final ConstraintLayout container3Day;

  @NonNull
  public final ConstraintLayout container6Hours;

  @NonNull
  public final LinearLayout containerDisabled;

  @NonNull
  public final LinearLayout containerDuration;

  @NonNull
  public final LinearLayout containerEnabled;

  @NonNull
  public final LinearLayout containerLastUpdatedDuration;

  @NonNull
  public final ImageView iv12Hours;

  @NonNull
  public final ImageView iv1Day;

  @NonNull
  public final ImageView iv2Day;

  @NonNull
  public final ImageView iv3Day;

  @NonNull
  public final ImageView iv6Hours;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RadioButton rbDisabled;

  @NonNull
  public final RadioButton rbEnabled;

  @NonNull
  public final TextView tv12Hours;

  @NonNull
  public final TextView tv1Day;

  @NonNull
  public final TextView tv2Day;

  @NonNull
  public final TextView tv3Day;

  @NonNull
  public final TextView tv6Hours;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvEnabled;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, so passing
   * two of them in the wrong order would still compile but bind the wrong views; bind's argument
   * list must match this order exactly.
   */
  private FragmentAutoUpdateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container12Hours, @NonNull ConstraintLayout container1Day,
      @NonNull ConstraintLayout container2Day, @NonNull ConstraintLayout container3Day,
      @NonNull ConstraintLayout container6Hours, @NonNull LinearLayout containerDisabled,
      @NonNull LinearLayout containerDuration, @NonNull LinearLayout containerEnabled,
      @NonNull LinearLayout containerLastUpdatedDuration, @NonNull ImageView iv12Hours,
      @NonNull ImageView iv1Day, @NonNull ImageView iv2Day, @NonNull ImageView iv3Day,
      @NonNull ImageView iv6Hours, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llContainer, @NonNull RadioButton rbDisabled,
      @NonNull RadioButton rbEnabled, @NonNull TextView tv12Hours, @NonNull TextView tv1Day,
      @NonNull TextView tv2Day, @NonNull TextView tv3Day, @NonNull TextView tv6Hours,
      @NonNull TextView tvDisabled, @NonNull TextView tvEnabled, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container12Hours = container12Hours;
    this.container1Day = container1Day;
    this.container2Day = container2Day;
    this.container3Day = container3Day;
    this.container6Hours = container6Hours;
    this.containerDisabled = containerDisabled;
    this.containerDuration = containerDuration;
    this.containerEnabled = containerEnabled;
    this.containerLastUpdatedDuration = containerLastUpdatedDuration;
    this.iv12Hours = iv12Hours;
    this.iv1Day = iv1Day;
    this.iv2Day = iv2Day;
    this.iv3Day = iv3Day;
    this.iv6Hours = iv6Hours;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rbDisabled = rbDisabled;
    this.rbEnabled = rbEnabled;
    this.tv12Hours = tv12Hours;
    this.tv1Day = tv1Day;
    this.tv2Day = tv2Day;
    this.tv3Day = tv3Day;
    this.tv6Hours = tv6Hours;
    this.tvDisabled = tvDisabled;
    this.tvEnabled = tvEnabled;
    this.tvLastUpdated = tvLastUpdated;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the whole tree, with the views held by the fields inside it.
    return rootView;
  }

  @NonNull
  public static FragmentAutoUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root. attachToRoot
    // is always false, so the call returns the layout root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(AppResources.layout.fragment_auto_update_content, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before this call, so if bind throws, it stays attached.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate. The root must be a ConstraintLayout, and
   * every id below must resolve to a descendant of the declared type, or an exception is thrown.
   */
  @NonNull
  public static FragmentAutoUpdateContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so after a break id holds the view that failed. The
    // block ends in a return, so the code after it runs only when a lookup failed.
    missingId: {
      // The order of the lookups decides which id is reported. For example, if both
      // container_12_hours and iv_back are absent, the error names container_12_hours.
      id = AppResources.id.container_12_hours;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to the declared type, so a view of another class under this id
      // causes a ClassCastException rather than a null.
      ConstraintLayout container12Hours = ViewBindings.findChildViewById(rootView, id);
      if (container12Hours == null) {
        break missingId;
      }

      id = AppResources.id.container_1_day;
      ConstraintLayout container1Day = ViewBindings.findChildViewById(rootView, id);
      if (container1Day == null) {
        break missingId;
      }

      id = AppResources.id.container_2_day;
      ConstraintLayout container2Day = ViewBindings.findChildViewById(rootView, id);
      if (container2Day == null) {
        break missingId;
      }

      id = AppResources.id.container_3_day;
      ConstraintLayout container3Day = ViewBindings.findChildViewById(rootView, id);
      if (container3Day == null) {
        break missingId;
      }

      id = AppResources.id.container_6_hours;
      ConstraintLayout container6Hours = ViewBindings.findChildViewById(rootView, id);
      if (container6Hours == null) {
        break missingId;
      }

      id = AppResources.id.container_disabled;
      LinearLayout containerDisabled = ViewBindings.findChildViewById(rootView, id);
      if (containerDisabled == null) {
        break missingId;
      }

      id = AppResources.id.container_duration;
      LinearLayout containerDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerDuration == null) {
        break missingId;
      }

      id = AppResources.id.container_enabled;
      LinearLayout containerEnabled = ViewBindings.findChildViewById(rootView, id);
      if (containerEnabled == null) {
        break missingId;
      }

      id = AppResources.id.container_last_updated_duration;
      LinearLayout containerLastUpdatedDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerLastUpdatedDuration == null) {
        break missingId;
      }

      id = AppResources.id.iv_12_hours;
      ImageView iv12Hours = ViewBindings.findChildViewById(rootView, id);
      if (iv12Hours == null) {
        break missingId;
      }

      id = AppResources.id.iv_1_day;
      ImageView iv1Day = ViewBindings.findChildViewById(rootView, id);
      if (iv1Day == null) {
        break missingId;
      }

      id = AppResources.id.iv_2_day;
      ImageView iv2Day = ViewBindings.findChildViewById(rootView, id);
      if (iv2Day == null) {
        break missingId;
      }

      id = AppResources.id.iv_3_day;
      ImageView iv3Day = ViewBindings.findChildViewById(rootView, id);
      if (iv3Day == null) {
        break missingId;
      }

      id = AppResources.id.iv_6_hours;
      ImageView iv6Hours = ViewBindings.findChildViewById(rootView, id);
      if (iv6Hours == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This cast runs only after every earlier lookup has succeeded, so a missing earlier view is
      // reported first even when the root is not a ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = AppResources.id.rb_disabled;
      RadioButton rbDisabled = ViewBindings.findChildViewById(rootView, id);
      if (rbDisabled == null) {
        break missingId;
      }

      id = AppResources.id.rb_enabled;
      RadioButton rbEnabled = ViewBindings.findChildViewById(rootView, id);
      if (rbEnabled == null) {
        break missingId;
      }

      id = AppResources.id.tv_12_hours;
      TextView tv12Hours = ViewBindings.findChildViewById(rootView, id);
      if (tv12Hours == null) {
        break missingId;
      }

      id = AppResources.id.tv_1_day;
      TextView tv1Day = ViewBindings.findChildViewById(rootView, id);
      if (tv1Day == null) {
        break missingId;
      }

      id = AppResources.id.tv_2_day;
      TextView tv2Day = ViewBindings.findChildViewById(rootView, id);
      if (tv2Day == null) {
        break missingId;
      }

      id = AppResources.id.tv_3_day;
      TextView tv3Day = ViewBindings.findChildViewById(rootView, id);
      if (tv3Day == null) {
        break missingId;
      }

      id = AppResources.id.tv_6_hours;
      TextView tv6Hours = ViewBindings.findChildViewById(rootView, id);
      if (tv6Hours == null) {
        break missingId;
      }

      id = AppResources.id.tv_disabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = AppResources.id.tv_enabled;
      TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabled == null) {
        break missingId;
      }

      id = AppResources.id.tv_last_updated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentAutoUpdateContentBinding((ConstraintLayout) rootView, container12Hours,
          container1Day, container2Day, container3Day, container6Hours, containerDisabled,
          containerDuration, containerEnabled, containerLastUpdatedDuration, iv12Hours, iv1Day,
          iv2Day, iv3Day, iv6Hours, ivBack, llContainer, rbDisabled, rbEnabled, tv12Hours, tv1Day,
          tv2Day, tv3Day, tv6Hours, tvDisabled, tvEnabled, tvLastUpdated, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails as a whole; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
