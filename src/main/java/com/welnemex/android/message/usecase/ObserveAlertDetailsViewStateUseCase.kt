/*
 * Turns one stored alert into a view state stream. Each emission maps a missing alert to null.
 * Otherwise the alert is wrapped together with its parsed deep link.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveAlertDetailsViewStateUseCase(
    private val alertDataSource: AlertLocalDataSource
) {

    fun observe(input: AlertId): Flow<AlertDetailsViewState?> {
        return alertDataSource.observeAlert(input)
            .map {
                it?.let {
                    // The stored link is parsed with a leading slash, so "x" becomes "/x". A null
                    // link or a failed parse leaves deepLink null, and the view state is still
                    // emitted.
                    val deepLink = it.deepLink?.run {
                        parseDeepLink("/$this")?.orNull()
                    }
                    AlertDetailsViewState(it, deepLink)
                }
            }
    }

}
