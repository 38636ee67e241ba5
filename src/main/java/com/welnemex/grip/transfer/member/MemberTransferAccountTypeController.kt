/*
 * Turns a list of member transfer account types into one recycler row model each, marking the row
 * whose type equals selectedType. The data and the selection are held through RebuildProperty
 * delegates, and clickListener is passed unchanged to every row model.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.membertransfer.model.MemberTransferAccountType

class MemberTransferAccountTypeController : RecyclerController() {

    var data: List<MemberTransferAccountType> by RebuildProperty(emptyList())

    var selectedType: MemberTransferAccountType? by RebuildProperty(null)

    /**
     * Must be assigned before createModels runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var clickListener: (MemberTransferAccountType) -> Unit

    override fun createModels(): List<RecyclerModel<*>> {
        return data.map { type ->
            val isSelected = type == selectedType
            MemberTransferAccountTypeRecyclerModel(type, isSelected, clickListener).id(
                MEMBER_ACCOUNT_TYPE_SELECTION_DOMAIN,
                type.name
            )
        }
    }

    companion object {
        private const val MEMBER_ACCOUNT_TYPE_SELECTION_DOMAIN = "memberAccountTypeSelectionDomain"
    }
}
