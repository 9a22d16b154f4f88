/*
 * Binds the poster view-all item layout: a ConstraintLayout root that holds a plain background
 * View, a CardView, an inner ConstraintLayout and a title TextView. inflate delegates to bind,
 * which resolves the four children by id in the order they are declared and hands them, with the
 * root, to the private constructor.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class CustomPosterViewAllBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View; bind stores it without a cast, so any view type under the background id
   * is accepted.
   */
  @NonNull
  public final View background;

  @NonNull
  public final CardView cardView;

  /**
   * A second ConstraintLayout, distinct from the root: bind finds it among the root's descendants
   * by rl_outer, and findChildViewById skips the root itself.
   */
  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final TextView tvTitle;

  private CustomPosterViewAllBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull CardView cardView, @NonNull ConstraintLayout rlOuter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.rlOuter = rlOuter;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPosterViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPosterViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_poster_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPosterViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = AppResources.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.rl_outer;
      ConstraintLayout rlOuter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; any null breaks out before this
      // point.
      return new CustomPosterViewAllBinding((ConstraintLayout) rootView, background, cardView,
          rlOuter, tvTitle);
    }
    // Runs only after a break. The exception type is NullPointerException even though the cause is
    // a layout that lacks the expected id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
