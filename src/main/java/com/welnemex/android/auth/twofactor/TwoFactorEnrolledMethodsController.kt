/*
 * Turns the current list of enrolled-method items into recycler models in a fixed order: a header,
 * then one row per item, then a help button. Row and button clicks call the lambdas passed in by
 * the owning fragment, and the fragment sets data from each view state.
 */
package com.welnemex.android.auth.twofactor

import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.RenderableEnrolledAuthMethodItem
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodItemModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSelectionAuthHelpButton
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

internal class TwoFactorEnrolledMethodsController(
    private val itemClickListener: (TwoFactorEnrolledMethod) -> Unit,
    private val helpButtonClickListener: () -> Unit
) : RecyclerController() {

    companion object {
        const val HEADER_DOMAIN = "HeaderDomain"
        const val ITEM_DOMAIN = "itemDomain"
        const val HELP_BUTTON_DOMAIN = "helpButtonDomain"
    }

    /**
     * Starts empty, so until the first state arrives the list shows only the header and the help
     * button.
     */
    var data by RebuildProperty<List<RenderableEnrolledAuthMethodItem>>(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // With two items this yields four models; each row is keyed by its type plus ITEM_DOMAIN,
        // so items are expected to have distinct types.
        return listOf(
            SingleViewEpoxyModel(R.layout.two_factor_method_selection_header).id(
                HEADER_DOMAIN
            ),
        ) + data.map { item ->
            TwoFactorEnrolledAuthMethodItemModel(
                item = item,
                clickListener = itemClickListener,
            ).id(item.type.toString(), ITEM_DOMAIN)
        } +
            TwoFactorSelectionAuthHelpButton(helpButtonClickListener).id(HELP_BUTTON_DOMAIN)
    }
}
