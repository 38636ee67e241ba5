/*
 * A bar with call and navigate buttons for one institution location, drawn over a translucent
 * toast-coloured background. Each tap runs the matching click handler passed to the constructor.
 * setInstitutionLocation decides which buttons, and the divider between them, are shown.
 */
package com.welnemex.grip.institutionlocation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewInstitutionLocationActionBinding

class InstitutionLocationActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    onCallInstitution: () -> Unit,
    onNavigateInstitution: () -> Unit
) : LinearLayout(context, attrs, defStyleAttr) {
    private val views: ViewInstitutionLocationActionBinding by viewBindings(ViewInstitutionLocationActionBinding::inflate)

    init {
        // Alpha 204 of 255 makes the background about 80 percent opaque.
        setBackgroundColor(
            ColorUtils.setAlphaComponent(
                getColorIntFromAttr(
                    context,
                    R.attr.toast_background_color
                ), 204)
        )

        views.call.setOnClickListener {
            onCallInstitution()
        }
        views.navigate.setOnClickListener {
            onNavigateInstitution()
        }
    }

    /**
     * Returns true if at least one action is shown, and false when both phone and address are null
     * or empty, leaving nothing to tap.
     */
    fun setInstitutionLocation(location: InstitutionLocationClusterItem): Boolean {
        val hasPhone = !location.phone.isNullOrEmpty()
        val hasAddress = !location.address.isNullOrEmpty()
        views.call.isVisible = hasPhone
        views.navigate.isVisible = hasAddress
        // The divider shows only when it separates two visible buttons.
        views.actionDivider.isVisible = hasPhone && hasAddress

        return hasPhone || hasAddress
    }
}
