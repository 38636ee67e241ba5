/*
 * Exposes state and navigation for a screen that lists user agreements. On creation it subscribes
 * to the use case's stream and copies each emitted state into viewState. Item clicks become
 * navigation events: to the agreement screen for EULA and document disclosures, or to a custom tab
 * for the privacy policy URL. Factory wires the injected dependencies into a
 * ViewModelProvider.Factory.
 */
package com.welnemex.android.settings.presentation.useragreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class UserAgreementListViewModel(
    observeUserAgreementListViewStateUseCase: ObserveUserAgreementListViewStateUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with no items, so observers get a non-null state before the use case emits.
     */
    val viewState = NonNullMutableLiveData(UserAgreementListViewState(emptyList()))

    val navigation = NavigationLiveEvent()

    /**
     * Runs once per ViewModel; observeWithViewModel is given this ViewModel and the dispatchers,
     * and the callback replaces the whole state on each emission.
     */
    init {
        observeUserAgreementListViewStateUseCase
            .observe()
            .observeWithViewModel(this, dispatchers) {
                viewState.value = it
            }
    }

    /**
     * Eula and DocumentDisclosure share the same destination and args; only PrivacyPolicy goes to
     * a custom tab with its own URL.
     */
    fun onItemClicked(userAgreementType: UserAgreementType) {
        when (userAgreementType) {
            UserAgreementType.Eula ->
                navigation.navigate(
                    SettingsDestinations.UserAgreementList.toUserAgreement,
                    SettingsDestinations.UserAgreement.Args(userAgreementType),
                )
            is UserAgreementType.DocumentDisclosure ->
                navigation.navigate(
                    SettingsDestinations.UserAgreementList.toUserAgreement,
                    SettingsDestinations.UserAgreement.Args(userAgreementType),
                )
            is UserAgreementType.PrivacyPolicy ->
                navigation.navigate(
                    SettingsDestinations.UserAgreementList.toCustomTab,
                    CommonDestinations.CustomTab.Args(
                        userAgreementType.privacyPolicyUrl,
                    ),
                )
        }
    }

    class Factory(
        private val observeUserAgreementListViewStateUseCase: ObserveUserAgreementListViewStateUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * Each call returns a new factory whose lambda constructs the ViewModel with the stored
         * dependencies.
         */
        fun create(): ViewModelProvider.Factory =
            viewModelFactory {
                UserAgreementListViewModel(
                    observeUserAgreementListViewStateUseCase,
                    dispatchers,
                )
            }
    }
}
