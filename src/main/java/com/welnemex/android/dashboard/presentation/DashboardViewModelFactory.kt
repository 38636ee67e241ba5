/*
 * Holds the use cases, the payment card service and the scheduler and dispatcher providers that
 * DashboardViewModel needs. It turns them into a ViewModelProvider.Factory through the shared
 * viewModelFactory helper. The owner builds this class once with its dependencies and calls create
 * when lifecycle code needs a factory.
 */
package com.welnemex.android.dashboard.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase
import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

class DashboardViewModelFactory(
    private val observeDashboardHeaderViewStateUseCase: ObserveDashboardHeaderViewStateUseCase,
    private val observeDashboardListViewStateUseCase: ObserveDashboardListViewStateUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val reportMarketingClickthroughUseCase: ReportMarketingClickthroughUseCase,
    private val observeWhenUserEncryptedIdChangesUseCase: ObserveWhenUserEncryptedIdChangesUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val paymentCardService: PaymentCardService,
    private val observePluginCardActionUrlUseCase: ObservePluginCardActionUrlUseCase,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Returns a new factory on each call. Because the lambda reads this class's fields, every
     * DashboardViewModel built through it receives these same dependency instances rather than new
     * ones.
     */
    fun create(): ViewModelProvider.Factory {
        return viewModelFactory {
            // Arguments are passed by position, so adding, removing or reordering a
            // DashboardViewModel constructor parameter needs the same change here.
            DashboardViewModel(
                observeDashboardHeaderViewStateUseCase,
                observeDashboardListViewStateUseCase,
                updateUserDashboardConfigurationUseCase,
                createNewConversationUseCase,
                reportMarketingClickthroughUseCase,
                observeWhenUserEncryptedIdChangesUseCase,
                observePrimaryInstitutionUseCase,
                paymentCardService,
                observePluginCardActionUrlUseCase,
                schedulers,
                dispatchers
            )
        }
    }
}
