package com.rennovo.sonicsmarterstvboxapp.activity;

import G5.n_2;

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

/**
 * Plays one video, passed as an intent extra, and drives it from remote or keyboard keys.
 */
public final class YouTubePlayerActivity extends BaseActivity {
   @Nullable
   private ActivityYouTubePlayerBinding binding;
   @Nullable
   private E4.a_2 playerOptions;
   @Nullable
   private F4.g_2 tracker;
   @Nullable
   private D4.a_2 youtubePlayerListener;
   /**
    * Stays empty when the extra is missing, and that empty id is still passed to the player.
    */
   @NotNull
   private String videoID = "";
   @Nullable
   private C4.e_2 youTubePlayer;
   private boolean isPlaying;

   private final void initYoutubePlayerParameters() {
      if (this.getIntent() != null) {
         Intent intent = this.getIntent();
         AppConst appConst = AppConst.INSTANCE;
         if (intent.hasExtra(appConst.getYOUTUBE_TRAILER())) {
            String trailerId = this.getIntent().getStringExtra(appConst.getYOUTUBE_TRAILER());
            n_2.d(trailerId);
            this.videoID = trailerId;
         }
      }

      ActivityYouTubePlayerBinding binding = this.binding;
      if (binding != null) {
         YouTubePlayerView playerView = binding.youtubePlayerView;
         if (playerView != null) {
            // Automatic setup is turned off so the player is started only through the explicit
            // call below with custom options.
            playerView.setEnableAutomaticInitialization(false);
         }
      }

      // The tracker must exist before onReady, which registers it and later reads it for seeking.
      this.tracker = new F4.g_2();
      this.playerOptions = (new E4.a_2.a_3()).e(1).h(0).d(1).g(3).f(0).c();
      this.youtubePlayerListener = new D4.a_2() {
         @Override
         public void onReady(@NotNull C4.e_2 youTubePlayer) {
            super.onReady(youTubePlayer);
            YouTubePlayerActivity.this.youTubePlayer = youTubePlayer;
            C4.e_2 player = YouTubePlayerActivity.this.youTubePlayer;
            if (player != null) {
               F4.g_2 tracker = YouTubePlayerActivity.this.tracker;
               n_2.d(tracker);
               // Registering the tracker lets seeking use the current playback second.
               player.c(tracker);
            }

            // Load the requested video on the main thread
            (new Handler(Looper.getMainLooper())).post(() -> {
               youTubePlayer.e(YouTubePlayerActivity.this.videoID, 0.0F);
            });
         }

         @Override
         public void onStateChange(@NotNull C4.e_2 youTubePlayer, @NotNull C4.d_2 state) {
            super.onStateChange(youTubePlayer, state);
            // Any state other than PLAYING, including buffering, counts as not playing for the
            // toggle.
            YouTubePlayerActivity.this.isPlaying = state == C4.d_2.PLAYING;
         }
      };
      binding = this.binding;
      if (binding != null) {
         YouTubePlayerView playerView = binding.youtubePlayerView;
         if (playerView != null) {
            D4.a_2 listener = this.youtubePlayerListener;
            n_2.d(listener);
            E4.a_2 options = this.playerOptions;
            n_2.d(options);
            playerView.h(listener, options);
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

      n_2.d(playerView);
      // Attaching the view to the activity lifecycle lets it follow pause and destroy; onDestroy
      // detaches it again.
      lifecycle.a(playerView);
   }

   @Override
   @SuppressLint({"GestureBackNavigation"})
   public boolean dispatchKeyEvent(@NotNull KeyEvent event) {
      // Only key-down (action 0) is handled; every key-up (action 1) is consumed below.
      if (event.getAction() == 0) {
         // Select, enter, headset and media keys toggle between play and pause
         if (event.getKeyCode() == 23 || event.getKeyCode() == 66 || event.getKeyCode() == 79 || event.getKeyCode() == 85 || event.getKeyCode() == 62 || event.getKeyCode() == 126 || event.getKeyCode() == 86 || event.getKeyCode() == 127) {
            // The choice relies on isPlaying from the last state change, not on querying the
            // player.
            if (this.isPlaying) {
               C4.e_2 player = this.youTubePlayer;
               if (player != null) {
                  player.pause();
               }
            } else {
               C4.e_2 player = this.youTubePlayer;
               if (player != null) {
                  player.play();
               }
            }

            return true;
         }

         // Codes 22 and 274 seek forward; 21 and 275 seek back.
         if (event.getKeyCode() != 22 && event.getKeyCode() != 274) {
            if (event.getKeyCode() != 21 && event.getKeyCode() != 275) {
               if (event.getKeyCode() == 4) {
                  // Back is forwarded explicitly because key-ups never reach the default handler.
                  this.onBackPressed();
               }
            } else {
               // Seek five seconds back
               try {
                  C4.e_2 player = this.youTubePlayer;
                  if (player != null) {
                     float currentSecond = this.tracker.a();
                     // Example: at 3.0 s the target is -2.0 s; no clamping happens here.
                     player.b(currentSecond - (float)5);
                  }
               } catch (Exception e) {
               }

               return true;
            }
         } else {
            // Seek five seconds forward
            try {
               C4.e_2 player = this.youTubePlayer;
               if (player != null) {
                  float currentSecond = this.tracker.a();
                  player.b(currentSecond + (float)5);
               }
            } catch (Exception e) {
            }

            return true;
         }
      } else if (event.getAction() == 1) {
         return true;
      }

      // Only unhandled key-downs, such as up and down, reach default dispatch.
      return super.dispatchKeyEvent(event);
   }

   @Override
   public boolean onKeyUp(int keyCode, @Nullable KeyEvent event) {
      // All key-ups are swallowed so default key-up behaviour never fires.
      return true;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityYouTubePlayerBinding.inflate(this.getLayoutInflater());
      ActivityYouTubePlayerBinding binding = this.binding;
      this.setContentView(binding != null ? binding.getRoot() : null);
      this.initYoutubePlayerParameters();
   }

   @Override
   public void onDestroy() {
      // Cleanup runs after super.onDestroy; any failure in it is swallowed.
      super.onDestroy();

      try {
         ActivityYouTubePlayerBinding binding = this.binding;
         if (binding != null) {
            YouTubePlayerView playerView = binding.youtubePlayerView;
            if (playerView != null) {
               // The view is released before it is removed as a lifecycle observer.
               playerView.l();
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

         n_2.d(playerView);
         lifecycle.d(playerView);
      } catch (Exception e) {
      }
   }
}
