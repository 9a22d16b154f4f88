/*
 * Mirrors the show, hide, anchor and enable methods of android.widget.MediaController, adding
 * showOnce, which takes a view.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import android.view.View;
import android.widget.MediaController;

import org.jetbrains.annotations.Nullable;

public interface IMediaController {

    void setMediaPlayer(@Nullable MediaController.MediaPlayerControl player);

    void show();

    void show(int timeout);

    void showOnce(@Nullable View view);

    void hide();

    boolean isShowing();

    void setAnchorView(@Nullable View view);

    void setEnabled(boolean enabled);
}
