/*
 * Maps the current list of institution link cards to recycler rows, one row per card. Each row
 * takes the card's account id as its id and shares one click callback.
 */
package com.welnemex.grip.institution.cardselection

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.institutionlink.model.InstitutionLinkCard

class InstitutionLinkCardController(
    private val clickListener: (AccountId) -> Unit
) : RecyclerController() {

    var cards by RebuildProperty(emptyList<InstitutionLinkCard>())

    override fun createModels(): List<RecyclerModel<*>> = cards.map {
        InstitutionLinkCardRecyclerModel(it, clickListener).id(it.accountId.id)
    }
}
