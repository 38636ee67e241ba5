/*
 * Sets up a bottom sheet that grows from a circular reveal and shrinks back through a circular
 * dismiss. It also fades an app bar in as the sheet nears full expansion, all on one
 * BottomSheetBehavior. The header callback sets the peek height, syncs the app bar to the current
 * state, then installs a callback. That callback keeps the app bar hidden until the sheet is
 * three-quarters open and cancels the dialog when the sheet is hidden.
 */
package com.welnemex.conversations.common.util

import android.content.DialogInterface
import android.graphics.Point
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

interface BottomSheetAnimator {
    fun animateCircleReveal(view: View, focus: () -> Point) {
        view.registerEnterAnimation(focus)
    }

    fun animateCircleDismiss(view: View, focus: () -> Point, dialog: DialogInterface) {
        view.registerExitAnimation(focus) { dialog.dismiss() }
    }

    fun headerAnimatorBottomSheetBehaviorCallback(
            view: View,
            appBarLayout: AppBarLayout,
            dialog: DialogInterface,
            peekHeight: Int): BottomSheetBehavior<View> {
        val context = view.context
        val bottomSheetBehavior = BottomSheetBehavior.from(view)
        // A zero peekHeight derives the height from the view, using integer maths. For example, a
        // 1080 by 1920 view gives 1920 - 9*1080/16 = 1313, which is kept because it exceeds 64dp.
        // The app bar height is then added.
        bottomSheetBehavior.peekHeight = (if (peekHeight == 0) {
            val aspectRatio = 9//  ideal aspect ratio of our contentView
            val heightPixels = context.dipToPixels(64f).toInt()
            Math.max(
                    heightPixels,
                    view.height - aspectRatio * view.width / 16)
        } else {
            peekHeight
        }) + appBarLayout.height
        appBarLayout.updateAlphaVisibility(
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) 1f else 0f)

        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                appBarLayout.updateAlphaVisibility(0f)
                // Below 0.75 the app bar stays hidden and GONE. From 0.75 to 1.0 the intensity
                // rises from 0 to 1, so 0.875 gives 0.5.
                if (slideOffset >= 0.75f) {
                    val intensity = (slideOffset - 0.75f) / (1.0f - 0.75f)

                    appBarLayout.updateAlphaVisibility(intensity)
                    // Slides the app bar down by its own height at the start of the fade-in and to
                    // zero offset when fully open.
                    appBarLayout.translationY = appBarLayout.height - appBarLayout.height * intensity
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        appBarLayout.updateAlphaVisibility(1f)
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Swiping the sheet away cancels rather than dismisses the dialog, so
                        // cancel listeners run.
                        dialog.cancel()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        appBarLayout.updateAlphaVisibility(0f)
                    }
                }
            }
        })

        return bottomSheetBehavior
    }
}
