/*
 * Runs the whole app once from its manifest and records where a user would land. It starts
 * StandInServers, follows up to five screen hops through AppRun, then prints the final screen's
 * shown texts and latest toast and renders its window into a PNG. Only the first hop gets 300
 * steps and later ones get 30, so a screen that stays put ends the loop quickly.
 */
package com.rennovo.sonicsmarterstvboxapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StandInServers
import java.io.File

/**
 * The start command (mvn test -Dtest=StartApp): boots the app from its manifest with the stand-in servers up,
 * starts the launcher, follows the screens it opens until one settles, prints it and its visible texts, and
 * writes its window to target/start-screen.png (or -Dstart.png=FILE).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class StartApp {
    @Test
    fun start() {
        println("stand-in servers: " + StandInServers.start())
        var activity: Activity = AppRun.start(AppRun.launcherIntent())
        // Ends early when a screen opens nothing within its steps; after five hops the last
        // activity started is the one reported.
        for (hop in 0 until 5) {
            println("screen: " + activity.javaClass.name)
            val next = AppRun.nextScreen(activity, if (hop == 0) 300 else 30) ?: break
            activity = AppRun.start(next)
        }
        // Twenty steps let the final screen finish loading before it is read and drawn.
        AppRun.runUntil(20) { false }
        val decor = activity.window.decorView
        val texts = ArrayList<String>()
        collectTexts(decor, texts)
        println("shown: " + activity.javaClass.name)
        texts.forEach { println("  text: $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }

        // A window never laid out has zero width, and createBitmap rejects a zero size, so it is
        // measured and laid out with the same 960 by 540 numbers as the qualifiers.
        if (decor.width == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        // The path is made absolute first, so parentFile is not null; mkdirs creates target/ or
        // the chosen directory when missing.
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window: $png")
    }

    private fun collectTexts(v: View, out: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. A text view with empty text gives its hint in brackets, so an empty field
        // hinted Username yields [Username].
        if (!v.isShown) return
        if (v is TextView) {
            val t = v.text?.toString()?.trim().orEmpty()
            val hint = v.hint?.toString()?.trim().orEmpty()
            if (t.isNotEmpty()) out += t else if (hint.isNotEmpty()) out += "[$hint]"
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }
}
