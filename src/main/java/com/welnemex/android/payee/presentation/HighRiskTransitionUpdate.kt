/*
 * Applies a high-risk view transition by storing the transition's resulting state; the
 * checking-authorization flag is on only when the transition's action is CheckAuthorization and
 * off for any other action.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.highrisk.ui.legacy.HighRiskViewAction
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState

internal class HighRiskTransitionUpdate(private val transition: HighRiskViewState.Transition): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        val checkAuthorization = transition.action is HighRiskViewAction.CheckAuthorization
        return state.copy(
            showCheckingAuth = checkAuthorization,
            highRiskState = transition.state
        )
    }
}
