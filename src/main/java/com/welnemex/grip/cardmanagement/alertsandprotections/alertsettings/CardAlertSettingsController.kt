/*
 * Builds the alert settings list from data and shows no rows while data is null. The blocked
 * section comes first: a header, one selectable row per blocked setting, then a divider. The
 * notification section follows with its own header and rows. Each header shows its error while
 * none of its section's settings is selected, and taps on a row go to the block or notify listener
 * given to the constructor.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import com.welnemex.android.common.ui.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.grip.R

class CardAlertSettingsController(
    private val blockSelectedClickListener: (DeliveryOption) -> Unit,
    private val notifySelectedClickListener: (DeliveryOption) -> Unit
) : RecyclerController() {

    var data by RebuildProperty<CardAlertSettingsListData?>(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Rows appear only once data has been assigned.
        val listData = data ?: return emptyList()

        val blockedSettings = listData.blockedAlertSettings

        // none() is true for an empty list, so a section with no settings still shows the
        // selection error.
        val blockedSection = listOf(
            createHeaderModel(
                R.string.blocked_transaction_alerts,
                R.string.block_transaction_alerts_settings_message,
                blockedSettings.none { it.isSelected }
            )
        ) +
                blockedSettings.map {
                    // Example: a blocked row labelled L gets the id (domainBlockedAlertSettings,
                    // L), which stays distinct from a notification row with the same label.
                    createAlertSettingModel(it, DOMAIN_BLOCKED_ALERT_SETTING, blockSelectedClickListener)
                } +
                createDivider()

        val notifiedSettings = listData.notificationAlertSettings

        return blockedSection +
                createHeaderModel(
                    R.string.notification_alerts,
                    R.string.notifications_alerts_settings_message,
                    notifiedSettings.none { it.isSelected }
                ) +
                notifiedSettings.map {
                    createAlertSettingModel(it, DOMAIN_NOTIFIED_ALERT_SETTING, notifySelectedClickListener)
                }
    }

    private fun createAlertSettingModel(
        renderableAlertSetting: RenderableAlertSetting,
        domainId: String,
        clickListener: (DeliveryOption) -> Unit
    ): RecyclerModel<*> {
        return renderableAlertSetting.run {
            CardAlertSettingsItemRecyclerModel(
                option,
                label,
                secondaryText,
                isSelected,
                clickListener,
                checkBoxTintColor
            ).id(domainId, label)
        }
    }

    /**
     * The id pairs DOMAIN_HEADER with primaryText, so the two headers differ only through their
     * text resources.
     */
    private fun createHeaderModel(
        primaryText: Int,
        secondaryText: Int,
        showSelectionError: Boolean
    ): RecyclerModel<*> =
        CardAlertSettingsHeaderRecyclerModel(primaryText, secondaryText, showSelectionError)
            .id(DOMAIN_HEADER, primaryText)

    /**
     * One divider is built per list, so a fixed id is enough.
     */
    private fun createDivider(): RecyclerModel<*> =
        DrawableEpoxyModel(R.drawable.divider)
            .id(DOMAIN_DIVIDER)

    companion object {
        private const val DOMAIN_BLOCKED_ALERT_SETTING = "domainBlockedAlertSettings"
        private const val DOMAIN_NOTIFIED_ALERT_SETTING = "domainNotifyAlertSettings"
        private const val DOMAIN_HEADER = "domainHeader"
        private const val DOMAIN_DIVIDER = "domainDivider"
    }
}
