/*
 * Holds the state of the activity overview screen and derives its view state from it. The
 * constructor takes the raw payment and request activity, the pending and past lists already split
 * per tab, the selected tab and the progress and dialog fields. Property initializers then build
 * the tab headers, the overview for the selected tab, the loading flag and the dialog state. These
 * values are computed once, at construction, so any change has to go through a new instance, for
 * example via copy(), for the derived properties to refresh.
 */
package com.welnemex.zelle.ui.activity

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.payment.model.PaymentActivity
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestActivity
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.R

/**
 * The pending and past lists arrive as parameters and are not computed here from paymentActivity
 * or requestActivity, so whoever builds or copies this state must keep them consistent.
 */
data class ActivityOverviewModelState(
    // region Source of truth
    val isLoading: Boolean,
    val tabs: List<Tab>,
    val selectedTab: Tab,
    val paymentActivity: List<PaymentActivity>?,
    val requestActivity: List<RequestActivity>?,
    val avatarLookupMap: Map<String, String>?,
    // endregion
    // region Derived state
    val pendingPaymentActivity: List<ActivityItem>?,
    val pastPaymentActivity: List<ActivityItem>?,
    val pendingRequestActivity: List<ActivityItem>?,
    val pastRequestActivity: List<ActivityItem>?,
    // endregion
    // region Payment Progress
    val selectedActivityId: Coproduct2<PaymentId, RequestId>?,
    override val progressMessage: StringProvider?,
    val dialog: Dialog?,
    // endregion
    val limitPendingPayments: Boolean,
    val limitPendingRequests: Boolean
) : ActivityOverviewViewState {
    /**
     * Each tab's selected flag is true only when it equals selectedTab.
     */
    override val activityTabs: List<ActivityTab> = tabs.map {
        when (it) {
            Tab.PAYMENTS ->
                ActivityTab(
                    title = stringProviderForResource(R.string.zelle_payments),
                    selected = it == selectedTab
                )
            Tab.REQUESTS ->
                ActivityTab(
                    title = stringProviderForResource(R.string.zelle_requests),
                    selected = it == selectedTab
                )
        }
    }

    /**
     * Only the selected tab's lists, strings, icon and limit are used. For example, with REQUESTS
     * it takes pendingRequestActivity, pastRequestActivity and limitPendingRequests, and ignores
     * the payment lists.
     */
    override val activityOverview: ActivityOverview = when (selectedTab) {
        Tab.PAYMENTS ->
            ActivityOverview(
                emptyString = stringProviderForResource(R.string.zelle_no_payment_activity),
                emptyCompletedString = stringProviderForResource(R.string.zelle_no_past_payment_activity),
                emptyCompletedIcon = R.drawable.zelle_icon_outline_import_18,
                pendingActivity = pendingPaymentActivity,
                pastActivity = pastPaymentActivity,
                limitPending = limitPendingPayments,
                tab = selectedTab,
            )
        Tab.REQUESTS ->
            ActivityOverview(
                emptyString = stringProviderForResource(R.string.zelle_no_request_activity),
                emptyCompletedString = stringProviderForResource(R.string.zelle_no_past_request_activity),
                emptyCompletedIcon = R.drawable.zelle_icon_outline_export_18,
                pendingActivity = pendingRequestActivity,
                pastActivity = pastRequestActivity,
                limitPending = limitPendingRequests,
                tab = selectedTab,
            )
    }

    /**
     * When isLoading is true but either list of the selected tab is null, this stays false.
     */
    override val activityLoading: Boolean =
        isLoading && activityOverview.pendingActivity != null && activityOverview.pastActivity != null

    /**
     * This is null whenever dialog is null.
     */
    override val dialogState: ConfirmationDialogViewState? = dialog?.state
}
