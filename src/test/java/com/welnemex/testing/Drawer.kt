package com.welnemex.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.grip.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps the row of [activity]'s navigation drawer showing [text] as a phone user does: the drawer is opened by the
 * toolbar's menu button and drawn until it has slid open (DrawerLayout gives a touch to what it last drew), its list is
 * scrolled to the row, a row of the user footer's folded list is reached through the footer's expander; once the row
 * is tapped the drawer is drawn until it has slid shut, so that the screen below takes the next touches.
 */
fun tapDrawerRow(activity: Activity, text: String) {
    val drawers = activity.findViewById<DrawerLayout>(R.id.drawer)
    val drawer = (0 until drawers.childCount).map(drawers::getChildAt).first { (it.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.START }
    if (!drawers.isDrawerOpen(drawer)) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        tap(await("the toolbar's menu button") { (0 until toolbar.childCount).map(toolbar::getChildAt)
            .firstOrNull { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription && it.isShown && it.width > 0 } })
        drawFrames(activity, "drawer open") { drawers.isDrawerOpen(drawer) }
    }
    val list = drawer.findViewById<RecyclerView>(R.id.navigation_drawer_recycler)
    val footer = drawer.findViewById<View>(R.id.items)
    val row = await("drawer row $text") {
        shownRow(drawer, text) ?: (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shownRow(drawer, text)
        } ?: null.also { if (!footer.isShown) tap(drawer.findViewById(R.id.expander)) } // a row of the footer's folded list
    }
    var at: List<Int>? = null // the row is tapped once it stands still, drawn in full (the footer's list unfolds in a transition)
    drawFrames(activity, "drawer row $text in place") {
        val now = row.takeIf { it.isShown && it.transitionAlpha == 1f }?.let { IntArray(2).also(it::getLocationOnScreen).toList() }
        (now != null && now == at).also { at = now }
    }
    tap(row)
    drawFrames(activity, "drawer shut") { !drawers.isDrawerVisible(drawer) }
}

/** The clickable row around the shown text [text] in [drawer], shown whole (a row cut by the list's bottom edge lies under the footer). */
private fun shownRow(drawer: View, text: String): View? = views(drawer).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
    ?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull(View::isClickable) }?.takeIf(::shownWhole)

/** [root] and every view under it. */
fun views(root: View): Sequence<View> = sequenceOf(root) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/** Draws [activity]'s window frame by frame, 16 ms of the clock apart as a phone does, until [done] holds after a frame, and draws one more. */
private fun drawFrames(activity: Activity, what: String, done: () -> Boolean) {
    val decor = activity.window.decorView
    val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
    fun frame() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); decor.draw(canvas) }
    repeat(300) { frame(); if (done()) return frame() }
    throw AssertionError("timed out drawing until $what")
}
