/*
 * Marker for rules that were loaded but contain no entry for the requested card.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.usecases

object CardRuleNotFound
