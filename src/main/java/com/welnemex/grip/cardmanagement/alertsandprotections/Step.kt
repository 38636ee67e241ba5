/*
 * Names each step of the alerts and protections flow, LOADING among them.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

enum class Step {
    LOADING,
    MERCHANT_TYPES,
    TRANSACTION_TYPES,
    ALERT_SETTINGS,
    ALERTS_AND_PROTECTION,
    LOCATIONS,
    TRANSACTION_TYPE_DETAILS,
    MERCHANT_TYPE_DETAILS,
    SPENDING_LIMITS
}
