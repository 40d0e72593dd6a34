/*
 * Holds the helpers all the tests share. launch enters MainActivity through a named alias, while
 * start and next build activities. waitFor and idle advance Robolectric's paused main looper so
 * that posted work and server answers are delivered. texts, tap and find walk only the shown view
 * tree, depth first, and each next call consumes one intent from the application's queue of
 * started activities.
 */
package com.zaltavia.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests do as a user would: launch, wait for answers, read the screen, follow started activities. */
object UiTest {
    /**
     * Builds MainActivity itself, but the intent's component names the alias, so code reading the
     * intent sees which alias was used.
     */
    fun launch(alias: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), "com.zaltavia.app.$alias"))).setup().get()

    /**
     * setClass overwrites the component of the intent passed in; next relies on this to reuse a
     * started intent with its extras.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The activity the app asked to start, started. */
    fun next(): Activity {
        // Runs pending main-looper work first, so a start request posted after a click is already
        // recorded.
        idle()
        // Takes the oldest unconsumed started intent; null when the app started nothing.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("no activity started", intent)
        return start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** Clicks the row at position of the list. */
    fun clickRow(list: RecyclerView, position: Int) {
        row(list, position).performClick()
        idle()
    }

    /** The row at position, once laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // If the row never lays out, waitFor gives up after ten seconds and the !! below throws.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Every fragment of the activity, nested ones too. */
    fun fragments(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** Runs the main looper, with its clock 10 ms on (animations, delayed finishes). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))

    /** The list's footer says there is no more to load. */
    fun noMoreData(view: View) = view.context.getString(R.string.srl_footer_nothing) in texts(view)

    /** Runs the main looper until the condition holds (answers come from the server on Rx threads). */
    fun waitFor(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        // The deadline is wall-clock time, and the real sleep between checks lets background
        // threads answer; the condition is checked only right after an idle.
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The texts on screen under view, in order. */
    fun texts(view: View): List<String> = when {
        // A hidden view gives nothing for itself or its children.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Buttons and EditTexts are TextViews too, so their text counts; empty texts are skipped.
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Clicks the shown view whose text is text, or the row that holds it. */
    fun tap(root: View, text: String) {
        var view = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Climbs to the first clickable ancestor, such as the row around a label; if none is
        // clickable, the topmost View gets the click.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        // Children are searched in order, depth first, so the first match wins when a text appears
        // twice.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
