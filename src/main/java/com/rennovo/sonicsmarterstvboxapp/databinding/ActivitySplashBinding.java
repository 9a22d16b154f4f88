/*
 * Gives typed access to the splash layout: its root, an authorization container, a logo, a tagline
 * row and a video view. inflate creates the layout and hands it to bind, which looks up the four
 * children in order and throws on the first one that is absent. The root is cast to
 * ConstraintLayout and stored twice, as the private root and as the public background field.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, since bind assigns the cast root here instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout containerCheckAuthorization;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTagline;

  @NonNull
  public final VideoView videoSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout containerCheckAuthorization,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llTagline, @NonNull VideoView videoSplash) {
    this.rootView = rootView;
    this.background = background;
    this.containerCheckAuthorization = containerCheckAuthorization;
    this.ivLogo = ivLogo;
    this.llTagline = llTagline;
    this.videoSplash = videoSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent manually, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout background = (ConstraintLayout) rootView;
      id = AppResources.id.container_check_authorization;
      // Each lookup records its id first; on null, the break carries that id to the error at the
      // end.
      ConstraintLayout containerCheckAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckAuthorization == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.ll_tagline;
      LinearLayout llTagline = ViewBindings.findChildViewById(rootView, id);
      if (llTagline == null) {
        break missingId;
      }

      id = AppResources.id.video_splash;
      VideoView videoSplash = ViewBindings.findChildViewById(rootView, id);
      if (videoSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, background, containerCheckAuthorization, ivLogo,
          llTagline, videoSplash);
    }
    // Reached only through a break, when id holds the constant of the first child that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
