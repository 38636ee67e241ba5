/*
 * Receives the locations view's user actions, and each selection passes the checkbox's checked
 * value at tap time.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

interface CardLocationsViewCallbacks {
    fun onInternationalNotifySelected(isChecked: Boolean)
    fun onInternationalBlockSelected(isChecked: Boolean)
    fun onSaveClicked()
    fun onCancelClicked()
}
