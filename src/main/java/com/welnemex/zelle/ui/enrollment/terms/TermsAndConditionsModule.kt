/*
 * Builds a Kodein module supplying the terms screen's ViewModel factory; the navigation action id
 * comes from the caller, all other dependencies from the container.
 */
package com.welnemex.zelle.ui.enrollment.terms

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.common.domain.AcceptDisclosure
import com.welnemex.zelle.core.common.domain.GetLatestDisclosure
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

internal fun termsAndConditionsModule(navigationActionId: Int): Kodein.Module {
    // A binding that clashes with an existing one fails rather than silently replacing it.
    return Kodein.Module(allowSilentOverride = false) {
        // A provider, so each lookup of this tagged factory builds a new one.
        bind<ViewModelProvider.Factory>("FlowQualifier") with provider {
            viewModelFactory {
                TermsAndConditionsViewModel(
                        dispatchers = instance(),
                        getLatestDisclosure = GetLatestDisclosure(instance(), instance()),
                        acceptDisclosure = AcceptDisclosure(instance(), instance()),
                        navigationActionId = navigationActionId,
                        navigation = instance())
            }
        }
    }
}
