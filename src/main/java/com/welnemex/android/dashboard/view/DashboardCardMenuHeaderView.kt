/*
 * A custom header view that inflates its own binding and, when created from XML, copies the icon,
 * title and subtext resources from its styleable attributes into the child views. setTitle and
 * setIcon can replace the title and icon later.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.getResourceId
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.ViewDashboardCardMenuHeaderBinding

public class DashboardCardMenuHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views by viewBindings(ViewDashboardCardMenuHeaderBinding::inflate)

    init {
        // Views built in code get no AttributeSet, so they keep the inflated layout's defaults.
        if (attrs != null) {
            applyAttributes(context, attrs, defStyleAttr)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        with(views) {
            context.obtainStyledAttributes(
                    attrs,
                    R.styleable.DashboardCardMenuHeaderView,
                    defStyleAttr,
                    0,
                )
                .apply {
                    // Each lookup may return null for an unset attribute, and the let calls below
                    // then leave that child as inflated.
                    val icon = getResourceId(R.styleable.DashboardCardMenuHeaderView_icon)
                    val title = getResourceId(R.styleable.DashboardCardMenuHeaderView_title)
                    val subtitle = getResourceId(R.styleable.DashboardCardMenuHeaderView_subText)
                    icon?.let { titleIcon.setImageResource(it) }
                    // this@with is needed because the local title val hides the binding's title
                    // view.
                    title?.let { this@with.title.setText(it) }
                    subtitle?.let { this@with.subtitle.setText(it) }
                    // The TypedArray must be recycled once it has been read.
                    recycle()
                }
        }
    }

    /** Set the title of this header. */
    public fun setTitle(title: String): Unit = views.title.setText(title)

    /** Set the icon resource of this header. */
    public fun setIcon(@DrawableRes iconRes: Int): Unit = views.titleIcon.setImageResource(iconRes)
}
