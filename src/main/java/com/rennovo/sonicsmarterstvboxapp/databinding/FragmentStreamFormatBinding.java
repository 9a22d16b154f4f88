/*
 * Binds the fragment_stream_format layout, whose ConstraintLayout root holds an ImageView at
 * iv_back and two parallel groups of views. One group has ids ending in m3u8 and the other ids
 * ending in ts, and each group has a ConstraintLayout container, a RadioButton and a TextView.
 * inflate creates the view tree and bind wraps an existing one. In both cases bind resolves all
 * seven children before constructing, so every field is non-null, and a missing view raises
 * NullPointerException naming it.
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

public final class FragmentStreamFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerM3u8;

  @NonNull
  public final ConstraintLayout containerTs;

  @NonNull
  public final ImageView ivBack;

  /**
   * rbM3u8 and rbTs are separate fields. Nothing in this class groups them or keeps exactly one
   * checked, so any such rule lives with the code that uses the binding.
   */
  @NonNull
  public final RadioButton rbM3u8;

  @NonNull
  public final RadioButton rbTs;

  @NonNull
  public final TextView tvM3u8;

  @NonNull
  public final TextView tvTs;

  private FragmentStreamFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerM3u8, @NonNull ConstraintLayout containerTs,
      @NonNull ImageView ivBack, @NonNull RadioButton rbM3u8, @NonNull RadioButton rbTs,
      @NonNull TextView tvM3u8, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.containerM3u8 = containerM3u8;
    this.containerTs = containerTs;
    this.ivBack = ivBack;
    this.rbM3u8 = rbM3u8;
    this.rbTs = rbTs;
    this.tvM3u8 = tvM3u8;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind receives the layout's own
    // ConstraintLayout rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.layout.fragment_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamFormatBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding the id just tried. The error therefore
    // names the first missing view in the order container_m3u8, container_ts, iv_back, rb_m3u8,
    // rb_ts, tv_m3u8, tv_ts.
    missingId: {
      id = AppResources.id.container_m3u8;
      ConstraintLayout containerM3u8 = ViewBindings.findChildViewById(rootView, id);
      if (containerM3u8 == null) {
        break missingId;
      }

      id = AppResources.id.container_ts;
      ConstraintLayout containerTs = ViewBindings.findChildViewById(rootView, id);
      if (containerTs == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.rb_m3u8;
      RadioButton rbM3u8 = ViewBindings.findChildViewById(rootView, id);
      if (rbM3u8 == null) {
        break missingId;
      }

      id = AppResources.id.rb_ts;
      RadioButton rbTs = ViewBindings.findChildViewById(rootView, id);
      if (rbTs == null) {
        break missingId;
      }

      id = AppResources.id.tv_m3u8;
      TextView tvM3u8 = ViewBindings.findChildViewById(rootView, id);
      if (tvM3u8 == null) {
        break missingId;
      }

      id = AppResources.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new FragmentStreamFormatBinding((ConstraintLayout) rootView, containerM3u8, containerTs, ivBack, rbM3u8, rbTs,
          tvM3u8, tvTs);
    }
    // Reached only through a break. For a missing rb_ts the message ends with the resource name in
    // package:id/rb_ts form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
