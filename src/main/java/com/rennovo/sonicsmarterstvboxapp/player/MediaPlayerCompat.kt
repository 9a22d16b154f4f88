package com.rennovo.sonicsmarterstvboxapp.player

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.TextureMediaPlayer

/** Track selection on the IJK player, also when it is wrapped in a TextureMediaPlayer; -1 when none. */
object MediaPlayerCompat {
    private fun ijk(mp: IMediaPlayer?): IjkMediaPlayer? = when (mp) {
        is IjkMediaPlayer -> mp
        is TextureMediaPlayer -> ijk(mp.internalMediaPlayer)
        else -> null
    }

    fun selectTrack(mp: IMediaPlayer?, stream: Int) {
        ijk(mp)?.selectTrack(stream)
    }

    fun deselectTrack(mp: IMediaPlayer?, stream: Int) {
        ijk(mp)?.deselectTrack(stream)
    }

    fun getSelectedTrack(mp: IMediaPlayer?, trackType: Int): Int = ijk(mp)?.getSelectedTrack(trackType) ?: -1
}
