/*
 * Immutable snapshot of end options, chosen option and frequency for the controller.
 */
package com.welnemex.grip.payment.process.end

data class PaymentEndSelectionData(val endOptions: List<EndOption>, val selectedEndOption: EndOption?, val selectedEndFrequency: Int?)
