/*
 * Turns one account's alerts into recycler models, creating one AlertModel per alert that shares
 * the account id and the click callback.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

internal class AccountAlertsListController(
    val accountId: String,
    val onAlertItemClicked: (Alert) -> Unit,
) : RecyclerController() {

    var data: List<Alert> by RebuildProperty(emptyList())

    /**
     * Models keep the order of data, and each model gets its alert's name as its id.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        data.map { alert ->
            AlertModel(alert, accountId, onAlertItemClicked).id(alert.name)
        }
}
