/*
 * Builds a Kodein module tied to one request id. It binds a single flow storage seeded with that
 * id. It also binds a HighRiskNavigation whose forward step goes to the accept-request review and
 * whose back step pops the accept-request flow.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.highrisk.HighRiskNavigation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun acceptRequestModule(requestId: RequestId) = Kodein.Module {
    // Because this is a singleton, every resolver in the container shares one storage, and so one
    // state, for this request.
    bind<AcceptRequestFlowStorage>() with singleton {
        AcceptRequestFlowStorage(requestConfirmationId = requestId)
    }
    bind<HighRiskNavigation>() with singleton {
        object : HighRiskNavigation {
            override fun navigateForward(navigationLiveEvent: NavigationLiveEvent) {
                // Forward goes from the high-risk step to Review, whose Args take no values.
                navigationLiveEvent.navigate(NavDslDirection(
                    actionId = ZelleDestinations.MainFlow.AcceptRequestFlow.AcceptRequestHighRisk.toReview,
                    args = ZelleDestinations.MainFlow.AcceptRequestFlow.Review.Args
                ))
            }

            override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                // Back pops the whole accept-request flow and passes empty arguments.
                navigationLiveEvent.navigate(NavDslDirection(
                    actionId = ZelleDestinations.MainFlow.AcceptRequestFlow.pop,
                    args = EmptyArgs
                ))
            }
        }
    }
}
