/*
 * Holds the immutable state the document enrollment screen renders: institution settings,
 * notification choices, account labels, progress and dialog flags. The settings being edited are
 * either one list of per-account entries or one settings value for all accounts. The submit
 * button's label and enabled flag are computed once, when the state is built, from those settings
 * and the private startedForEnrollment flag.
 */
package com.welnemex.android.document.presentation

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.fold
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.document.R
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled

data class DocumentEnrollmentViewState(
    val institutionSettings: InstitutionDocumentsSettings,
    val notificationOptions: List<DocumentsNotificationSettings>,
    val accountSettings: Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>,
    val accountLabels: Map<AccountId, StringProvider>,
    val showingProgress: Boolean,
    val dialog: ConfirmationDialogViewState?,
    private val startedForEnrollment: Boolean
) {
    /**
     * startedForEnrollment true gives the save label, false gives enroll.
     */
    val submitButtonLabel = if (startedForEnrollment) R.string.save else R.string.enroll
    /**
     * Always enabled when startedForEnrollment is true; otherwise at least one per-account entry,
     * or the single all-accounts value, must be enrolled.
     */
    val submitButtonEnabled =
        startedForEnrollment || accountSettings.fold(
            { it.any(AccountDocumentsSettings::isEnrolled) },
            DocumentsSettings::isEnrolled
        )
}
