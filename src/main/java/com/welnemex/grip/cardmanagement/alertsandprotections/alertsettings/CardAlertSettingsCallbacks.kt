package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import com.welnemex.android.paymentcard.model.DeliveryOption

/**
 * Selections are separate events; onSaveClicked is the step that persists them, and
 * onCancelClicked discards them.
 */
interface CardAlertSettingsCallbacks {
    /**
     * User chose [deliveryOption] for the alert setting they want to block
     */
    fun onBlockedSettingSelected(deliveryOption: DeliveryOption)

    /**
     * User chose [deliveryOption] for the alert setting they want to be notified for
     */
    fun onNotifySettingSelected(deliveryOption: DeliveryOption)

    /**
     * User clicked save to persist their choices.
     */
    fun onSaveClicked()

    /**
     * User clicked cancel.
     */
    fun onCancelClicked()
}
