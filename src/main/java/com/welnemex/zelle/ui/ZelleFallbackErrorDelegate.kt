/*
 * Builds a shared handler that turns selected ZelleError values into navigation on the given
 * NavigationLiveEvent. The returned lambda captures the storage and navigation event, and each
 * call issues at most one navigate call. NOT_ENROLLED_WITH_ZELLE also clears the stored enrollment
 * status before navigating. Errors outside the five listed cases fall through and do nothing.
 */
package com.welnemex.zelle.ui

import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.network.error.ZelleError
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

fun fallbackErrorDelegate(statusStorage: EnrollmentStatusStorage, navigation: NavigationLiveEvent): (ZelleError) -> Unit {
    return { error: ZelleError ->
        when (error) {
            ZelleError.ATTEMPTED_CALL_WITHOUT_ABILITY -> navigation.navigate(NavDslDirection(
                actionId = ZelleDestinations.MainFlow.close,
                args = EmptyArgs
            ))
            // Terms and conditions receive the destination's own pop value as their argument.
            ZelleError.DISCLOSURE_ACCEPTANCE_REQUIRED -> navigation.navigate(NavDslDirection(
                actionId = ZelleDestinations.MainFlow.toTermsAndConditions,
                args = ZelleDestinations.MainFlow.TermsAndConditions.Args(
                    ZelleDestinations.MainFlow.TermsAndConditions.pop
                )
            ))
            ZelleError.NOT_ENROLLED_WITH_ZELLE -> {
                // The status is cleared before the reset direction is sent, so storage is already
                // empty by the time navigation is requested.
                statusStorage.clearEnrollmentStatus()
                navigation.navigate(NavDslDirection(
                    actionId = ZelleDestinations.MainFlow.reset,
                    args = ZelleDestinations.MainFlow.Args(ZelleActions.shortcutToActivity())
                ))
            }
            ZelleError.TOO_MANY_ATTEMPTS -> navigation.navigate(NavDslDirection(
                actionId = ZelleDestinations.MainFlow.toTooManyAttemptsError,
                args = ZelleDestinations.MainFlow.TooManyAttemptsError.Args
            ))
            ZelleError.SERVICE_UNAVAILABLE -> navigation.navigate(NavDslDirection(
                actionId = ZelleDestinations.MainFlow.toServiceUnavailableError,
                args = ZelleDestinations.MainFlow.ServiceUnavailableError.Args
            ))
            else -> Unit
        }
    }
}
