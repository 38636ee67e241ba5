/*
 * Builds a Kodein module that binds a singleton ViewModelProvider.Factory, tagged "StepQualifier",
 * for SelectRecipientViewModel. The navigation args supply the graph id and the showRecents flag,
 * and the other dependencies are resolved from the container.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.domain.GetUserContactsUseCase
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * With allowSilentOverride false, rebinding the same type and tag elsewhere fails unless it is
 * declared as an explicit override.
 */
fun selectRecipientModule(args: ZelleDestinations.SelectRecipientFlow.Args) =
    Kodein.Module(allowSilentOverride = false, init = {
        bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
            viewModelFactory {
                // The contact use cases are built here rather than resolved from the container,
                // and only their own dependencies come from it.
                SelectRecipientViewModel(
                    navigationGraphId = args.scopedNavigationGraphId,
                    showRecents = args.showRecents,
                    dispatchers = instance(),
                    getUserContactsUseCase = GetUserContactsUseCase(
                        userIdStorage = instance(),
                        userContactDataSource = instance(),
                        getDeviceContactsUseCase = GetDeviceContactsUseCase(instance()),
                    ),
                    storeSelectedContactUseCase = instance(),
                    selectRecipientConfiguration = instance(),
                    navigation = instance(),
                )
            }
        }
    })
