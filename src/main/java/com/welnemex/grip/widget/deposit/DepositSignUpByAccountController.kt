/*
 * Builds the list for deposit sign-up by account: a header with the sign-up message, one
 * selectable row per account, and a footer with a submit control. Both data and selection are
 * RebuildProperty delegates. createModels reads each of them once into a local, so a single pass
 * works from one consistent snapshot. Row clicks and submit clicks go to the listeners passed to
 * the constructor.
 */
package com.welnemex.grip.widget.deposit

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class DepositSignUpByAccountController(
  private val accountClickListener: (accountId: AccountId) -> Unit,
  private val submitClickListener: () -> Unit,
) : RecyclerController() {
  /** Deposit Sign up data  */
  var data: DepositSignUpByAccountData? by RebuildProperty(null)

  /** Accounts that have been selected for deposit signup by account  */
  var selection: Set<AccountId> by RebuildProperty(emptySet())

  public override fun createModels(): List<RecyclerModel<*>> {
    val localData = data
    val localSelection = selection

    // Without data the list is empty, including no header or footer.
    return if (localData == null) {
      emptyList()
    } else {
      buildList {
        DepositSignUpHeaderModel(localData.rdcSignUpMessage)
          .id(HEADER_ID)
          .let { listOf(it) }
          .let { addAll(it) }

        localData.accounts
          .map {
            DepositSignUpAccountModel(
              account = it,
              isSelected = localSelection.contains(it.id),
              listener = accountClickListener,
            )
              .id(ACCOUNT_DOMAIN, it.id.id)
          }
          .let { addAll(it) }

        DepositSignUpFooterModel(
          enabled = localSelection.isNotEmpty(),
          listener = submitClickListener,
        )
          .id(FOOTER_ID)
          .let { listOf(it) }
          .let { addAll(it) }
      }
    }
  }

  companion object {
    private const val ACCOUNT_DOMAIN = "ACCOUNTS"
    private const val HEADER_ID = "HEADER"
    private const val FOOTER_ID = "FOOTER"
  }
}
