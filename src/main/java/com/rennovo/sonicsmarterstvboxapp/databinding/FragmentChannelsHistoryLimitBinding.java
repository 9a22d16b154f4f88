/*
 * Binds the fragment_channels_history_limit layout to typed references for six sets of views
 * suffixed 5, 10, 20, 30, 40 and 50, plus a duration container, a back icon and a title. Each set
 * has a ConstraintLayout container, an ImageView and a TextView. inflate builds the tree and
 * passes it to bind, which checks every id in a fixed order and throws, naming the first one
 * absent. Only then does the private constructor store the views in final fields; llContainer is
 * the root view itself.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only after every required view was found, so no public field is null for the
 * lifetime of a binding.
 */
public final class FragmentChannelsHistoryLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each suffix has three fields, a container, an icon and a label, each bound from its own id;
   * this class does not tie them to one another or to a value.
   */
  @NonNull
  public final ConstraintLayout container10;

  @NonNull
  public final ConstraintLayout container20;

  @NonNull
  public final ConstraintLayout container30;

  @NonNull
  public final ConstraintLayout container40;

  @NonNull
  public final ConstraintLayout container5;

  @NonNull
  public final ConstraintLayout container50;

  /**
   * Looked up separately from the six suffixed containers; bind does not check how they are
   * nested.
   */
  @NonNull
  public final LinearLayout containerDuration;

  @NonNull
  public final ImageView iv10;

  @NonNull
  public final ImageView iv20;

  @NonNull
  public final ImageView iv30;

  @NonNull
  public final ImageView iv40;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv50;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not found by id: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv40;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters list container5 after container40 and tv5 after tv40. bind must pass its
   * arguments in exactly this order. Because many parameters share a type, a swap would still
   * compile but bind the wrong views.
   */
  private FragmentChannelsHistoryLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container10, @NonNull ConstraintLayout container20,
      @NonNull ConstraintLayout container30, @NonNull ConstraintLayout container40,
      @NonNull ConstraintLayout container5, @NonNull ConstraintLayout container50,
      @NonNull LinearLayout containerDuration, @NonNull ImageView iv10, @NonNull ImageView iv20,
      @NonNull ImageView iv30, @NonNull ImageView iv40, @NonNull ImageView iv5,
      @NonNull ImageView iv50, @NonNull ImageView ivBack, @NonNull ConstraintLayout llContainer,
      @NonNull TextView tv10, @NonNull TextView tv20, @NonNull TextView tv30,
      @NonNull TextView tv40, @NonNull TextView tv5, @NonNull TextView tv50,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container10 = container10;
    this.container20 = container20;
    this.container30 = container30;
    this.container40 = container40;
    this.container5 = container5;
    this.container50 = container50;
    this.containerDuration = containerDuration;
    this.iv10 = iv10;
    this.iv20 = iv20;
    this.iv30 = iv30;
    this.iv40 = iv40;
    this.iv5 = iv5;
    this.iv50 = iv50;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.tv10 = tv10;
    this.tv20 = tv20;
    this.tv30 = tv30;
    this.tv40 = tv40;
    this.tv5 = tv5;
    this.tv50 = tv50;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsHistoryLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsHistoryLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is requested, so the call returns the
    // layout root that bind expects instead of parent.
    View root = inflater.inflate(AppResources.layout.fragment_channels_history_limit, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so if bind throws, it stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsHistoryLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order below, and only the first missing one is named. For example, if
    // container_40 and container_5 are both absent, the error names container_40; if container_5
    // and container_50 are absent, it names container_5.
    missingId: {
      id = AppResources.id.container_10;
      // Searches the root's descendants, not the root. The result is cast to ConstraintLayout, so
      // a view of another class under this id throws ClassCastException instead of breaking.
      ConstraintLayout container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = AppResources.id.container_20;
      ConstraintLayout container20 = ViewBindings.findChildViewById(rootView, id);
      if (container20 == null) {
        break missingId;
      }

      id = AppResources.id.container_30;
      ConstraintLayout container30 = ViewBindings.findChildViewById(rootView, id);
      if (container30 == null) {
        break missingId;
      }

      id = AppResources.id.container_40;
      ConstraintLayout container40 = ViewBindings.findChildViewById(rootView, id);
      if (container40 == null) {
        break missingId;
      }

      id = AppResources.id.container_5;
      ConstraintLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = AppResources.id.container_50;
      ConstraintLayout container50 = ViewBindings.findChildViewById(rootView, id);
      if (container50 == null) {
        break missingId;
      }

      id = AppResources.id.container_duration;
      LinearLayout containerDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerDuration == null) {
        break missingId;
      }

      id = AppResources.id.iv_10;
      ImageView iv10 = ViewBindings.findChildViewById(rootView, id);
      if (iv10 == null) {
        break missingId;
      }

      id = AppResources.id.iv_20;
      ImageView iv20 = ViewBindings.findChildViewById(rootView, id);
      if (iv20 == null) {
        break missingId;
      }

      id = AppResources.id.iv_30;
      ImageView iv30 = ViewBindings.findChildViewById(rootView, id);
      if (iv30 == null) {
        break missingId;
      }

      id = AppResources.id.iv_40;
      ImageView iv40 = ViewBindings.findChildViewById(rootView, id);
      if (iv40 == null) {
        break missingId;
      }

      id = AppResources.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = AppResources.id.iv_50;
      ImageView iv50 = ViewBindings.findChildViewById(rootView, id);
      if (iv50 == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast only after every earlier lookup has succeeded, so a missing earlier view
      // is reported first even when the root is not a ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = AppResources.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = AppResources.id.tv_20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = AppResources.id.tv_30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = AppResources.id.tv_40;
      TextView tv40 = ViewBindings.findChildViewById(rootView, id);
      if (tv40 == null) {
        break missingId;
      }

      id = AppResources.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = AppResources.id.tv_50;
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The arguments follow the
      // constructor's order, including container5 after container40.
      return new FragmentChannelsHistoryLimitBinding((ConstraintLayout) rootView, container10,
          container20, container30, container40, container5, container50, containerDuration, iv10,
          iv20, iv30, iv40, iv5, iv50, ivBack, llContainer, tv10, tv20, tv30, tv40, tv5, tv50,
          tvTitle);
    }
    // id still holds the lookup that broke out of the block. getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind with this exception rather than leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
