/*
 * Registers how the conversation feature's repositories are built for Kodein dependency injection.
 * Each instance() argument is resolved by Kodein from the constructor parameter's type when the
 * repository is retrieved, so data sources, schedulers and factories must be bound in the same
 * container. Provider bindings build a new object on every retrieval, while singleton bindings
 * build one object lazily and share it. Several repositories receive other repositories from this
 * module, and ConversationRepository depends on most of them.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun repositoryModule() = Kodein.Module("ConversationsRepository") {
    // Because this is a provider, two retrievals give two MessageRepository objects, and each
    // ConversationRepository built below gets its own.
    bind<MessageRepository>() with provider {
        MessageRepository(
            conversationMessagesDataSource = instance(),
            agentDataSource = instance()
        )
    }

    bind<AgentRepository>() with provider {
        AgentRepository(
            networkDataSource = instance(),
            persistenceDataSource = instance(),
            dateTimeFactory = instance(),
            userDataSource = instance()
        )
    }

    // A new ConversationRepository is built per retrieval, and it gets a new MessageRepository
    // each time. The singleton repositories it receives, such as attachments, nouns, deletion,
    // forms and join times, are the same shared objects every time.
    bind<ConversationRepository>() with provider {
        ConversationRepository(
            conversationDataSource = instance(),
            agentJoinTimeRepository = instance(),
            agentDataSource = instance(),
            messageRepository = instance(),
            attachmentRepository = instance(),
            nounRepository = instance(),
            chooseNounRepository = instance(),
            deletionRepository = instance(),
            authenticatedFormsRepository = instance(),
            autoReplyDataSource = instance()
        )
    }

    // The single unnamed argument is resolved from the type of the constructor's first parameter.
    bind<UserRepository>() with provider {
        UserRepository(
            instance(),
        )
    }

    // The "io" tag selects a tagged scheduler binding, so an untagged binding of the same type
    // would not match.
    bind<AgentsTypingRepository>() with singleton {
        AgentsTypingRepository(
            ioScheduler = instance(tag = "io")
        )
    }

    // As a singleton, it keeps the one AgentRepository built for it at creation, while other
    // consumers get new ones from the provider.
    bind<InstitutionDetailsRepository>() with singleton {
        InstitutionDetailsRepository(
            networkDataSource = instance(),
            agentRepository = instance()
        )
    }

    bind<AttachmentProgressRepository>() with singleton {
        AttachmentProgressRepository()
    }

    bind<AttachmentRepository>() with singleton {
        AttachmentRepository(
            attachmentLocalDataSource = instance(),
            agentLocalDataSource = instance()
        )
    }

    bind<DraftAttachablesRepository>() with singleton {
        DraftAttachablesRepository()
    }

    bind<NounRepository>() with singleton {
        NounRepository(
            nounDataSource = instance(),
            agentLocalDataSource = instance()
        )
    }

    // Like InstitutionDetailsRepository, it holds a single AgentRepository for its whole lifetime.
    bind<ChooseNounRepository>() with singleton {
        ChooseNounRepository(
            agentRepository = instance(),
            chooseNounDataSource = instance()
        )
    }

    bind<DeletionRepository>() with singleton {
        DeletionRepository(
            deletionDataSource = instance(),
            agentDataSource = instance()
        )
    }

    bind<AuthenticatedFormsRepository>() with singleton {
        AuthenticatedFormsRepository(
            formsDataSource = instance(),
            agentDataSource = instance()
        )
    }

    // This one instance is passed to every ConversationRepository the provider creates.
    bind<AgentJoinTimeRepository>() with singleton {
        AgentJoinTimeRepository(
            agentLocalDataSource = instance(),
            conversationAgentJoinTimeDataSource = instance()
        )
    }
}
