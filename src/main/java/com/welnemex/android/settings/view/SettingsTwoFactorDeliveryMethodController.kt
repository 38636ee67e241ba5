/*
 * Turns the delivery-method list into one row model per entry and gives each row the shared click
 * callback. The data starts as an empty list, so no rows exist until the dialog assigns state.
 */
package com.welnemex.android.settings.view

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.settings.presentation.security.RenderableDeliveryMethod

internal class SettingsTwoFactorDeliveryMethodController(
	private val clickListener: (Pair<DeliveryMethod, TwoFactorEnrolledMethod>) -> Unit,
) : RecyclerController() {

	var data: List<RenderableDeliveryMethod>
			by RebuildProperty(emptyList())

	override fun createModels(): List<RecyclerModel<*>> {
		// The row id is the item's toString(), so items with the same string form share an id.
		return data.map { item ->
			SettingsTwoFactorDeliveryMethodItemModel(item, clickListener).id(item.toString())
		}
	}
}
