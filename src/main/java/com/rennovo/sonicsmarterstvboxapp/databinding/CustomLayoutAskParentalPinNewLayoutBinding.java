/*
 * Binds a PIN entry layout with a container, four TextView fields and an embedded keyboard. bind
 * looks up the container and the four fields in order. It then finds the keyboard's root view and
 * wraps it with LayoutCustomKeyboardBinding.bind, so the keyboard is exposed as its own binding
 * rather than as a raw view. Any missing view stops the process, and the thrown message names it.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class CustomLayoutAskParentalPinNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSecondContainer;

  /**
   * Typed as TextView, so any TextView subclass placed under et1 in the layout is accepted.
   */
  @NonNull
  public final TextView et1;

  @NonNull
  public final TextView et2;

  @NonNull
  public final TextView et3;

  @NonNull
  public final TextView et4;

  /**
   * Holds the keyboard as the binding object produced by LayoutCustomKeyboardBinding.bind, not as
   * the raw view.
   */
  @NonNull
  public final LayoutCustomKeyboardBinding layoutCustomKeyboard;

  private CustomLayoutAskParentalPinNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecondContainer, @NonNull TextView et1, @NonNull TextView et2,
      @NonNull TextView et3, @NonNull TextView et4,
      @NonNull LayoutCustomKeyboardBinding layoutCustomKeyboard) {
    this.rootView = rootView;
    this.clSecondContainer = clSecondContainer;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.layoutCustomKeyboard = layoutCustomKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutAskParentalPinNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutAskParentalPinNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_layout_ask_parental_pin_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutAskParentalPinNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cl_second_container;
      ConstraintLayout clSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSecondContainer == null) {
        break missingId;
      }

      id = AppResources.id.et1;
      TextView et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = AppResources.id.et2;
      TextView et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = AppResources.id.et3;
      TextView et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = AppResources.id.et4;
      TextView et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = AppResources.id.layout_custom_keyboard;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested bind in the next step.
      View layoutCustomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomKeyboard == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it raises propagates out of this bind unchanged, since nothing here catches it.
      LayoutCustomKeyboardBinding binding_layoutCustomKeyboard = LayoutCustomKeyboardBinding.bind(layoutCustomKeyboard);

      return new CustomLayoutAskParentalPinNewLayoutBinding((ConstraintLayout) rootView, clSecondContainer, et1, et2, et3, et4,
          binding_layoutCustomKeyboard);
    }
    // id holds the constant of the first missing view, up to and including layout_custom_keyboard.
    // Failures inside the nested bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
