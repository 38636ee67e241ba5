package com.welnemex.grip.signin.welcome

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface SignInWelcomeViewModel {
    /**
     * Out-projected, so implementations can expose LiveData of any SignInWelcomeViewState subtype.
     */
    val viewState: NonNullMutableLiveData<out SignInWelcomeViewState>

    /**
     * Should be called when the user acknowledges that there has been an
     * error related to this View.
     */
    fun onErrorAcknowledged()
}
