/*
 * Re-anchors one side of a view to a side of another view inside a ConstraintLayout.
 */
package com.welnemex.zelle.ui.common.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

object ConstraintUtil {
    fun changeConstraint(layout: ConstraintLayout, from: View, fromConstraint: Int, to: View, toConstraint: Int) {
        ConstraintSet().apply {
            // Cloning first keeps all of the layout's existing constraints, so only this one
            // connection changes, with zero margin.
            clone(layout)
            connect(
                from.id,
                fromConstraint,
                to.id,
                toConstraint,
                0
            )
        }.applyTo(layout)
    }
}
