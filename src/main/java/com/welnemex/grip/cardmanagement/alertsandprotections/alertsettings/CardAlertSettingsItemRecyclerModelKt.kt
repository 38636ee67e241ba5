/*
 * Declares an empty class with no members or behaviour.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

class CardAlertSettingsItemRecyclerModelKt
