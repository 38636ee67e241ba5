/*
 * Builds one selectable row model per offset account and marks the row whose account equals
 * selectedAccount. Both properties are declared with RebuildProperty, and each row passes taps on
 * to clickListener.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class OffsetAccountSelectionController(
    val clickListener: (AchOffsetAccount) -> Unit
) : RecyclerController() {
    var accounts: List<AchOffsetAccount> by RebuildProperty(listOf())
    var selectedAccount: AchOffsetAccount? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Row ids combine the domain, pseudoName and accountNumber, so two accounts matching on
        // both would share an id. Selection uses equals, so an equal copy of the account still
        // counts as selected.
        return accounts.map { account ->
            OffsetAccountSelectionModel(
                account,
                account == selectedAccount,
                clickListener
            ).id(
                OFFSET_ACCOUNT_DOMAIN,
                account.pseudoName,
                account.accountNumber
            )
        }
    }

    companion object {
        const val OFFSET_ACCOUNT_DOMAIN = "offsetAccountDomain"
    }
}
