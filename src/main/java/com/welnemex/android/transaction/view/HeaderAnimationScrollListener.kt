package com.welnemex.android.transaction.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.AnimatorUtil

import kotlin.math.abs

/**
 * If there has been more than `animationScrollThreshold` pixels of scrolling upwards (or downwards)
 * since the header was hidden (or shown), animate the header in (or out), respectively.
 */
class HeaderAnimationScrollListener(
    private val recyclerView: RecyclerView,
    private val header: View,
    private val layoutManager: LinearLayoutManager,
    animationDuration: Int,
) : RecyclerView.OnScrollListener() {
    /**
     * Measured once on first use and then cached. Vertical margins are included: 56 px tall with 8
     * px top and bottom margins gives 72.
     */
    private val headerHeight: Int by lazy {
        val layoutParams = header.layoutParams
        header.measure(layoutParams.width, layoutParams.height)
        var height = header.measuredHeight
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            height += layoutParams.bottomMargin + layoutParams.topMargin
        }

        height
    }

    private val animationDuration = animationDuration

    // Any time we scroll more than animationScrollThreshold pixels, adjust
    // the header to GONE or VISIBLE
    private val animationScrollThreshold = headerHeight
    /**
     * Pixels scrolled toward the opposite state. It grows positive while visible and scrolling
     * down, and negative while hidden and scrolling up.
     */
    private var scrollSum = 0

    private var state: AnimationState = AnimationState.VISIBLE
    private val headerViewAnimator: ViewPropertyAnimator = header.animate()
        .setDuration(animationDuration.toLong())

    private var enabled = true

    init {
        // adds proper padding to the RecyclerView so that all items are properly accessible
        // and the header doesn't block any items
        recyclerView.clipToPadding = false
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            headerHeight,
            recyclerView.paddingRight,
            recyclerView.paddingBottom,
        )
    }

    override fun onScrolled(recyclerView: RecyclerView, deltaX: Int, deltaY: Int) {
        // With touch exploration on, the header never moves.
        if (!enabled || AccessibilityUtil.isTouchExplorationEnabled(header.context)) return

        // if the first item is fully visible, show the header
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && state != AnimationState.VISIBLE) {
            animateHeader(0)
            state = AnimationState.VISIBLE
            // Reset so a fresh downward scroll must pass the full threshold before hiding again.
            scrollSum = 0
            return
        }

        // check if we can run the animation
        if (abs(scrollSum) > animationScrollThreshold) {
            // A positive sum means scrolling down while visible, so the header moves up by its
            // full height. Otherwise it moves back to 0.
            animateHeader(if (scrollSum > 0) -headerHeight else 0)
            state = if (scrollSum > 0) AnimationState.GONE else AnimationState.VISIBLE
            scrollSum = 0
        }

        // The delta is added after the threshold test, so crossing the threshold is acted on in
        // the next callback, not this one.
        if ((state == AnimationState.VISIBLE && deltaY > 0) ||
            (state == AnimationState.GONE && deltaY < 0)
        ) {
            scrollSum += deltaY
        } else {
            // if the direction of the scroll has changed, reset the sum
            scrollSum = 0
        }
    }

    /**
     * Animates the top padding of the recycler view from [fromTopPadding] to [toTopPadding].
     * When the padding grows and the first item is visible, it will be kept visible.
     *
     * @param fromTopPadding where to animate the top padding from
     * @param toTopPadding where to animate the top padding to
     */
    private fun animateRecyclerViewTopPadding(fromTopPadding: Int, toTopPadding: Int) {
        val target = AnimatorUtil.TopPaddingTarget(recyclerView)
        // This only matters when padding grows to a nonzero value. Shrinking never scrolls.
        val firstItemVisible = layoutManager.findFirstVisibleItemPosition() == 0 &&
                toTopPadding != 0
        // Growing padding is applied at once. Shrinking animates over half the header animation
        // duration.
        if (fromTopPadding < toTopPadding) {
            // instead of animating the top padding, immediately assign it
            target.setTopPadding(toTopPadding.toFloat())

            // if the first item is visible, scroll smoothly to it so it stays visible
            if (firstItemVisible) recyclerView.smoothScrollToPosition(0)
        } else {
            AnimatorUtil.ObjectAnimatorBuilder(
                target,
                "topPadding",
            )
                .withValues(fromTopPadding.toFloat(), toTopPadding.toFloat())
                .withDuration(animationDuration / 2)
                .build()
                .start()
        }
    }

    /**
     * Shows the header view.
     */
    fun showHeader() {
        animateHeader(0)
        state = AnimationState.VISIBLE
    }

    /**
     * Hides the header view.
     */
    fun hideHeader() {
        animateHeader(-headerHeight)
        state = AnimationState.GONE
    }

    /**
     * Hides the header view immediately, without an animation.
     */
    fun hideHeaderImmediately() {
        state = AnimationState.GONE
        header.translationY = -headerHeight.toFloat()
    }

    /**
     * Animates the [RecyclerView] to add padding for the height of the [header]. This can
     * be useful if the header's height can change when the header is visible.
     */
    fun animatePaddingForHeader() {
        animateRecyclerViewTopPadding(0, headerHeight)
    }

    /**
     * Animates the [RecyclerView] to remove padding for the height of the [header]. This can
     * be useful if the header's height can change when the header is not visible.
     */
    fun animateNoPaddingForHeader() {
        // Starts from the current padding, not headerHeight, so the value does not jump.
        animateRecyclerViewTopPadding(recyclerView.paddingTop, 0)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Animates the header to or from the hidden-state.
     */
    private fun animateHeader(yDiff: Int) {
        // Cancelling stops a running translation, so the new one starts from where the header is
        // now.
        headerViewAnimator.cancel()
        headerViewAnimator.translationY(yDiff.toFloat()).start()
    }

    private enum class AnimationState {
        GONE,
        VISIBLE,
    }
}
