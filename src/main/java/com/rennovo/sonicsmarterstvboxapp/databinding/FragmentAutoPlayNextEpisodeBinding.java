/*
 * Binds the next-episode autoplay settings layout: enabled and disabled rows with RadioButtons and
 * labels, a duration container, six option rows each made of a container, an icon and a label, and
 * a back icon. inflate builds the tree from AppResources.layout.fragment_auto_play_next_episode
 * and passes it to bind. bind resolves all twenty-seven children and throws on the first absent
 * one, so a returned instance always has every field set. Callers read the public final fields;
 * nothing here changes visibility or checked state, so the views keep whatever the layout gave
 * them until a caller changes them.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

/**
 * One instance wraps exactly one inflated tree; the fields are fixed after construction, though
 * the views they point to stay mutable.
 */
public final class FragmentAutoPlayNextEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each suffix from 10s to 60s forms a triple with the matching iv and tv fields; all eighteen
   * are required, so dropping any one row from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout container10s;

  @NonNull
  public final ConstraintLayout container20s;

  @NonNull
  public final ConstraintLayout container30s;

  @NonNull
  public final ConstraintLayout container40s;

  @NonNull
  public final ConstraintLayout container50s;

  @NonNull
  public final ConstraintLayout container60s;

  @NonNull
  public final ConstraintLayout containerDisabled;

  /**
   * A separate container from the six suffix rows; this binding does not relate it to them beyond
   * holding the reference.
   */
  @NonNull
  public final ConstraintLayout containerDuration;

  @NonNull
  public final ConstraintLayout containerEnabled;

  @NonNull
  public final ImageView iv10s;

  @NonNull
  public final ImageView iv20s;

  @NonNull
  public final ImageView iv30s;

  @NonNull
  public final ImageView iv40s;

  @NonNull
  public final ImageView iv50s;

  @NonNull
  public final ImageView iv60s;

  /**
   * Same iv_back id as in the other settings bindings here, resolved only under this root.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbDisabled;

  @NonNull
  public final RadioButton rbEnabled;

  @NonNull
  public final TextView tv10s;

  @NonNull
  public final TextView tv20s;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tv40s;

  @NonNull
  public final TextView tv50s;

  @NonNull
  public final TextView tv60s;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvEnabled;

  /**
   * Twenty-seven parameters, many sharing a type, match only by position; swapping two
   * ConstraintLayout or TextView arguments here or at the call in bind would compile but wire the
   * wrong views.
   */
  private FragmentAutoPlayNextEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container10s, @NonNull ConstraintLayout container20s,
      @NonNull ConstraintLayout container30s, @NonNull ConstraintLayout container40s,
      @NonNull ConstraintLayout container50s, @NonNull ConstraintLayout container60s,
      @NonNull ConstraintLayout containerDisabled, @NonNull ConstraintLayout containerDuration,
      @NonNull ConstraintLayout containerEnabled, @NonNull ImageView iv10s,
      @NonNull ImageView iv20s, @NonNull ImageView iv30s, @NonNull ImageView iv40s,
      @NonNull ImageView iv50s, @NonNull ImageView iv60s, @NonNull ImageView ivBack,
      @NonNull RadioButton rbDisabled, @NonNull RadioButton rbEnabled, @NonNull TextView tv10s,
      @NonNull TextView tv20s, @NonNull TextView tv30s, @NonNull TextView tv40s,
      @NonNull TextView tv50s, @NonNull TextView tv60s, @NonNull TextView tvDisabled,
      @NonNull TextView tvEnabled) {
    this.rootView = rootView;
    this.container10s = container10s;
    this.container20s = container20s;
    this.container30s = container30s;
    this.container40s = container40s;
    this.container50s = container50s;
    this.container60s = container60s;
    this.containerDisabled = containerDisabled;
    this.containerDuration = containerDuration;
    this.containerEnabled = containerEnabled;
    this.iv10s = iv10s;
    this.iv20s = iv20s;
    this.iv30s = iv30s;
    this.iv40s = iv40s;
    this.iv50s = iv50s;
    this.iv60s = iv60s;
    this.ivBack = ivBack;
    this.rbDisabled = rbDisabled;
    this.rbEnabled = rbEnabled;
    this.tv10s = tv10s;
    this.tv20s = tv20s;
    this.tv30s = tv30s;
    this.tv40s = tv40s;
    this.tv50s = tv50s;
    this.tv60s = tv60s;
    this.tvDisabled = tvDisabled;
    this.tvEnabled = tvEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlayNextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlayNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose so that attaching is done only by addView below, and only
    // when asked; a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(AppResources.layout.fragment_auto_play_next_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlayNextEpisodeBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so after any break it names the first required view that was
    // absent.
    int id;
    missingId: {
      // Lookups run grouped by type: the six suffix containers, the disabled, duration and enabled
      // containers, the six icons, the back icon, both RadioButtons, the six suffix labels and the
      // last two labels, twenty-seven checks in all.
      id = AppResources.id.container_10s;
      ConstraintLayout container10s = ViewBindings.findChildViewById(rootView, id);
      if (container10s == null) {
        break missingId;
      }

      id = AppResources.id.container_20s;
      ConstraintLayout container20s = ViewBindings.findChildViewById(rootView, id);
      if (container20s == null) {
        break missingId;
      }

      id = AppResources.id.container_30s;
      ConstraintLayout container30s = ViewBindings.findChildViewById(rootView, id);
      if (container30s == null) {
        break missingId;
      }

      id = AppResources.id.container_40s;
      ConstraintLayout container40s = ViewBindings.findChildViewById(rootView, id);
      if (container40s == null) {
        break missingId;
      }

      id = AppResources.id.container_50s;
      ConstraintLayout container50s = ViewBindings.findChildViewById(rootView, id);
      if (container50s == null) {
        break missingId;
      }

      id = AppResources.id.container_60s;
      ConstraintLayout container60s = ViewBindings.findChildViewById(rootView, id);
      if (container60s == null) {
        break missingId;
      }

      id = AppResources.id.container_disabled;
      ConstraintLayout containerDisabled = ViewBindings.findChildViewById(rootView, id);
      if (containerDisabled == null) {
        break missingId;
      }

      // Order decides which id gets reported: if both container_duration and iv_10s are missing,
      // container_duration is named because it comes first.
      id = AppResources.id.container_duration;
      ConstraintLayout containerDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerDuration == null) {
        break missingId;
      }

      id = AppResources.id.container_enabled;
      ConstraintLayout containerEnabled = ViewBindings.findChildViewById(rootView, id);
      if (containerEnabled == null) {
        break missingId;
      }

      // Example: if the layout loses the whole 40s row, container_40s is reached first, so the
      // error names it even though iv_40s and tv_40s are missing too.
      id = AppResources.id.iv_10s;
      ImageView iv10s = ViewBindings.findChildViewById(rootView, id);
      if (iv10s == null) {
        break missingId;
      }

      id = AppResources.id.iv_20s;
      ImageView iv20s = ViewBindings.findChildViewById(rootView, id);
      if (iv20s == null) {
        break missingId;
      }

      id = AppResources.id.iv_30s;
      ImageView iv30s = ViewBindings.findChildViewById(rootView, id);
      if (iv30s == null) {
        break missingId;
      }

      id = AppResources.id.iv_40s;
      ImageView iv40s = ViewBindings.findChildViewById(rootView, id);
      if (iv40s == null) {
        break missingId;
      }

      id = AppResources.id.iv_50s;
      ImageView iv50s = ViewBindings.findChildViewById(rootView, id);
      if (iv50s == null) {
        break missingId;
      }

      id = AppResources.id.iv_60s;
      ImageView iv60s = ViewBindings.findChildViewById(rootView, id);
      if (iv60s == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The RadioButtons are checked after all icons, so a missing icon is reported before a
      // missing RadioButton.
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

      // The labels come last among the suffix triples; an instance exists only if all six labels
      // and the two state labels below are found.
      id = AppResources.id.tv_10s;
      TextView tv10s = ViewBindings.findChildViewById(rootView, id);
      if (tv10s == null) {
        break missingId;
      }

      id = AppResources.id.tv_20s;
      TextView tv20s = ViewBindings.findChildViewById(rootView, id);
      if (tv20s == null) {
        break missingId;
      }

      id = AppResources.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = AppResources.id.tv_40s;
      TextView tv40s = ViewBindings.findChildViewById(rootView, id);
      if (tv40s == null) {
        break missingId;
      }

      id = AppResources.id.tv_50s;
      TextView tv50s = ViewBindings.findChildViewById(rootView, id);
      if (tv50s == null) {
        break missingId;
      }

      id = AppResources.id.tv_60s;
      TextView tv60s = ViewBindings.findChildViewById(rootView, id);
      if (tv60s == null) {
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

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout;
      // it runs only after all children were found.
      return new FragmentAutoPlayNextEpisodeBinding((ConstraintLayout) rootView, container10s, container20s, container30s,
          container40s, container50s, container60s, containerDisabled, containerDuration,
          containerEnabled, iv10s, iv20s, iv30s, iv40s, iv50s, iv60s, ivBack, rbDisabled,
          rbEnabled, tv10s, tv20s, tv30s, tv40s, tv50s, tv60s, tvDisabled, tvEnabled);
    }
    // Reached only via a break, so id is a real lookup id and getResourceName yields the missing
    // view's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
