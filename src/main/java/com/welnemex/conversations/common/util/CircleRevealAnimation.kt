/*
 * Runs circular reveal and hide animations on a view, centred on a point given in window
 * coordinates, over 320 ms. The focus lambda is read once when the animation is built.
 */
package com.welnemex.conversations.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import androidx.core.graphics.component1
import androidx.core.graphics.component2

private const val ANIMATION_DURATION = 320L

/**
 * The view is made VISIBLE only when the animation starts, and the circle then grows from radius 0
 * to the view's diagonal.
 */
fun View.registerEnterAnimation(focusWindowPoint: () -> Point) {
    val (focusX, focusY) = focusWindowPoint()
    val anim = ViewAnimationUtils.createCircularReveal(
            this,
            localX(focusX),
            localY(focusY),
            //starting radius
            0f,
            endRadius())
    anim.duration = ANIMATION_DURATION
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            visibility = View.VISIBLE
        }
    })
    anim.start()
}

/**
 * The circle shrinks from the diagonal to 0, and onFinished runs only after the animation ends.
 */
fun View.registerExitAnimation(focusWindowPoint: () -> Point, onFinished: () -> Unit) {
    val (focusX, focusY) = focusWindowPoint()
    val anim = ViewAnimationUtils.createCircularReveal(
            this,
            localX(focusX),
            localY(focusY),
            endRadius(),
            0f)
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onFinished()
        }
    })
    anim.duration = ANIMATION_DURATION
    anim.start()
}

private fun View.localX(windowX: Int): Int {
    // the horizontal position is used as is, without the parent's offset
    return windowX
}

private fun View.localY(windowY: Int): Int {
    // Converts from window to local y by subtracting the parent's y position, or 0 when the parent
    // is not a View.
    return windowY - ((parent as? View)?.y ?: 0f).toInt()
}

/**
 * The diagonal fully covers the view from any focus point inside it, so a 300 by 400 view gives
 * 500.
 */
private fun View.endRadius(): Float {
    return Math.hypot(width.toDouble(), height.toDouble()).toFloat()
}
