/*
 * Error banner that shows an optional title and a message, and forwards taps on its action view to
 * a replaceable listener.
 */
package com.welnemex.android.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.databinding.RootErrorBannerBinding
import com.welnemex.android.common.ui.getColorIntFromAttr

class ErrorBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onErrorClickedListener: () -> Unit = { }

    init {
        inflate(context, R.layout.root_error_banner, this)
        setBackgroundColor(context.getColorIntFromAttr(R.attr.error_background_color))
        orientation = HORIZONTAL
    }

    /**
     * Declared after the first init block, so bind runs once the layout has been inflated into
     * this view.
     */
    private val binding: RootErrorBannerBinding = RootErrorBannerBinding.bind(this)

    init {
        binding.errorAction.setOnClickListener {
            onErrorClickedListener()
        }
    }

    fun render(
        title: String? = null,
        message: String
    ) {
        binding.errorTitle.text = title
        // A null title hides the title view entirely instead of leaving it blank.
        binding.errorTitle.visibility = if (title != null) VISIBLE else GONE
        binding.errorMessage.text = message
    }
}
