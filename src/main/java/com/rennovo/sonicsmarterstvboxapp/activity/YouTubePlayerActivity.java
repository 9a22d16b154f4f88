/*
 * Plays one YouTube video whose id arrives in an intent extra and controls it from remote or media
 * keys. onCreate inflates the layout and initialises the player view by hand with fixed options.
 * Once the player is ready, the listener stores it, attaches a tracker for the current position
 * and loads the video from second zero. The listener keeps isPlaying in step with the player
 * state, and dispatchKeyEvent reads that flag and the tracker to toggle playback or seek five
 * seconds. onDestroy releases the view and removes it as a lifecycle observer.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityYouTubePlayerBinding;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YouTubePlayerActivity extends BaseActivity {
   @Nullable
   private ActivityYouTubePlayerBinding binding;
   @Nullable
   private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions playerOptions;
   /**
    * Listens to the player to record the current position, which the seek keys read.
    */
   @Nullable
   private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker tracker;
   @Nullable
   private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener youtubePlayerListener;
   /**
    * Stays empty when the trailer extra is absent, and the empty id is then passed to loadVideo.
    */
   @NotNull
   private String videoID = "";
   /**
    * Null until onReady, so playback keys pressed earlier have no effect.
    */
   @Nullable
   private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer;
   /**
    * True only while the last reported state is PLAYING; buffering, paused or ended all leave it
    * false.
    */
   private boolean isPlaying;

   /**
    * Must run after the binding is inflated, since every step reads the player view from it.
    */
   private final void initYoutubePlayerParameters() {
      if (this.getIntent() != null) {
         Intent intent = this.getIntent();
         AppConst appConst = AppConst.INSTANCE;
         if (intent.hasExtra(appConst.getYOUTUBE_TRAILER())) {
            String trailerId = this.getIntent().getStringExtra(appConst.getYOUTUBE_TRAILER());
            // Throws if the extra key is present but holds a null string.
            Intrinsics.checkNotNull(trailerId);
            this.videoID = trailerId;
         }
      }

      ActivityYouTubePlayerBinding binding = this.binding;
      if (binding != null) {
         YouTubePlayerView playerView = binding.youtubePlayerView;
         if (playerView != null) {
            // Turned off so the view is initialised once, below, with the custom options and
            // listener and not by the library itself.
            playerView.setEnableAutomaticInitialization(false);
         }
      }

      this.tracker = new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker();
      // Each builder call sets the YouTube IFrame player parameter of the same name to the given
      // value.
      this.playerOptions = (new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions.Builder()).controls(1).rel(0).ccLoadPolicy(1).ivLoadPolicy(3).fullscreen(0).build();
      this.youtubePlayerListener = new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
         @Override
         public void onReady(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
            super.onReady(youTubePlayer);
            // The player is stored first, so key handling can reach it as soon as it is ready.
            YouTubePlayerActivity.this.youTubePlayer = youTubePlayer;
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player = YouTubePlayerActivity.this.youTubePlayer;
            if (player != null) {
               com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker tracker = YouTubePlayerActivity.this.tracker;
               // The tracker is created before this listener, so it is not null when onReady runs.
               Intrinsics.checkNotNull(tracker);
               player.addListener(tracker);
            }

            // Load the requested video on the main thread
            (new Handler(Looper.getMainLooper())).post(() -> {
               // Starts from 0.0 seconds and uses whatever videoID holds when the post runs.
               youTubePlayer.loadVideo(YouTubePlayerActivity.this.videoID, 0.0F);
            });
         }

         @Override
         public void onStateChange(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, @NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state) {
            super.onStateChange(youTubePlayer, state);
            // Only PLAYING sets true; every other state sets false, so the toggle key sends play
            // in any non-playing state.
            YouTubePlayerActivity.this.isPlaying = state == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PLAYING;
         }
      };
      binding = this.binding;
      if (binding != null) {
         YouTubePlayerView playerView = binding.youtubePlayerView;
         if (playerView != null) {
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener listener = this.youtubePlayerListener;
            Intrinsics.checkNotNull(listener);
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions options = this.playerOptions;
            Intrinsics.checkNotNull(options);
            // This is the one initialisation; the view then calls onReady and onStateChange on the
            // listener above.
            playerView.initialize(listener, options);
         }
      }

      binding = this.binding;
      if (binding != null) {
         View playerRootHolder = binding.youtubePlayerView;
         if (playerRootHolder != null) {
            playerRootHolder.getRootView();
         }
      }

      Lifecycle lifecycle = this.getLifecycle();
      binding = this.binding;
      YouTubePlayerView playerView;
      if (binding != null) {
         playerView = binding.youtubePlayerView;
      } else {
         playerView = null;
      }

      Intrinsics.checkNotNull(playerView);
      // Lets the player view follow the activity lifecycle; this throws if the binding or view is
      // null.
      lifecycle.addObserver(playerView);
   }

   @Override
   @SuppressLint({"GestureBackNavigation"})
   public boolean dispatchKeyEvent(@NotNull KeyEvent event) {
      // Only key-down is handled; every key-up is consumed below.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         // Select, enter, headset and media keys toggle between play and pause
         if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_SPACE || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            // Chooses by isPlaying, so a stop or play key while playing also pauses, and a pause
            // key while paused plays.
            if (this.isPlaying) {
               com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player = this.youTubePlayer;
               if (player != null) {
                  player.pause();
               }
            } else {
               com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player = this.youTubePlayer;
               if (player != null) {
                  player.play();
               }
            }

            // The toggle key is consumed even when the player is not ready yet.
            return true;
         }

         // Right and step-forward seek forward; left and step-backward seek back.
         if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_RIGHT && event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_STEP_FORWARD) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_LEFT && event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD) {
               if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                  // The back key is not consumed here; after onBackPressed the event still reaches
                  // super.dispatchKeyEvent below.
                  this.onBackPressed();
               }
            } else {
               // Seek five seconds back
               try {
                  com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player = this.youTubePlayer;
                  if (player != null) {
                     // If the tracker is null, the NullPointerException is caught by the handler
                     // below. At second 3.0 the target is -2.0, which is passed to seekTo
                     // unchanged.
                     float currentSecond = this.tracker.getCurrentSecond();
                     player.seekTo(currentSecond - (float)5);
                  }
               } catch (Exception e) {
               }

               return true;
            }
         } else {
            // Seek five seconds forward
            try {
               com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player = this.youTubePlayer;
               if (player != null) {
                  // At second 42.0 the target is 47.0; no upper bound is applied before seekTo.
                  float currentSecond = this.tracker.getCurrentSecond();
                  player.seekTo(currentSecond + (float)5);
               }
            } catch (Exception e) {
            }

            return true;
         }
      } else if (event.getAction() == KeyEvent.ACTION_UP) {
         // Every key-up is consumed, so no view or default handler sees a release.
         return true;
      }

      // Reached by non-media key-downs, back and actions other than down or up.
      return super.dispatchKeyEvent(event);
   }

   @Override
   public boolean onKeyUp(int keyCode, @Nullable KeyEvent event) {
      // Consumes every key-up that reaches this handler, matching the key-up handling in
      // dispatchKeyEvent.
      return true;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityYouTubePlayerBinding.inflate(this.getLayoutInflater());
      ActivityYouTubePlayerBinding binding = this.binding;
      this.setContentView(binding != null ? binding.getRoot() : null);
      // Runs after setContentView, because initialisation reads the player view from the binding.
      this.initYoutubePlayerParameters();
   }

   @Override
   public void onDestroy() {
      // Calls super first; the release steps after it run inside a try that swallows every
      // exception.
      super.onDestroy();

      try {
         ActivityYouTubePlayerBinding binding = this.binding;
         if (binding != null) {
            YouTubePlayerView playerView = binding.youtubePlayerView;
            if (playerView != null) {
               // Frees the player view before it is removed as a lifecycle observer below.
               playerView.release();
            }
         }

         Lifecycle lifecycle = this.getLifecycle();
         binding = this.binding;
         YouTubePlayerView playerView;
         if (binding != null) {
            playerView = binding.youtubePlayerView;
         } else {
            playerView = null;
         }

         Intrinsics.checkNotNull(playerView);
         // Undoes the addObserver call from initialisation; a null view throws and is caught by
         // the handler below.
         lifecycle.removeObserver(playerView);
      } catch (Exception e) {
      }
   }
}
