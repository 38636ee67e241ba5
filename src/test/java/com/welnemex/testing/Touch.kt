package com.welnemex.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Taps [view] as a finger does: a touch down and up at its centre on screen, given to the window it lies in, so that
 * whatever is drawn there takes it, and a frame passes (a view once drawn runs its click after the next frame, as on a
 * phone). A view that is not shown, has no size or lies outside its window can't be tapped.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    val root = view.rootView
    val at = IntArray(2).also(view::getLocationOnScreen)
    val rootAt = IntArray(2).also(root::getLocationOnScreen)
    val x = at[0] - rootAt[0] + view.width / 2f
    val y = at[1] - rootAt[1] + view.height / 2f
    check(view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 && x < root.width && y < root.height) {
        "$view can't be tapped: ${view.width}x${view.height} at ($x, $y) in a ${root.width}x${root.height} window, shown ${view.isShown}"
    }
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), it, x, y, 0).apply { source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}

/** Whether [view] lies on screen whole, not cut by the edge of a list or a scrolling form around it. */
fun shownWhole(view: View): Boolean = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

/** [view] drawn as a phone shows it once its animations have run. */
fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bitmap ->
    repeat(2) { // animations that start at a first draw run out before the second
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        view.draw(Canvas(bitmap))
    }
}

/** Draws [view] (an activity's or a dialog's decor view) as a phone shows it into a PNG outside the tree, to be looked at. */
fun draw(view: View, name: String): File {
    val bitmap = drawn(view)
    return File(System.getProperty("java.io.tmpdir"), "grip-screens/$name.png").apply {
        parentFile.mkdirs()
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
