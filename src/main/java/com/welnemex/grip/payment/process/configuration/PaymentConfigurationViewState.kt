/*
 * Lists every value the controller reads to build its rows: the texts, the disabled flags and the
 * show flags for the optional sections. Details, secondary texts and disclaimers are nullable, and
 * the controller leaves out a disclaimer row whose value is null.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider

interface PaymentConfigurationViewState {

    val accountNameText: StringProvider
    val accountNumber: StringProvider
    val formattedAmount: String
    val showAccountAsDisabled: Boolean
    /**
     * Whether a row shows depends only on its show flag, and its texts are still required even
     * when the row is hidden.
     */
    val showFrequencyOption: Boolean
    val showFrequencyAsDisabled: Boolean
    val frequencyPrimaryText: StringProvider
    val frequencyDetails: StringProvider?
    val showDateOption: Boolean
    val dateLabel: StringProvider
    val date: StringProvider
    val dateDetails: StringProvider?
    val showEndOnOption: Boolean
    val endsOn: StringProvider
    val showNoteOption: Boolean
    val notesPrimaryText: StringProvider
    val notesSecondaryText: StringProvider?
    val showOptionsButton: Boolean
    val optionsLabel: StringProvider
    val submissionButtonText: StringProvider
    val submissionEnabled: Boolean
    val serviceFeeDisclaimer: StringProvider?
    val paymentDetailsDisclaimer: StringProvider?
}
