/*
 * Implements the render-view contract on a TextureView. Size, sample aspect ratio, rotation and
 * aspect mode go to a MeasureHelper that sets the view's size in onMeasure. The SurfaceTexture
 * lifecycle is passed to every registered render callback through one shared ISurfaceHolder
 * wrapper. The current texture and its size are kept so a late callback is told at once, and the
 * same wrapper is exposed through getSurfaceHolder for binding a player directly.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows the video on a TextureView. The view scales its content, so playback need not wait for a
 * resize, and it turns with the video's rotation.
 */
class TextureRenderView(context: Context) : TextureView(context), IRenderView, TextureView.SurfaceTextureListener {
    private val measureHelper = MeasureHelper()
    private val callbacks = CopyOnWriteArrayList<IRenderView.IRenderCallback>()
    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private var texture: SurfaceTexture? = null
    private var textureWidth = 0
    private var textureHeight = 0

    private val textureHolder = object : IRenderView.ISurfaceHolder {
        /** Without a texture yet the player is detached; it is bound again once one exists. */
        override fun bindToMediaPlayer(mp: IMediaPlayer?) {
            // Each bind wraps the texture in a new Surface.
            mp?.setSurface(texture?.let { Surface(it) })
        }

        override fun getRenderView(): IRenderView = this@TextureRenderView

        // A TextureView has no SurfaceHolder, so players must be attached through
        // bindToMediaPlayer.
        override fun getSurfaceHolder(): SurfaceHolder? = null
    }

    init {
        surfaceTextureListener = this
    }

    fun getSurfaceHolder(): IRenderView.ISurfaceHolder = textureHolder

    override fun getView(): View = this

    override fun shouldWaitForResize(): Boolean = false

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight)
            requestLayout()
        }
    }

    override fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            measureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
            requestLayout()
        }
    }

    override fun setVideoRotation(degree: Int) {
        measureHelper.setVideoRotation(degree)
        // The view itself turns, and MeasureHelper swaps the specs for 90 and 270 degrees so the
        // turned box still fits its parent.
        rotation = degree.toFloat()
        requestLayout()
    }

    override fun setAspectRatio(aspectRatio: Int) {
        measureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight)
    }

    /** A callback added while the texture exists hears of it at once. */
    override fun addRenderCallback(callback: IRenderView.IRenderCallback) {
        callbacks.add(callback)
        if (texture != null) {
            callback.onSurfaceCreated(textureHolder, textureWidth, textureHeight)
            // TextureView reports no pixel format, so 0 is passed here and on every size change.
            callback.onSurfaceChanged(textureHolder, 0, textureWidth, textureHeight)
        }
    }

    override fun removeRenderCallback(callback: IRenderView.IRenderCallback) {
        callbacks.remove(callback)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        texture = surface
        textureWidth = width
        textureHeight = height
        callbacks.forEach { it.onSurfaceCreated(textureHolder, width, height) }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        textureWidth = width
        textureHeight = height
        callbacks.forEach { it.onSurfaceChanged(textureHolder, 0, width, height) }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Callbacks are told before texture is cleared. Returning true lets TextureView release
        // the SurfaceTexture, and nothing renders into it afterwards.
        callbacks.forEach { it.onSurfaceDestroyed(textureHolder) }
        texture = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
