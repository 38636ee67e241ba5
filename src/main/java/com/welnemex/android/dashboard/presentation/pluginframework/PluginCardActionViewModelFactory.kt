/*
 * Makes one ViewModelProvider.Factory per link value, so each plugin card's view model gets its
 * own Either along with the shared use case.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase
import com.welnemex.android.institution.model.InstitutionLinkId

class PluginCardActionViewModelFactory(
    private val observePluginCardActionUrlUseCase: ObservePluginCardActionUrlUseCase,
) {
    /**
     * The Either is passed through as given and is read only when getActionUrl runs.
     */
    fun create(linkData: Either<String, InstitutionLinkId>): ViewModelProvider.Factory =
        viewModelFactory {
            PluginCardActionViewModel(
                observePluginCardActionUrlUseCase,
                linkData
            )
        }
}
