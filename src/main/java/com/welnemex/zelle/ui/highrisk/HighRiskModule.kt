/*
 * Registers a Kodein module that binds one singleton ViewModelProvider.Factory under the
 * "StepQualifier" tag. The factory builds HighRiskViewModel from three use cases created inline,
 * with every other dependency resolved from the container.
 */
package com.welnemex.zelle.ui.highrisk

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.highrisk.domain.CheckHighRiskUseCase
import com.welnemex.zelle.core.highrisk.domain.GetUsernameUseCase
import com.welnemex.zelle.core.highrisk.domain.RequestHighRiskUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun highRiskModule() = Kodein.Module {

    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            // The positional instance() calls are matched by inferred type, so their order must
            // follow HighRiskViewModel's constructor parameters.
            HighRiskViewModel(
                instance(),
                CheckHighRiskUseCase(
                    instance(),
                    instance()
                ),
                GetUsernameUseCase(
                    instance()
                ),
                RequestHighRiskUseCase(
                    instance(),
                    instance()
                ),
                instance(),
                instance()
            )
        }
    }
}
