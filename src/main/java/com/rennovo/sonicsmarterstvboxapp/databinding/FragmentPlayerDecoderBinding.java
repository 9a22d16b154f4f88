/*
 * Gives typed, direct references to the views of the decoder-choice layout. Either inflate
 * overload builds the view tree and passes it to bind, which resolves each required child by id
 * and only then calls the private constructor, so every public field in an existing instance is
 * non-null. The layout holds a hardware and a software option, each a container, radio button and
 * label, plus a back image; nothing else is stored.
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

public final class FragmentPlayerDecoderBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerHardwareDecoder;

  @NonNull
  public final ConstraintLayout containerSoftwareDecoder;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stored as independent references; this class does not link the two buttons' checked states, so
   * the caller must keep a single selection.
   */
  @NonNull
  public final RadioButton rbHardwareDecoder;

  @NonNull
  public final RadioButton rbSoftwareDecoder;

  @NonNull
  public final TextView tvHardwareDecoder;

  @NonNull
  public final TextView tvSoftwareDecoder;

  private FragmentPlayerDecoderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHardwareDecoder,
      @NonNull ConstraintLayout containerSoftwareDecoder, @NonNull ImageView ivBack,
      @NonNull RadioButton rbHardwareDecoder, @NonNull RadioButton rbSoftwareDecoder,
      @NonNull TextView tvHardwareDecoder, @NonNull TextView tvSoftwareDecoder) {
    this.rootView = rootView;
    this.containerHardwareDecoder = containerHardwareDecoder;
    this.containerSoftwareDecoder = containerSoftwareDecoder;
    this.ivBack = ivBack;
    this.rbHardwareDecoder = rbHardwareDecoder;
    this.rbSoftwareDecoder = rbSoftwareDecoder;
    this.tvHardwareDecoder = tvHardwareDecoder;
    this.tvSoftwareDecoder = tvSoftwareDecoder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerDecoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params, while forcing attach to false
    // makes the inflater return the layout root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(AppResources.layout.fragment_player_decoder, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDecoderBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside this block so the failure path can read it; each lookup breaks out on its
    // first null, so if both iv_back and tv_software_decoder were absent the message would name
    // only iv_back.
    missingId: {
      id = AppResources.id.container_hardware_decoder;
      ConstraintLayout containerHardwareDecoder = ViewBindings.findChildViewById(rootView, id);
      if (containerHardwareDecoder == null) {
        break missingId;
      }

      id = AppResources.id.container_software_decoder;
      ConstraintLayout containerSoftwareDecoder = ViewBindings.findChildViewById(rootView, id);
      if (containerSoftwareDecoder == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.rb_hardware_decoder;
      RadioButton rbHardwareDecoder = ViewBindings.findChildViewById(rootView, id);
      if (rbHardwareDecoder == null) {
        break missingId;
      }

      id = AppResources.id.rb_software_decoder;
      RadioButton rbSoftwareDecoder = ViewBindings.findChildViewById(rootView, id);
      if (rbSoftwareDecoder == null) {
        break missingId;
      }

      id = AppResources.id.tv_hardware_decoder;
      TextView tvHardwareDecoder = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDecoder == null) {
        break missingId;
      }

      id = AppResources.id.tv_software_decoder;
      TextView tvSoftwareDecoder = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareDecoder == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPlayerDecoderBinding((ConstraintLayout) rootView, containerHardwareDecoder,
          containerSoftwareDecoder, ivBack, rbHardwareDecoder, rbSoftwareDecoder,
          tvHardwareDecoder, tvSoftwareDecoder);
    }
    // Resolves the numeric id to its resource name so the message identifies the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
