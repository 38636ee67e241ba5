/*
 * Holds the authorization state as non-null live data that starts at NEEDS_CHECKED. Each method
 * replaces it with a fixed state, ignoring the current value, so the most recent call decides what
 * observers see.
 */
package com.welnemex.android.highrisk.ui.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData

class HighRiskAuthorizationViewModel : ViewModel() {

    val highRiskAuthorizationState = NonNullMutableLiveData(HighRiskAuthorizationState.NEEDS_CHECKED)

    fun authorize() {
        highRiskAuthorizationState.update { HighRiskAuthorizationState.AUTHORIZED }
    }

    fun deauthorize() {
        highRiskAuthorizationState.update { HighRiskAuthorizationState.UNAUTHORIZED }
    }

    /**
     * Locked, error and deauthorize all set UNAUTHORIZED, so observers of this state cannot tell
     * them apart.
     */
    fun locked() {
        highRiskAuthorizationState.update { HighRiskAuthorizationState.UNAUTHORIZED }
    }

    fun cancel() {
        highRiskAuthorizationState.update { HighRiskAuthorizationState.CANCELLED }
    }

    fun error() {
        highRiskAuthorizationState.update { HighRiskAuthorizationState.UNAUTHORIZED }
    }

    /**
     * Restores the starting value.
     */
    fun reset() {
        highRiskAuthorizationState.update { HighRiskAuthorizationState.NEEDS_CHECKED }
    }
}
