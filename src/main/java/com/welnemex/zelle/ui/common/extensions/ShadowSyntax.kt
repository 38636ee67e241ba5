/*
 * Gives a LinearLayout a shadow that fades out as a NestedScrollView reaches the end of its
 * content. Elevation starts at zero. A layout listener applies full elevation whenever the scroll
 * content is taller than the viewport. A scroll listener then scales the elevation by the distance
 * left to the bottom, using mapRange from MathSyntax.
 */
package com.welnemex.zelle.ui.common.extensions

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.welnemex.zelle.ui.R

interface ShadowSyntax : MathSyntax {
    fun LinearLayout.setupWithNestedScroll(nestedScrollView: NestedScrollView) {
        val elevationWhenNotAtBottom =
            context.resources
                .getDimensionPixelSize(R.dimen.zelle_bottom_button_elevation)
                .toFloat()
        ViewCompat.setElevation(this, 0f)

        // Each layout pass re-checks whether the content overflows, so content that fits the
        // viewport leaves the shadow at zero.
        nestedScrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ViewCompat.setElevation(
                this,
                if (
                    (nestedScrollView.getChildAt(0).measuredHeight >
                        nestedScrollView.measuredHeight)
                )
                    elevationWhenNotAtBottom
                else 0f
            )
        }

        // setOnScrollChangeListener replaces any scroll listener already set on this
        // NestedScrollView.
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                val scrollViewChild: View = scrollView.getChildAt(0)
                val marginToBottom =
                    (scrollViewChild.measuredHeight - scrollView.measuredHeight - scrollY).toFloat()
                // With 40 pixels left to scroll, the factor is 0.4. At 100 pixels or more it stays
                // 1, and at the bottom it is 0.
                val elevation = marginToBottom.mapRange(0f, 100f, 0f, 1f)
                ViewCompat.setElevation(this, elevation * elevationWhenNotAtBottom)
            }
        )
    }
}
