/*
 * Keeps the player given to setMediaPlayer, replacing any earlier one; null clears it.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Holds the player whose details the on-screen info panel reports.
 */
class InfoHudViewHolder {
    private var mediaPlayer: IMediaPlayer? = null

    fun setMediaPlayer(mp: IMediaPlayer?) {
        mediaPlayer = mp
    }
}
