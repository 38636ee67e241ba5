/*
 * Registers with Kodein how to build the conversation details view model factory, which takes its
 * three use cases from the same container.
 */
package com.welnemex.conversations.details

import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun conversationDetailsFragmentModule() = Kodein.Module {

    // A provider binding builds a new factory on every lookup instead of caching one instance.
    bind<ConversationDetailsViewModelFactory>() with provider {
        ConversationDetailsViewModelFactory(
            instance<GetJoinedAgentsUseCase>(),
            instance<SyncInstitutionDetailsUseCase>(),
            instance<ObserveInstitutionDetailsUseCase>()
        )
    }
}
