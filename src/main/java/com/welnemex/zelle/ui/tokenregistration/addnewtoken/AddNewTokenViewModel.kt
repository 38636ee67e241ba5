/*
 * Holds the raw text the user typed and the token type detected from it, and builds a Token from
 * them on submit. Each edit is classified as an email first, then a phone number, then unknown. On
 * submit, phone values are converted with PhoneUtil before the token is stored on the IO
 * dispatcher. Navigation to account selection happens only after the store call returns.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.token.domain.StoreSelectedTokenUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.utils.EmailUtil
import com.welnemex.zelle.ui.common.utils.PhoneUtil
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddNewTokenViewModel(
    private val dispatchers: DispatcherProvider,
    private val storeSelectedTokenUseCase: StoreSelectedTokenUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<AddNewTokenModelState, AddNewTokenViewState>() {

    /**
     * The state starts with an empty value and UNKNOWN type until the first edit arrives.
     */
    override val modelState: NonNullMutableLiveData<AddNewTokenModelState> =
        NonNullMutableLiveData(AddNewTokenModelState(tokenValue = "", tokenType = TokenType.UNKNOWN))

    fun onValueChanged(value: String) {
        updateModelState {
            it.copy(
                tokenValue = value,
                tokenType = when {
                    EmailUtil.isEmail(value) -> TokenType.EMAIL
                    PhoneUtil.isPhoneNumber(value) -> TokenType.PHONE
                    else -> TokenType.UNKNOWN
                },
            )
        }
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            // The state is read when the coroutine runs, so the latest edit at that moment is what
            // gets stored.
            val modelState = modelState.value
            val token = Token(
                type = modelState.tokenType,
                value = when (modelState.tokenType) {
                    // Only phone tokens are converted; email and UNKNOWN values are stored exactly
                    // as typed.
                    TokenType.PHONE -> PhoneUtil.asTokenValue(modelState.tokenValue)
                    else -> modelState.tokenValue
                }
            )
            // If the store call throws, the coroutine ends here and the navigation below is not
            // reached.
            withContext(dispatchers.io) { storeSelectedTokenUseCase.run(token) }
            navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.AddNewToken.toAccountSelection,
                ZelleDestinations.MainFlow.TokenRegistrationFlow.AccountSelection.Args)
        }
    }
}
