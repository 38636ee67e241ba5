/*
 * Builds ViewModelProvider.Factory instances for AccountNounSearchViewModel. The factory holds
 * every dependency except the conversation id, which each call to create supplies. It passes its
 * stored use cases, sync model and dispatchers straight through, in the order the view model's
 * constructor takes them, so every view model it creates shares the same instances.
 */
package com.welnemex.android.conversations.noun.account

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The constructor is internal, so only code in the same module can build this factory with its
 * dependencies.
 */
class AccountNounSearchViewModelFactory internal constructor(
    private val application: Application,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val syncStatusModel: SyncStatusModel,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call wraps a new view model builder for the given id. For example, calling create for
     * two conversations gives two factories that differ only in the conversation id they pass on.
     */
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        AccountNounSearchViewModel(
            application,
            conversationId,
            getAttachablesUseCase,
            addAttachableUseCase,
            removeAttachableUseCase,
            observePrimaryInstitutionUseCase,
            observeEnabledDisplayAccountsUseCase,
            syncStatusModel,
            dispatchers
        )
    }
}
