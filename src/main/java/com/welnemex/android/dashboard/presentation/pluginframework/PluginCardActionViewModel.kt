/*
 * Resolves the URL for a plugin card's action and publishes it as view state, starting from
 * pending. getActionUrl publishes a ready string (Left) at once. An institution link id (Right) is
 * handed to the use case, whose callback maps Success to a success state and any other result to
 * the error state. The use case is cleared when the view model is.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult

class PluginCardActionViewModel(
    private val observePluginCardActionUrlUseCase: ObservePluginCardActionUrlUseCase,
    private val linkData: Either<String, InstitutionLinkId>,
) : ViewModel() {
    val viewState =
        NonNullMutableLiveData<PluginCardActionViewState>(PluginCardActionViewState.PendingGetActionUrl)

    fun getActionUrl() {
        // The Left side already holds the URL, so no use case call is made for it.
        when (linkData) {
            is Either.Left -> {
                viewState.value = PluginCardActionViewState.SuccessGetActionUrl(linkData.value)
            }

            is Either.Right -> {
                getInstitutionLinkUrl(linkData.value)
            }
        }

    }

    private fun getInstitutionLinkUrl(institutionLinkId: InstitutionLinkId) {
        // Every result other than Success, whatever its type, ends in ErrorGetActionUrl.
        observePluginCardActionUrlUseCase.execute(institutionLinkId.id) { response ->
            if (response is InstitutionLinkUrlResult.Success) {
                viewState.value = PluginCardActionViewState.SuccessGetActionUrl(response.url)
            } else {
                viewState.value = PluginCardActionViewState.ErrorGetActionUrl
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the use case together with this view model, so its work is tied to the view
        // model's lifetime.
        observePluginCardActionUrlUseCase.clear()
    }
}
