/*
 * Builds the flat list of recycler models for an institution's account settings screen from three
 * properties that are delegated to RebuildProperty. The callbacks given to the constructor are
 * passed on unchanged to the rows that use them. createModels reads the properties in a fixed
 * order: an optional running-balance header, then a divider and a settings row for each account,
 * then an optional add-external-account footer.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.RowAddExternalTransferAccountBinding
import com.welnemex.android.settings.databinding.RowRunningBalanceBinding

/**
 * RecyclerController responsible for showing the settings for an institution's accounts.
 */
class InstitutionAccountController(
  private val onRenameAccountClickListener: (AccountId) -> Unit,
  private val onShowInAppToggledListener: (AccountId, Boolean) -> Unit,
  private val onShowBalanceAndActivityToggledListener: (AccountId, Boolean) -> Unit,
  private val onLowBalanceToggledListener: (AccountId, Boolean) -> Unit,
  private val onLowBalanceThresholdChangedListener: (AccountId, String) -> Unit,
  private val onAlertManagementClickListener: (AccountId) -> Unit,
  private val onDocumentEnrollmentClickListener: (AccountId) -> Unit,
  private val onDocumentLinkClickListener: (AccountId) -> Unit,
  private val onOverdraftProtectionLinkClickListener: (AccountId) -> Unit,
  private val onShowRunningBalanceChangedListener: (Boolean) -> Unit,
  private val onAddExternalTransferAccountClickListener: () -> Unit,
) : RecyclerController() {

  /**
   * The order of this list sets the order of the account rows. Each entry adds two models, so 3
   * accounts give 6 models between the header and the footer.
   */
  var accountSettings: List<AccountSettings> by RebuildProperty(emptyList())
  var institutionLevelAccountSettings: InstitutionLevelAccountSettings? by RebuildProperty(null)
  /**
   * An account with no entry here gets a null alert state in its row.
   */
  var alertManagementState: Map<AccountId, AccountAlertState> by RebuildProperty(emptyMap())

  /**
   * listOfNotNull drops a missing header or footer. The spread account models are never null, so
   * every account keeps its row.
   */
  override fun createModels(): List<RecyclerModel<*>> = listOfNotNull(
    runningBalanceModel(),
    *accountModels().toTypedArray(),
    addExternalTransferAccountModel(),
  )

  /**
   * The header is shown only when the institution settings exist and running balance is Available.
   * Its enabled flag gives the toggle's starting value.
   */
  private fun runningBalanceModel(): RecyclerModel<out ViewBindingRecyclerHolder<RowRunningBalanceBinding>>? =
    when (val setting = institutionLevelAccountSettings?.runningBalanceSetting) {
      is RunningBalanceSetting.Available ->
        ShowRunningBalanceRecyclerModel(
          runningBalanceEnabled = setting.enabled,
          onShowRunningBalanceChangedListener = onShowRunningBalanceChangedListener,
        )
          .id(RUNNING_BALANCE_HEADER)

      RunningBalanceSetting.NotAvailable -> null

      null -> null
    }

  /**
   * Each divider id pairs the ACCOUNT_DIVIDER domain with the account id. The row beside it uses
   * the account id alone, which keeps the two ids apart.
   */
  private fun accountModels(): List<RecyclerModel<out RecyclerHolder>> = buildList {
    accountSettings.forEach { settings ->
      addAll(
        listOf(
          SingleViewEpoxyModel(R.layout.row_account_divider).id(ACCOUNT_DIVIDER_DOMAIN, settings.accountId.id),
          InstitutionAccountRecyclerModel(
            settings.accountId,
            settings,
            alertManagementState[settings.accountId],
            onRenameAccountClickListener,
            onShowInAppToggledListener,
            onShowBalanceAndActivityToggledListener,
            onLowBalanceToggledListener,
            onLowBalanceThresholdChangedListener,
            onAlertManagementClickListener,
            onDocumentEnrollmentClickListener,
            onDocumentLinkClickListener,
            onOverdraftProtectionLinkClickListener
          ).id(settings.accountId.id)
        )
      )
    }
  }

  /**
   * The footer is shown only when addExternalTransferAccountsEnabled is exactly true, so null
   * settings hide it. With 3 accounts, the row gets 3 as the count for its plural message.
   */
  private fun addExternalTransferAccountModel(): RecyclerModel<out ViewBindingRecyclerHolder<RowAddExternalTransferAccountBinding>>? =
    AddExternalTransferAccountRecyclerModel(
      onAddExternalTransferAccountClickListener,
      accountSettings.size,
    )
      .id(ADD_ETA_FOOTER)
      .takeIf { institutionLevelAccountSettings?.addExternalTransferAccountsEnabled == true }

  /**
   * These fixed ids give the header and the footer the same identity on every rebuild.
   */
  companion object {
    private const val ACCOUNT_DIVIDER_DOMAIN = "ACCOUNT_DIVIDER"
    private const val RUNNING_BALANCE_HEADER = "HEADER"
    private const val ADD_ETA_FOOTER = "ADD_ETA_FOOTER"
  }
}
