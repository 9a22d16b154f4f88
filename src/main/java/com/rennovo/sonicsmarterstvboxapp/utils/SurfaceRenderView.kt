/*
 * Implements the render-view contract on a SurfaceView. Video size, sample aspect ratio and aspect
 * mode go to a MeasureHelper that decides the view's size in onMeasure. The SurfaceHolder
 * lifecycle is passed to every registered render callback through one shared ISurfaceHolder
 * wrapper. The last format and size are kept, so a callback registered late still gets the created
 * and changed events.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows the video on a SurfaceView. The surface takes the video size, so playback waits for the
 * resize; a SurfaceView cannot be turned, so rotation is not applied.
 */
class SurfaceRenderView(context: Context) : SurfaceView(context), IRenderView, SurfaceHolder.Callback {
    private val measureHelper = MeasureHelper()
    /**
     * Copy-on-write lets a callback add or remove callbacks while they are being notified without
     * breaking the iteration.
     */
    private val callbacks = CopyOnWriteArrayList<IRenderView.IRenderCallback>()
    private var surfaceReady = false
    private var surfaceFormat = 0
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    private val surfaceHolder = object : IRenderView.ISurfaceHolder {
        override fun bindToMediaPlayer(mp: IMediaPlayer?) {
            // The player draws into this view's SurfaceHolder; a null player is ignored.
            mp?.setDisplay(holder)
        }

        override fun getRenderView(): IRenderView = this@SurfaceRenderView

        override fun getSurfaceHolder(): SurfaceHolder = holder
    }

    init {
        holder.addCallback(this)
    }

    override fun getView(): View = this

    override fun shouldWaitForResize(): Boolean = true

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        // Non-positive sizes are ignored, keeping the last valid ones.
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight)
            // The surface buffer takes the video's pixel size and is scaled to the view's bounds,
            // which is why shouldWaitForResize returns true.
            holder.setFixedSize(videoWidth, videoHeight)
            requestLayout()
        }
    }

    override fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            measureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
            requestLayout()
        }
    }

    override fun setVideoRotation(degree: Int) {}

    override fun setAspectRatio(aspectRatio: Int) {
        measureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight)
    }

    /** A callback added while the surface exists hears of it at once. */
    override fun addRenderCallback(callback: IRenderView.IRenderCallback) {
        callbacks.add(callback)
        if (surfaceReady) {
            callback.onSurfaceCreated(surfaceHolder, surfaceWidth, surfaceHeight)
            callback.onSurfaceChanged(surfaceHolder, surfaceFormat, surfaceWidth, surfaceHeight)
        }
    }

    override fun removeRenderCallback(callback: IRenderView.IRenderCallback) {
        callbacks.remove(callback)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        // The size is not known yet, so 0x0 is reported here and the real size follows in
        // surfaceChanged.
        callbacks.forEach { it.onSurfaceCreated(surfaceHolder, 0, 0) }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceFormat = format
        surfaceWidth = width
        surfaceHeight = height
        callbacks.forEach { it.onSurfaceChanged(surfaceHolder, format, width, height) }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared before notifying, so a callback added from now on is not replayed a surface that
        // is gone.
        surfaceReady = false
        callbacks.forEach { it.onSurfaceDestroyed(surfaceHolder) }
    }

    companion object {
        // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
        fun bCBhdXR(): String = ""
    }
}
