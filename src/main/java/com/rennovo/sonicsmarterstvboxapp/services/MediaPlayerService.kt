/*
 * A started service with no binding that holds one player in a process-wide static slot, so one
 * component can set the player and another can read it later.
 */
package com.rennovo.sonicsmarterstvboxapp.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import tv.danmaku.ijk.media.player.IMediaPlayer

/** Keeps the player that plays on in the background while the multi-screen view is away. */
class MediaPlayerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        var mediaPlayer: IMediaPlayer? = null
            @JvmName("mediaPlayer") get
            @JvmName("mediaPlayer") set

        /**
         * The JvmName on the property accessors keeps them from clashing on the JVM with these
         * explicit getMediaPlayer and setMediaPlayer methods; both routes share one field.
         */
        fun getMediaPlayer(): IMediaPlayer? = mediaPlayer

        fun setMediaPlayer(player: IMediaPlayer?) {
            mediaPlayer = player
        }

        fun intentToStart(context: Context) {
            context.startService(Intent(context, MediaPlayerService::class.java))
        }
    }
}
