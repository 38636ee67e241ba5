/*
 * Holds the shared collaborators for the passcode screen and turns them into a
 * ViewModelProvider.Factory that constructs a PasscodeViewModel. The injected dependencies stay
 * fixed for a given factory instance, while the two screen flags are passed on each create call.
 * This lets one instance serve screens with different user-list and auto-prompt behaviour.
 */
package com.welnemex.android.auth.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager

/**
 * The constructor is internal, so only code in this module can build an instance; other modules
 * can only call create on one they are handed.
 */
class PasscodeViewModelFactory internal constructor(
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val userProfileManager: UserProfileManager,
    private val userManager: UserManager,
    private val observePasscodeViewStateUseCase: ObservePasscodeViewStateUseCase,
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val passcodeSuccessUseCase: PasscodeSuccessUseCase,
) {
    fun create(
        shouldShowUserSelectionList: Boolean,
        shouldAutoPromptNonPinAuth: Boolean,
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            // Arguments are positional, so their order must match the PasscodeViewModel
            // constructor; the two Boolean flags sit between userManager and the use cases, and
            // swapping them would still compile.
            PasscodeViewModel(
                biometricUtil,
                inAppBiometricAuthManager,
                userProfileManager,
                userManager,
                shouldShowUserSelectionList,
                shouldAutoPromptNonPinAuth,
                observePasscodeViewStateUseCase,
                verifyPasscodeUseCase,
                passcodeSuccessUseCase,
            )
        }
    }
}
