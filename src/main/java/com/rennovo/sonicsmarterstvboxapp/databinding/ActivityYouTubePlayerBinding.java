/*
 * Wraps the activity_you_tube_player layout, whose RelativeLayout root must contain a
 * YouTubePlayerView with the youtube_player_view ID. inflate builds the tree and hands its root to
 * bind. bind either returns an instance holding both views or throws a NullPointerException naming
 * the missing ID.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityYouTubePlayerBinding {
  private final RelativeLayout rootView;

  public final YouTubePlayerView youtubePlayerView;

  private ActivityYouTubePlayerBinding(RelativeLayout rootView,
      YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityYouTubePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityYouTubePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(com.rennovo.sonicsmarterstvboxapp.AppResources.layout.activity_you_tube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityYouTubePlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.youtube_player_view;
      // A view with this ID that is not a YouTubePlayerView throws a ClassCastException here
      // instead of reaching the missing-ID message.
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws a ClassCastException otherwise.
      return new ActivityYouTubePlayerBinding((RelativeLayout) rootView, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
