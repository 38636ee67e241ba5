/*
 * Read-only state for the end selection list; render reads every field except selectedEndDate.
 */
package com.welnemex.grip.payment.process.end

import org.joda.time.LocalDate

interface PaymentEndSelectionViewState {
    val selectedEndOption: EndOption?
    val selectedEndFrequency: Int?
    val selectedEndDate: LocalDate?
    val endOptions: List<EndOption>
    val showEndFrequencySubmissionContainer: Boolean
}
