/*
 * Binds one institution account's settings to a recycler row: account name and masked number,
 * visibility toggles, document enrollment, optional document and overdraft links, and either a
 * low-funds alert editor or an alert-management entry. The model holds immutable settings plus
 * callbacks. It never changes its own state; every click or edit reports the requested value
 * through a listener with the account id. Each bind rewrites visibility, text, enabled state and
 * listeners, so a recycled row keeps nothing from the account it showed before. The low-funds
 * input is the only view that stores state on itself: its current text watcher, kept in its tag.
 */
package com.welnemex.android.settings.presentation.account

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isVisible

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountDocumentsStatus
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.common.ui.R as UiR
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.settings.databinding.RowInstitutionAccountBinding

/**
 * As a data class, equality covers the listener lambdas too, so two models with the same settings
 * but different callback instances are not equal.
 */
data class InstitutionAccountRecyclerModel(
    val accountId: AccountId,
    val accountSettings: AccountSettings,
    val accountAlertState: AccountAlertState?,
    val onRenameAccountClickListener: (AccountId) -> Unit,
    val onShowInAppToggledListener: (AccountId, Boolean) -> Unit,
    val onShowBalanceAndActivityToggledListener: (AccountId, Boolean) -> Unit,
    val onLowBalanceToggledListener: (AccountId, Boolean) -> Unit,
    val onLowBalanceThresholdChangedListener: (AccountId, String) -> Unit,
    val onAlertManagementClickListener: (AccountId) -> Unit,
    val onDocumentEnrollmentClickListener: (AccountId) -> Unit,
    val onDocumentLinkClickListener: (AccountId) -> Unit,
    val onOverdraftProtectionLinkClickListener: (AccountId) -> Unit,
) : ViewBindingRecyclerModel<RowInstitutionAccountBinding>(RowInstitutionAccountBinding::inflate) {
    /**
     * The render steps touch separate views, so their order does not matter. Together they must
     * cover every view, because the holder may still show an earlier account.
     */
    override fun bind(holder: ViewBindingRecyclerHolder<RowInstitutionAccountBinding>) {
        holder.views.renderAccountInfo()
        holder.views.renderShowInApp()
        holder.views.renderShowBalanceAndActivity()
        holder.views.renderDocumentEnrollment()
        holder.views.renderAlertState()
        holder.views.renderDocumentLink()
        holder.views.renderOverdraftLink()
    }

    private fun RowInstitutionAccountBinding.renderAccountInfo() {
        accountName.text = accountSettings.accountName
        // The raw account number is never put on screen; only the masked form from
        // AccountFormatting is shown.
        accountNumber.text = AccountFormatting.maskAccountNumber(accountSettings.accountNumber)
        renameAccount.setOnSingleClickListener {
            onRenameAccountClickListener(accountId)
        }
        // The click listener is attached even when the button is hidden, so visibility alone
        // controls whether renaming is possible.
        renameAccount.isVisible = accountSettings.canRenameAccount
        renameAccount.contentDescription = "${root.context.getString(UiR.string.rename)} ${accountSettings.accountName}"
    }

    private fun RowInstitutionAccountBinding.renderShowInApp() {
        showInAppRow.setOnClickListener {
            // The toggle is not flipped here. The listener gets the inverse of the current
            // setting, and the switch changes only when a new model arrives with updated settings.
            onShowInAppToggledListener(accountId, !accountSettings.showAccountInApp)
        }
        showInAppLabel.contentDescription = root.context.getString(UiR.string.show_account_name_in_app, accountSettings.accountName)
        showInAppToggle.isChecked = accountSettings.showAccountInApp
    }

    private fun RowInstitutionAccountBinding.renderShowBalanceAndActivity() {
        // Balance and activity can only be changed while the account is shown in the app. The row
        // is disabled otherwise, but its switch still shows the stored value.
        showBalanceAndActivityRow.isEnabled = accountSettings.showAccountInApp
        showBalanceAndActivityRow.setOnClickListener {
            onShowBalanceAndActivityToggledListener(accountId, !accountSettings.showAccountBalanceAndActivity)
        }
        showBalanceAndActivityLabel.contentDescription = root.context.getString(UiR.string.show_account_name_balance_activity, accountSettings.accountName)
        showBalanceAndActivityToggle.isChecked = accountSettings.showAccountBalanceAndActivity
    }

    private fun RowInstitutionAccountBinding.renderDocumentLink() {
        // When the link is null the row is hidden and the label text below becomes null, which
        // clears any text from a previous account.
        documentLinkRow.isVisible = accountSettings.documentsLink != null
        documentLinkRow.setOnClickListener {
            onDocumentLinkClickListener(accountId)
        }
        documentLinkLabel.text = accountSettings.documentsLink?.text
    }

    private fun RowInstitutionAccountBinding.renderOverdraftLink() {
        overdraftProtectionLinkRow.isVisible = accountSettings.overdraftProtectionLink != null
        overdraftProtectionLinkRow.setOnClickListener {
            onOverdraftProtectionLinkClickListener(accountId)
        }
        overdraftProtectionLinkLabel.text = accountSettings.overdraftProtectionLink?.title
    }

    private fun RowInstitutionAccountBinding.renderDocumentEnrollment() {
        val enrollmentState = accountSettings.documentsStatus
        // Enrolled and NotEnrolled both show the row; only NotAvailable hides it.
        documentEnrollmentRow.isVisible = enrollmentState != AccountDocumentsStatus.NotAvailable
        documentEnrollmentRow.setOnClickListener {
            onDocumentEnrollmentClickListener(accountId)
        }

        // An enrolled account shows its own status text next to a button reading the enrolled
        // string. A not-enrolled account shows its text next to the enroll string.
        documentEnrollmentLabel.text = when (enrollmentState) {
            is AccountDocumentsStatus.Enrolled -> enrollmentState.text
            is AccountDocumentsStatus.NotEnrolled -> enrollmentState.text
            AccountDocumentsStatus.NotAvailable -> ""
        }

        // The NotAvailable branches set empty text even though the row is hidden, which keeps
        // these when expressions exhaustive.
        documentEnrollmentButton.text = when (enrollmentState) {
            is AccountDocumentsStatus.Enrolled -> root.context.resources.getString(UiR.string.enrolled)
            is AccountDocumentsStatus.NotEnrolled -> root.context.resources.getString(UiR.string.enroll)
            AccountDocumentsStatus.NotAvailable -> ""
        }
    }

    private fun RowInstitutionAccountBinding.renderAlertState() {
        val alertFeature = accountSettings.alertFeature
        // Exactly one of the two alert layouts is shown, and the branch sets the visibility of
        // both the low-funds rows and the management row.
        when (alertFeature) {
            is AccountAlertFeature.LowFundsAlert -> {
                lowFundsToggleRow.isVisible = true
                // The amount row appears only while the alert is enabled. For example,
                // lowFundsAlertEnabled = false shows just the toggle row.
                lowFundsAmountRow.isVisible = alertFeature.lowFundsAlertEnabled
                alertManagementRow.isVisible = false

                lowFundsToggleLabel.contentDescription = root.context.getString(UiR.string.alert_if_account_name_below, accountSettings.accountName)
                lowFundsToggleToggle.isChecked = alertFeature.lowFundsAlertEnabled
                lowFundsToggleRow.setOnClickListener {
                    // The lambda captures alertFeature from this bind, so a click sends the
                    // inverse of the state at bind time, not of what the switch shows.
                    onLowBalanceToggledListener(accountId, !alertFeature.lowFundsAlertEnabled)
                }
                lowFundsToggleRow.isEnabled = accountSettings.showAccountInApp
                (lowFundsAmountInput.tag as? TextWatcher)?.let { lowFundsAmountInput.removeTextChangedListener(it) }
                // Setting the text between removing the old watcher and adding the new one keeps
                // this programmatic update from reaching onLowBalanceThresholdChangedListener.
                lowFundsAmountInput.setTextIfChangedAndSetCursorAtEnd(alertFeature.lowFundsAlertThreshold)
                lowFundsAmountInput.addTextChangedListener(
                    object : TextWatcher {
                        // The watcher stores itself in the input's tag. The next bind of this view
                        // can then find and remove it, rather than stacking watchers that would
                        // report edits for earlier accounts.
                        init { lowFundsAmountInput.tag = this }
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(editable: Editable?) {
                            // Every edit sends the raw text with no parsing. Typing "25" into an
                            // empty field reports "2" and then "25".
                            onLowBalanceThresholdChangedListener(accountId, editable.toString())
                        }
                    }
                )

                // Like the toggle row, the amount row is disabled while the account is not shown
                // in the app.
                lowFundsAmountRow.isEnabled = accountSettings.showAccountInApp
            }
            AccountAlertFeature.AlertManagement -> {
                lowFundsToggleRow.isVisible = false
                lowFundsAmountRow.isVisible = false
                alertManagementRow.isVisible = true
                alertManagementRow.setOnClickListener {
                    onAlertManagementClickListener(accountId)
                }

                // accountAlertState is nullable and separate from alertFeature. It only matters in
                // this branch, where it drives the caption, the spinner and whether the row is
                // clickable.
                when (accountAlertState) {
                    AccountAlertState.Loading -> {
                        alertManagementProgress.isVisible = true
                        alertManagementRow.isEnabled = false
                        // While loading, the row is disabled so the management listener cannot
                        // fire.
                        alertManagementCaption.setText(UiR.string.loading_ellipses)
                    }

                    is AccountAlertState.ActiveAlerts -> {
                        alertManagementProgress.isVisible = false
                        alertManagementRow.isEnabled = true
                        // The spoken text puts the account name before the count, so rows for
                        // different accounts sound distinct.
                        alertManagementCaption.contentDescription = "${accountSettings.accountName} ${
                            root.context.resources.getString(UiR.string.active_alerts, accountAlertState.count)
                        }"
                        alertManagementCaption.text = root.context.resources.getString(UiR.string.active_alerts, accountAlertState.count)
                    }

                    AccountAlertState.Edit -> {
                        alertManagementProgress.isVisible = false
                        alertManagementRow.isEnabled = true
                        alertManagementCaption.contentDescription = root.context.getString(UiR.string.edit_account_name_alerts, accountSettings.accountName)
                        alertManagementCaption.setText(UiR.string.edit)
                    }

                    AccountAlertState.NotAvailable -> {
                        alertManagementProgress.isVisible = false
                        // NotAvailable keeps the row visible but disabled, unlike Hidden, which
                        // removes it.
                        alertManagementRow.isEnabled = false
                        alertManagementCaption.contentDescription = root.context.getString(UiR.string.account_name_alerts_not_available_with_parenthesis, accountSettings.accountName)
                        alertManagementCaption.setText(UiR.string.not_available_with_parenthesis)
                    }

                    // A null state is treated like Hidden. The caption and spinner keep their
                    // previous values, but the row is not visible.
                    AccountAlertState.Hidden,
                    null,
                    -> alertManagementRow.isVisible = false
                }
            }
        }
    }
}
