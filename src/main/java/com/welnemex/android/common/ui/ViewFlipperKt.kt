/*
 * Shows a chosen child of a ViewFlipper, sliding forward or backward depending on whether its
 * index is after or before the displayed child, then hides the keyboard.
 */
package com.welnemex.android.common.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.annotation.AnimRes

fun ViewFlipper.setFlipperView(
    view: View,
    @AnimRes nextInAnimation: Int = R.anim.slide_in_right,
    @AnimRes nextOutAnimation: Int = R.anim.slide_out_left,
    @AnimRes previousInAnimation: Int = R.anim.slide_in_left,
    @AnimRes previousOutAnimation: Int = R.anim.slide_out_right
) {
    // Read before switching, so the comparison uses the old position; e.g. displayed 1, target 3
    // slides forward.
    val displayedChild = this.displayedChild
    val indexOfChild = indexOfChild(view)
    // A target at the same index matches no branch, so nothing changes.
    when {
        indexOfChild > displayedChild -> {
            // Set before setDisplayedChild, which plays the flipper's current animations during
            // the switch.
            inAnimation = AnimationUtils.loadAnimation(context, nextInAnimation)
            outAnimation = AnimationUtils.loadAnimation(context, nextOutAnimation)
            setDisplayedChild(indexOfChild)
            ViewUtil.hideKeyboard(this)
        }
        indexOfChild < displayedChild -> {
            inAnimation = AnimationUtils.loadAnimation(context, previousInAnimation)
            outAnimation = AnimationUtils.loadAnimation(context, previousOutAnimation)
            setDisplayedChild(indexOfChild)
            ViewUtil.hideKeyboard(this)
        }
    }
}
