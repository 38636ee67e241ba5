/*
 * Adapts two lambdas to a BottomSheetCallback; the slide handler defaults to a no-op, so only the
 * state-change handler is required.
 */
package com.welnemex.android.common.ui.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetBehaviorCallbackAdapter(
    val onBottomSheetSlide : (View, Float) -> Unit = { _, _ -> },
    val onBottomSheetStateChanged: (View, Int) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = onBottomSheetSlide(bottomSheet, slideOffset)

    override fun onStateChanged(bottomSheet: View, newState: Int) = onBottomSheetStateChanged(bottomSheet, newState)
}
