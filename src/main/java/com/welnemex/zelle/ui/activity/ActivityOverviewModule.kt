/*
 * Declares a Kodein module whose tagged ViewModelProvider.Factory creates
 * ActivityOverviewViewModel, assembling its activity and device-contact use cases from injected
 * dependencies.
 */
package com.welnemex.zelle.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun activityOverviewModule() = Kodein.Module {
    // Provider binding yields a new factory on each retrieval; callers must request it with the
    // same tag to get this binding.
    bind<ViewModelProvider.Factory>(tag = "FlowQualifier") with provider {
        viewModelFactory {
            // Use cases are constructed inline here rather than resolved from the container.
            ActivityOverviewViewModel(
                dispatchers = instance(),
                getActivityUseCase = GetActivityUseCase(
                    service = instance(),
                    userIdStorage = instance()
                ),
                getDeviceContactsUseCase = GetDeviceContactsUseCase(
                    instance<DeviceContactStorage>()
                ),
                navigation = instance()
            )
        }
    }
}
