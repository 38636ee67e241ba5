package com.welnemex.android.common.ui

import android.view.View

/**
 * A version of [View.setOnClickListener] that enables a debounce to protect against "double clicks" resulting
 * in navigation issues.
 */
fun View.setOnSingleClickListener(
    onSingleClick: (View) -> Unit
) {
    // The wrapper decides whether each click is passed on; onSingleClick only runs for the clicks
    // it lets through.
    setOnClickListener(
        OnSingleClickListener.onSingleClick {
            onSingleClick(it)
        }
    )
}

@Deprecated(message = "Use NavController.safeNavigate instead")
fun View.setOnNavigationClickListener(onClick: (View) -> Unit) {
    this.setOnClickListener {
        NavigationDebounce.debounce {
            onClick(it)
        }
    }
}
