/*
 * Turns the user agreement list items into recycler models, one per item. Every model shares a
 * single click callback that receives the tapped item's agreement type. The items are held in a
 * RebuildProperty delegate that starts as an empty list.
 */
package com.welnemex.android.settings.view

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.useragreement.RenderableUserAgreementListItem

class UserAgreementListController(
    private val clickListener: (UserAgreementType) -> Unit
) : RecyclerController() {

    var data: List<RenderableUserAgreementListItem> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        return data.map {
            val model = UserAgreementListItemModel(
                item = it,
                clickListener = clickListener
            )
            // This when is the lambda's last expression, so it must cover every agreement type,
            // and the value id() returns is what goes into the list; each type maps to a fixed ID
            // of 1, 2 or 3.
            when (it.type) {
                UserAgreementType.Eula -> model.id(1L)
                is UserAgreementType.DocumentDisclosure -> model.id(2L)
                is UserAgreementType.PrivacyPolicy -> model.id(3L)
            }
        }
    }
}
