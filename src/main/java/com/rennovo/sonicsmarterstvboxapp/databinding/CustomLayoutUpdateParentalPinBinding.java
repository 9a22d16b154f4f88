/*
 * Wraps the view tree of the parental pin update layout so callers reach its child views through
 * typed final fields instead of repeated id lookups. inflate builds the tree from
 * AppResources.layout.custom_layout_update_parental_pin and hands it to bind, or a caller may call
 * bind directly on a tree inflated elsewhere. bind resolves every required child up front and
 * either returns a fully populated instance or throws, so once construction succeeds no field is
 * null. The keyboard view is wrapped by its own LayoutCustomKeyboardBinding, which gives typed
 * access one level deeper.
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

/**
 * References are fixed once the private constructor assigns them, and only bind calls that
 * constructor, so every instance has passed bind's null checks.
 */
public final class CustomLayoutUpdateParentalPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSecondContainer;

  @NonNull
  public final TextView et1;

  @NonNull
  public final TextView et10;

  @NonNull
  public final TextView et11;

  @NonNull
  public final TextView et12;

  @NonNull
  public final TextView et2;

  @NonNull
  public final TextView et3;

  @NonNull
  public final TextView et4;

  @NonNull
  public final TextView et5;

  @NonNull
  public final TextView et6;

  @NonNull
  public final TextView et7;

  @NonNull
  public final TextView et8;

  @NonNull
  public final TextView et9;

  /**
   * Holds the keyboard's binding object rather than the raw View, so callers go through
   * LayoutCustomKeyboardBinding to reach the keyboard's children.
   */
  @NonNull
  public final LayoutCustomKeyboardBinding layoutCustomKeyboard;

  private CustomLayoutUpdateParentalPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecondContainer, @NonNull TextView et1, @NonNull TextView et10,
      @NonNull TextView et11, @NonNull TextView et12, @NonNull TextView et2, @NonNull TextView et3,
      @NonNull TextView et4, @NonNull TextView et5, @NonNull TextView et6, @NonNull TextView et7,
      @NonNull TextView et8, @NonNull TextView et9,
      @NonNull LayoutCustomKeyboardBinding layoutCustomKeyboard) {
    this.rootView = rootView;
    this.clSecondContainer = clSecondContainer;
    this.et1 = et1;
    this.et10 = et10;
    this.et11 = et11;
    this.et12 = et12;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.et9 = et9;
    this.layoutCustomKeyboard = layoutCustomKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutUpdateParentalPinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached; the
    // caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutUpdateParentalPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still passed so LayoutInflater can build
    // matching layout params, and attaching is done below with addView. With attachToParent true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.custom_layout_update_parental_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutUpdateParentalPinBinding bind(@NonNull View rootView) {
    // id always holds the last resource id tried, so after a break it identifies exactly the view
    // that was missing.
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

      // Lookups follow the field order et1, et10, et11, et12, et2 and so on, not numeric order; if
      // both et2 and et10 are absent, the exception names et10 because it is checked first.
      id = AppResources.id.et10;
      TextView et10 = ViewBindings.findChildViewById(rootView, id);
      if (et10 == null) {
        break missingId;
      }

      id = AppResources.id.et11;
      TextView et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = AppResources.id.et12;
      TextView et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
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

      id = AppResources.id.et5;
      TextView et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = AppResources.id.et6;
      TextView et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = AppResources.id.et7;
      TextView et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = AppResources.id.et8;
      TextView et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = AppResources.id.et9;
      TextView et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
        break missingId;
      }

      id = AppResources.id.layout_custom_keyboard;
      View layoutCustomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomKeyboard == null) {
        break missingId;
      }
      // The keyboard's binding is created before the constructor runs, so the finished object
      // never holds a raw keyboard View.
      LayoutCustomKeyboardBinding binding_layoutCustomKeyboard = LayoutCustomKeyboardBinding.bind(layoutCustomKeyboard);

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new CustomLayoutUpdateParentalPinBinding((ConstraintLayout) rootView, clSecondContainer, et1, et10, et11, et12, et2,
          et3, et4, et5, et6, et7, et8, et9, binding_layoutCustomKeyboard);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
