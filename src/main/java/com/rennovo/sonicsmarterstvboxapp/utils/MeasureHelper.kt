/*
 * Holds the latest video size, sample aspect ratio, rotation and aspect mode given by a render
 * view. doMeasure turns a pair of measure specs into measuredWidth and measuredHeight, which the
 * view passes to setMeasuredDimension. The setters only store values, so the view must call
 * requestLayout for them to take effect.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView

/**
 * Works out a render view's size from the video size, its sample aspect ratio, its rotation and
 * the aspect-ratio mode. With a rotation of 90 or 270 the box is measured in the video's own
 * frame, because the view itself is turned.
 */
class MeasureHelper {
    private var videoWidth = 0
    private var videoHeight = 0
    private var videoSarNum = 0
    private var videoSarDen = 0
    private var videoRotationDegree = 0
    private var aspectRatio = IRenderView.AR_ASPECT_FIT_PARENT
    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun setVideoSampleAspectRatio(sarNum: Int, sarDen: Int) {
        videoSarNum = sarNum
        videoSarDen = sarDen
    }

    fun setVideoRotation(degree: Int) {
        videoRotationDegree = degree
    }

    fun setAspectRatio(aspectRatio: Int) {
        this.aspectRatio = aspectRatio
    }

    fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val turned = videoRotationDegree == 90 || videoRotationDegree == 270
        val widthSpec = if (turned) heightMeasureSpec else widthMeasureSpec
        val heightSpec = if (turned) widthMeasureSpec else heightMeasureSpec
        // These defaults stand when the mode is match-parent or any size is zero. getDefaultSize
        // yields the video size under UNSPECIFIED and the spec size otherwise.
        var width = View.getDefaultSize(videoWidth, widthSpec)
        var height = View.getDefaultSize(videoHeight, heightSpec)
        val boxWidth = View.MeasureSpec.getSize(widthSpec)
        val boxHeight = View.MeasureSpec.getSize(heightSpec)
        if (aspectRatio != IRenderView.AR_MATCH_PARENT && videoWidth > 0 && videoHeight > 0 &&
            boxWidth > 0 && boxHeight > 0
        ) {
            // A missing sample aspect ratio counts as square pixels. For 720x576 with SAR 16:15,
            // the display width is 768.
            val sar = if (videoSarNum > 0 && videoSarDen > 0) videoSarNum.toFloat() / videoSarDen else 1f
            val displayWidth = videoWidth * sar
            val videoRatio = when (aspectRatio) {
                IRenderView.AR_16_9_FIT_PARENT -> 16f / 9f
                IRenderView.AR_4_3_FIT_PARENT -> 4f / 3f
                else -> displayWidth / videoHeight
            }
            val wider = videoRatio > boxWidth.toFloat() / boxHeight
            when (aspectRatio) {
                // Fill covers the whole box and overflows on one side: a 4:3 video in a 1920x1080
                // box is not wider, so it becomes 1920x1440.
                IRenderView.AR_ASPECT_FILL_PARENT -> if (wider) {
                    height = boxHeight
                    width = (boxHeight * videoRatio).toInt()
                } else {
                    width = boxWidth
                    height = (boxWidth / videoRatio).toInt()
                }

                IRenderView.AR_ASPECT_WRAP_CONTENT -> {
                    // Scale is capped at 1, so wrap-content shrinks the SAR-corrected picture to
                    // fit but never enlarges it.
                    val scale = minOf(1f, boxWidth / displayWidth, boxHeight / videoHeight.toFloat())
                    width = (displayWidth * scale).toInt()
                    height = (videoHeight * scale).toInt()
                }

                else -> if (wider) {
                    // Fit, including the forced 16:9 and 4:3 modes, keeps the whole picture inside
                    // the box: a 4:3 video in 1920x1080 becomes 1440x1080.
                    width = boxWidth
                    height = (boxWidth / videoRatio).toInt()
                } else {
                    height = boxHeight
                    width = (boxHeight * videoRatio).toInt()
                }
            }
        }
        measuredWidth = width
        measuredHeight = height
    }

    companion object {
        // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
        fun pnm(): String = ""
    }
}
