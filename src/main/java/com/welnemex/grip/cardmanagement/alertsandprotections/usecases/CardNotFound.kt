/*
 * Marker for a requested card that the card source did not have.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.usecases

object CardNotFound
