/*
 * A frame layout that shows a check image with loading, retry and missing overlays, all driven by
 * one state property. Assigning state runs updateState, which shows at most one overlay and makes
 * the image clickable only on success. Callers register image-click and try-again handlers
 * separately.
 */
package com.welnemex.android.ensenta.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.databinding.ViewEnsentaCheckImageBinding
import kotlin.properties.Delegates

class CheckImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The observer runs only on assignment, so the initial Loading value never reaches
     * updateState; until the first set, overlay visibility is whatever the inflated layout
     * declares.
     */
    var state: State by Delegates.observable(State.Loading) { _, _, newValue ->
        updateState(newValue)
    }

    val checkImage: ImageView by lazy { views.checkImage }

    private val views by viewBindings(ViewEnsentaCheckImageBinding::inflate)

    fun setOnClickCheckImageListener(listener: () -> Unit) {
        views.checkImage.setOnNavigationClickListener { listener() }
    }

    fun setOnTryAgainClickListener(listener: () -> Unit) {
        views.tryAgainButton.setOnClickListener { listener() }
    }

    /**
     * Cancelled and Success both hide every overlay; they differ only in whether the image accepts
     * clicks.
     */
    internal fun updateState(state: State) {
        views.retryView.isVisible = (state == State.Retry)
        views.missingView.isVisible = (state == State.Missing)
        views.loadingView.isVisible = (state == State.Loading)

        // Only a successfully loaded image is clickable
        views.checkImage.isClickable = (state == State.Success)
    }

    enum class State {
        Loading,
        Retry,
        Missing,
        Cancelled,
        Success
    }
}
