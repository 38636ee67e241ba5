/*
 * Builds the row models for a card's alerts-and-protections list from a nullable view state, and
 * yields no rows while that state is null. With a state present, the alert-settings row always
 * comes first, and an all-transactions toggle follows when the state allows it. Up to four rule
 * menu items come next, each gated by its own flag and separated by dividers. Every row carries an
 * id taken from the companion constants. Taps and toggles go directly to the callbacks object
 * passed in.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardMenuItemRecyclerModel
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewState

class CardAlertsAndProtectionController(
    val callbacks: CardAlertsAndProtectionListViewCallbacks,
) : RecyclerController() {
    /**
     * Assigning this property is the only input to createModels; while it is null, the list is
     * empty.
     */
    var data: CardAlertsAndProtectionListViewState? by RebuildProperty(null)

    /**
     * Concatenates two groups: a header group without dividers and a menu group with them. For
     * example, with only locations and spending limits shown and the toggle enabled, the result is
     * alert settings, toggle, locations, divider 1, spending limits.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        data?.let { viewState ->
            buildList {
                add(
                    createAlertSettingsModel { callbacks.onAlertSettingsItemSelected() }
                )
                add(
                    (
                        viewState.run {
                            // The toggle model is built even when hidden. takeIf turns it into
                            // null and filterNotNull drops it, so this group holds one or two
                            // rows.
                            createProtectionOptionsModel(
                                callbacks::onAllTransactionsToggle,
                                isAllTransactionsToggleChecked,
                                isAllTransactionsToggleUpdating,
                            )
                        }.takeIf { viewState.showsAllTransactionsToggle }
                    ),
                )
            }.filterNotNull() + buildList {
                // The menu items are filtered before indexing, so the divider indexes count only
                // the visible items.
                add(
                    (
                        createModel(R.string.locations, R.drawable.icon_mapmarker_menu, callbacks::onLocationsItemSelected, DOMAIN_LOCATIONS)
                            .takeIf { viewState.showsLocationRules }
                    ),
                )
                add(
                    (
                        createModel(R.string.merchant_types, R.drawable.icon_bill_menu, callbacks::onMerchantTypesItemSelected, DOMAIN_MERCHANT_TYPES)
                            .takeIf { viewState.showsMerchantRules }
                    ),
                )
                add(
                    (
                        createModel(R.string.transaction_types, R.drawable.icon_company, callbacks::onTransactionTypesItemSelected, DOMAIN_TRANSACTION_TYPES)
                            .takeIf { viewState.showsTransactionRules }
                    ),
                )
                add(
                    (
                        createModel(R.string.spending_limits, R.drawable.icon_graph_menu, callbacks::onSpendingLimitsItemSelected, DOMAIN_SPENDING_LIMITS)
                            .takeIf { viewState.showsSpendingRules }
                    ),
                )
            }.filterNotNull().flatMapIndexed { index, model ->
                // Dividers separate the menu items only, never before the first one
                listOfNotNull(
                    if (index != 0) createMenuItemDivider(index) else null,
                    model,
                )
            }
        } ?: emptyList()

    private fun createAlertSettingsModel(clickListener: () -> Unit): RecyclerModel<*> =
        CardAlertSettingsRecyclerModel(clickListener = clickListener)
            .id(DOMAIN_ALERT_SETTINGS)

    /**
     * isUpdating is passed as isLoading, so the toggle shows its loading state while an update is
     * in progress.
     */
    private fun createProtectionOptionsModel(
        clickListener: (Boolean) -> Unit,
        isChecked: Boolean,
        isUpdating: Boolean,
    ): RecyclerModel<*> =
        CardAllTransactionsRecyclerModel(
            isChecked = isChecked,
            isLoading = isUpdating,
            allTransactionsClickListener = clickListener,
        ).id(DOMAIN_ALL_TRANSACTIONS)

    private fun createModel(
        @StringRes text: Int,
        @DrawableRes icon: Int,
        clickListener: () -> Unit,
        domain: String,
    ): RecyclerModel<*> =
        CardMenuItemRecyclerModel(
            text = text,
            clickListener = clickListener,
            drawableItem = icon,
        ).id(domain)

    /**
     * Pairing the shared divider domain with the index gives each divider a distinct id. The index
     * comes from the filtered list, so a divider's id changes when an item above it is hidden.
     */
    private fun createMenuItemDivider(index: Int): RecyclerModel<*> =
        DrawableEpoxyModel(R.drawable.indented_divider_70dps_with_height)
            .id(DOMAIN_DIVIDER, index.toLong())

    /**
     * These strings serve as row ids. Rows other than dividers each use exactly one constant, so
     * every value must stay different from the others.
     */
    companion object {
        private const val DOMAIN_DIVIDER = "domain_divider"
        private const val DOMAIN_ALL_TRANSACTIONS = "domain_all_transactions"
        private const val DOMAIN_TRANSACTION_TYPES = "domain_transaction_types"
        private const val DOMAIN_MERCHANT_TYPES = "domain_merchant_types"
        private const val DOMAIN_SPENDING_LIMITS = "lower"
        private const val DOMAIN_ALERT_SETTINGS = "domain_alert_settings"
        private const val DOMAIN_LOCATIONS = "domain_locations"
    }
}
