/*
 * Holds the dependencies shared by every alert details screen and, for a given alert id, builds a
 * ViewModelProvider.Factory whose lambda constructs the view model with that id.
 */
package com.welnemex.android.message.presentation.alertdetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

@Suppress("LongParameterList")
class AlertDetailsViewModelFactory(
    private val observeAlertDetailsViewStateUseCase: ObserveAlertDetailsViewStateUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call captures its own alertId, so a new factory is needed for each alert; the
     * dependencies are passed through unchanged.
     */
    fun create(alertId: AlertId): ViewModelProvider.Factory = viewModelFactory {
        AlertDetailsViewModel(
            alertId,
            observeAlertDetailsViewStateUseCase,
            markAlertAsReadUseCase,
            deleteAlertsUseCase,
            dispatchers
        )
    }
}
