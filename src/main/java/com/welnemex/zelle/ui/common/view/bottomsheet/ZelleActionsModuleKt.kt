/*
 * Supplies a Kodein module that binds a view-model factory for the Zelle actions bottom sheet,
 * tied to one account id. The factory builds a ZelleActionsViewModel from container instances plus
 * two enrollment-status use cases.
 */
package com.welnemex.zelle.ui.common.view.bottomsheet

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.enrollment.domain.GetCachedEnrollmentStatusUseCase
import com.welnemex.zelle.core.enrollment.domain.GetEnrollmentStatusUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun zelleActionsModule(accountId: String?) = Kodein.Module {
    // A provider binding makes a new factory on each lookup; callers must ask with the same
    // "FlowQualifier" tag.
    bind<ViewModelProvider.Factory>("FlowQualifier") with provider {
        viewModelFactory {
            // accountId is passed as given, null included; each instance() is resolved by type
            // from the container.
            ZelleActionsViewModel(
                instance(),
                accountId,
                GetCachedEnrollmentStatusUseCase(instance()),
                GetEnrollmentStatusUseCase(instance(), instance(), instance()),
                instance()
            )
        }
    }
}
