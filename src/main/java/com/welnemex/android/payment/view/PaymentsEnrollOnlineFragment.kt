/*
 * Shows the online-enrollment page for payments, with a payments title, an up arrow and the
 * background image used for secondary pages.
 */
package com.welnemex.android.payment.view

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.payment.R

class PaymentsEnrollOnlineFragment : Fragment(R.layout.fragment_payments_enroll_online) {

    /**
     * Runs in onResume so the toolbar and background are set again each time the page comes back
     * to the foreground, for example when returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.payments),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
