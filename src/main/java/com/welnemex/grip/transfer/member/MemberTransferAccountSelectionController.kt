/*
 * Maps the account list to row models, marking the one that equals selectedAccount, and gives each
 * row an id from its account number.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class MemberTransferAccountSelectionController : RecyclerController() {
    var data: List<DisplayMemberTransferAccount> by RebuildProperty(emptyList())

    var selectedAccount: DisplayMemberTransferAccount? by RebuildProperty(null)

    /**
     * Must be set before models are created, since createModels reads it and an unset lateinit
     * throws.
     */
    lateinit var clickListener: (DisplayMemberTransferAccount) -> Unit

    override fun createModels(): List<RecyclerModel<*>> =
        data.map { account ->
            MemberTransferAccountRecyclerModel(
                account,
                account == selectedAccount,
                clickListener,
            ).id(MEMBER_ACCOUNT_SELECTION_DOMAIN, account.number.number)
        }

    companion object {
        private const val MEMBER_ACCOUNT_SELECTION_DOMAIN =
            "memberAccountSelectionDomain"
    }
}
