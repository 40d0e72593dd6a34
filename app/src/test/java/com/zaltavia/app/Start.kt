/*
 * Renders one launcher alias as a user would see it and keeps the result. Native graphics mode
 * makes decor.draw produce real pixels, and zh-rCN selects the Chinese resources.
 */
package com.zaltavia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start: launches the alias of -Dalias (Pet, Coupons1, Coupons2), prints the texts on screen, saves a picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
class Start {
    @Test
    fun start() {
        val alias = System.getProperty("alias", "Pet")
        val activity = UiTest.launch(alias)
        // The condition never holds, so this always idles the main looper for the full two
        // seconds, letting server answers reach the screen before it is read.
        UiTest.waitFor(2_000) { false }
        println("$alias (data from ${TestApp.server.origin()}):\n" + UiTest.texts(activity).joinToString("\n"))
        val decor = activity.window.decorView
        // createBitmap throws if the window has no nonzero size.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screenshots/$alias.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen -> ${out.absolutePath}")
    }
}
