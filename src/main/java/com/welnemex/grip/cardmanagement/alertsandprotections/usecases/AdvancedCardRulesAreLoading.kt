package com.welnemex.grip.cardmanagement.alertsandprotections.usecases

/**
 * Indicates a transient state where the card rules are still being fetched.
 */
object AdvancedCardRulesAreLoading
