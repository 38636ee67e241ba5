/*
 * Holds one immutable snapshot of the institution account settings screen: Boolean flags for the
 * saving, link-loading and institution-deletion progress indicators, nullable dialog states for
 * the error, deletion-failure and deletion-confirmation dialogs, the nullable institution-level
 * and per-account settings, and a per-account map of alert states.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * As a data class, each change is made with copy(), which keeps the other fields, and equality
 * compares all nine fields.
 */
data class InstitutionAccountSettingsViewState(
    val showSavingAccounts: Boolean,
    val showLoadingLink: Boolean,
    val errorDialog: ConfirmationDialogViewState?,
    val institutionLevelAccountSettings: InstitutionLevelAccountSettings?,
    val accountSettings: List<AccountSettings>?,
    val accountAlertManagementStates: Map<AccountId, AccountAlertState>,
    val showDeleteInstitutionProgress: Boolean,
    val deleteInstitutionFailureDialog: ConfirmationDialogViewState?,
    val deleteInstitutionDialog: ConfirmationDialogViewState?,
)
