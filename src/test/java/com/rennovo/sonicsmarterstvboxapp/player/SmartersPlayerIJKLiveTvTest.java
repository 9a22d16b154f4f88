/*
 * Drives the live-TV video view inside a plain Robolectric Activity. setUp inflates the player
 * binding under AppTheme, passes its views to setActivity and calls surfaceCreated itself on each
 * SurfaceView child. Each test then calls play, which sets the title and URI and starts playback,
 * and moves the paused main looper forward with waitFor so background work and main-thread
 * callbacks can both progress.
 */
package com.rennovo.sonicsmarterstvboxapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.databinding.SmartersPlayerIjkLiveTvBinding;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live player's video view plays a live channel, and retries a failing one before it reports it. */
@RunWith(RobolectricTestRunner.class)
public class SmartersPlayerIJKLiveTvTest {
  private Activity activity;
  private SmartersPlayerIjkLiveTvBinding b;
  private SmartersPlayerIJKLiveTv view;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    b = SmartersPlayerIjkLiveTvBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme)));
    activity.setContentView(b.getRoot());
    view = b.videoView;
    // setActivity takes its views in a fixed positional order. The nulls fill slots this test
    // leaves empty, and the video view itself fills one slot, so any change to the parameter list
    // must be matched here.
    view.setActivity(activity, null, null, null, null, null, null, null, null, null, b.hudView, b.sbBrightness,
        b.sbVolume, b.tvBrightness, b.tvVolume, b.ivPlay, b.ivPause, view, b.llPausePlay, b.appVideoLoading,
        b.appVideoStatus, b.appVideoStatusText, b.llPlayerHeaderFooter, b.layoutSubtitle.videoRadioGroup,
        b.layoutSubtitle.audioRadioGroup, b.layoutSubtitle.subtitleRadioGroup, b.layoutSubtitle.tvNoVideoTrack,
        b.layoutSubtitle.tvNoAudioTrack, b.layoutSubtitle.tvNoSubtitleTrack, b.layoutSubtitle.tvSubFontSize,
        b.layoutSubtitle.flSubFontSize, b.rlSettingsBox, b.rlEpisodesBox, b.llBrightness, b.llVolume,
        b.llBottomFooterIcons, b.llTopRightSetting, b.llTopLeftBack, b.tempView, b.tvEpisodeName, b.viewDialogShadow);
    // The device creates the surface once the render view is laid out.
    for (int i = 0; i < view.getChildCount(); i++) {
      // Only direct children are checked. Each SurfaceView found is cast to
      // SurfaceHolder.Callback, which works only when that render view implements it.
      if (view.getChildAt(i) instanceof SurfaceView) {
        SurfaceView surface = (SurfaceView) view.getChildAt(i);
        ((SurfaceHolder.Callback) surface).surfaceCreated(surface.getHolder());
      }
    }
  }

  private void play(Uri uri) {
    // The title is set before the URI, and the first test reads it back from tvEpisodeName.
    view.setTitle("7 - News");
    view.setVideoURI(uri, true, "News");
    view.start();
  }

  private void waitFor(long ms) throws InterruptedException {
    for (long t = 0; t < ms; t += 100) {
      // Each step sleeps 20 ms of real time so other threads can run, then moves the main looper
      // 100 ms of simulated time. So waitFor(1000) covers 1000 simulated ms in about 200 real ms
      // plus the posted work.
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  @Test
  public void aLiveChannelPlaysAndShowsItsTitle() throws Exception {
    // A live stream: some bytes, then it stays open.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    CountDownLatch end = new CountDownLatch(1);
    server.createContext("/live/", exchange -> {
      // Length 0 makes the server send a chunked response of unknown length. The handler writes
      // 8192 zero bytes, then blocks on the latch, so the connection stays open until the finally
      // block counts it down.
      exchange.sendResponseHeaders(200, 0);
      exchange.getResponseBody().write(new byte[8192]);
      exchange.getResponseBody().flush();
      try {
        end.await();
      } catch (InterruptedException ignored) {
      }
      exchange.close();
    });
    server.start();
    try {
      // The server was bound to port 0, so the OS chose a free port, which getAddress reads back.
      play(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/live/u/p/7.ts"));
      // Polls at most 50 times, and each waitFor(100) is one 100 ms looper step.
      for (int i = 0; i < 50 && !view.getPlayerIsPrepared(); i++) {
        waitFor(100);
      }
      assertTrue(view.getPlayerIsPrepared());
      assertTrue(view.isPlaying());
      assertEquals(View.GONE, b.appVideoLoading.getVisibility());
      assertEquals(View.VISIBLE, b.ivPause.getVisibility());
      assertEquals("7 - News", b.tvEpisodeName.getText().toString());
    } finally {
      // Playback stops first. The latch is then released so the blocked handler can close its
      // exchange, and only after that is the server stopped with no grace delay.
      view.stopPlayback();
      end.countDown();
      server.stop(0);
    }
  }

  @Test
  public void aFailingChannelIsRetriedFiveTimesThenReported() throws Exception {
    // The file does not exist, so every attempt to open it fails.
    play(Uri.fromFile(new File("/nonexistent/channel.ts")));
    waitFor(1000);
    assertTrue(view.isRetrying());
    // 5 × 3000 + 1000 gives 16000 simulated ms, time for five retries of up to 3000 ms each plus
    // 1000 ms of slack. After that the test requires exactly five retries, retrying ended, no
    // prepared player and the small_problem text in the status view.
    waitFor(5 * 3000 + 1000);
    assertEquals(5, view.getRetryCount());
    assertFalse(view.isRetrying());
    assertFalse(view.getPlayerIsPrepared());
    assertEquals(View.VISIBLE, b.appVideoStatus.getVisibility());
    assertEquals(activity.getString(AppResources.string.small_problem), b.appVideoStatusText.getText().toString());
  }
}
