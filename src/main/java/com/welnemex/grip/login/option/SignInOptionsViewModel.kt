/*
 * Slice of the sign-in view model the options step uses: observable state plus pick and submit
 * actions.
 */
package com.welnemex.grip.login.option

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.signin.model.LoginOption

interface SignInOptionsViewModel {
    val viewState: NonNullMutableLiveData<out SignInOptionsViewState>

    fun onOptionSelected(option: LoginOption)
    fun onSubmitOption()
}
