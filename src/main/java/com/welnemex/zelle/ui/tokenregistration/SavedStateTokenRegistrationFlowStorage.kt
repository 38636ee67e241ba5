/*
 * Keeps the token registration flow state in memory and mirrors the selected token and account id
 * into a SavedStateHandle, so only those two survive process recreation. Construction rebuilds the
 * state from the handle, with pending payments and requests left empty. Each update switches to
 * the ui dispatcher, replaces the in-memory state with a copy, and then writes any persisted value
 * to the handle.
 */
package com.welnemex.zelle.ui.tokenregistration

import androidx.lifecycle.SavedStateHandle
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ParcelableToken
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.android.zelle.navigation.toParcelable
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowState
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.model.Token
import kotlinx.coroutines.withContext

/**
 * Implementation of [TokenRegistrationFlowStorage] that stores selected tokens and accounts using a [SavedStateHandle].
 */
internal class SavedStateTokenRegistrationFlowStorage(
    private val dispatchers: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : TokenRegistrationFlowStorage {
    /**
     * The value returned by getCurrentState; each update replaces it with a copy and never changes
     * it in place.
     */
    private var currentState: TokenRegistrationFlowState

    init {
        val selectedToken: Token? =
            savedStateHandle.get<ParcelableToken>(KEY_TOKEN)?.toDomain()
        // The account id is saved as its raw id string and wrapped again here; it is null when
        // nothing has been saved.
        val selectedAccountId: AccountId? =
            savedStateHandle.get<String>(KEY_ACCOUNT_ID)?.let(::AccountId)

        // Pending confirmation data is null after every construction, since the handle has no key
        // for it.
        currentState = TokenRegistrationFlowState(
            selectedToken = selectedToken,
            selectedAccountId = selectedAccountId,
            pendingPayments = null,
            pendingRequests = null
        )
    }

    override suspend fun getCurrentState(): TokenRegistrationFlowState = currentState

    override suspend fun updateToken(value: Token) {
        // All three updates run in this same dispatcher context.
        withContext(dispatchers.ui) {
            currentState = currentState.copy(selectedToken = value)
            savedStateHandle[KEY_TOKEN] = value.toParcelable()
        }
    }

    override suspend fun updateAccountId(value: AccountId) {
        withContext(dispatchers.ui) {
            currentState = currentState.copy(selectedAccountId = value)
            savedStateHandle[KEY_ACCOUNT_ID] = value.id
        }
    }

    override suspend fun updateConfirmationData(
        pendingPayments: List<Payment>,
        pendingRequests: List<Request>
    ) {
        // These lists are kept only in memory and are lost if the process is recreated.
        withContext(dispatchers.ui) {
            currentState = currentState.copy(
                pendingPayments = pendingPayments,
                pendingRequests = pendingRequests
            )
        }
    }

    companion object {
        /**
         * The class-name prefix keeps these keys apart from other entries the same handle may
         * hold.
         */
        private const val KEY_TOKEN = "SavedStateTokenRegistrationFlowStorage.selectedToken"
        private const val KEY_ACCOUNT_ID = "SavedStateTokenRegistrationFlowStorage.selectedAccountId"
    }
}
