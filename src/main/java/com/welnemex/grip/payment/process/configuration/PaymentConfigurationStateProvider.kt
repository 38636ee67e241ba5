/*
 * Exposes one payment-configuration view state for readers to get.
 */
package com.welnemex.grip.payment.process.configuration

interface PaymentConfigurationStateProvider {
    val paymentConfigurationState: PaymentConfigurationViewState
}
