/*
 * Declares a Kodein module that tells the container how to build five UI use cases, each from
 * dependencies looked up in that same container. Every binding is a provider, so each request
 * constructs a new use case instead of reusing one. Tagged lookups pick the io and ui schedulers
 * and the cancellation job, so those tagged bindings must be present wherever this module is
 * imported, or retrieval fails.
 */
package com.welnemex.conversations.di

import android.content.Context
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.GetGalleryItemsUseCase
import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Kodein module providing the UI use cases.
 */
fun uiUseCaseModule() = Kodein.Module {
    // Each untagged instance() takes its type from the constructor parameter, so the container
    // needs one binding for every repository, data source, cache and logger type named here.
    bind<GetConversationItemsUseCase>() with provider {
        GetConversationItemsUseCase(
            messageRepository = instance(),
            agentJoinTimeRepository = instance(),
            attachmentRepository = instance(),
            attachmentProgressRepository = instance(),
            nounRepository = instance(),
            chooseNounRepository = instance(),
            conversationRepository = instance(),
            deletionRepository = instance(),
            authenticatedFormsRepository = instance(),
            autoReplyDataSource = instance(),
            fileCache = instance(),
            ioScheduler = instance(tag = "io"),
            uiScheduler = instance(tag = "ui"),
            logger = instance()
        )
    }

    // Gets the ContentResolver from the bound Context rather than from a ContentResolver binding.
    bind<GetGalleryItemsUseCase>() with provider {
        GetGalleryItemsUseCase(
            contentResolver = instance<Context>().contentResolver,
            ioScheduler = instance(tag = "io"),
            uiScheduler = instance(tag = "ui"),
            logger = instance(),
            parentJob = instance(tag = "cancellation")
        )
    }

    // Resolves the same file cache binding as the conversation-items use case.
    bind<CopyFileUseCase>() with provider {
        CopyFileUseCase(
            fileCache = instance(),
            ioScheduler = instance(tag = "io"),
            uiScheduler = instance(tag = "ui"),
            logger = instance(),
            parentJob = instance(tag = "cancellation")
        )
    }

    // Unlike the gallery binding, this asks the container for a ContentResolver directly, and
    // feeds the io and ui tags into parameters named as contexts, so those tagged bindings must
    // match the types this constructor declares.
    bind<GetFileInfoUseCase>() with provider {
        GetFileInfoUseCase(
            contentResolver = instance(),
            ioContext = instance(tag = "io"),
            uiContext = instance(tag = "ui"),
            logger = instance(),
            cancellationJob = instance(tag = "cancellation")
        )
    }

    // Like the conversation-items use case, this receives no cancellation job.
    bind<ObserveSupportedNounsUseCase>() with provider {
        ObserveSupportedNounsUseCase(
            nounConfigurationStorage = instance(),
            ioScheduler = instance(tag = "io"),
            uiScheduler = instance(tag = "ui"),
            logger = instance()
        )
    }
}
