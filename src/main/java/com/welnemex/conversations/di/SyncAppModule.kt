/*
 * Kodein bindings that wire up sync: a Retrofit instance is built from AppManager's base URL plus
 * the default API path, the up- and down-sync client interfaces are created from it, and syncers
 * and up-sync executors are built from injected dependencies. Only GsonBuilder and the two
 * SyncerProvider bindings are singletons. Every other binding is a provider, so each lookup builds
 * a new object; for example, each client lookup builds a new Retrofit.
 */
package com.welnemex.conversations.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal val syncModule = Kodein.Module {
    bind<GsonBuilder>() with singleton { GsonBuilder() }
    bind<Gson>() with provider { Gson() }
    bind<Retrofit>() with provider {
        Retrofit.Builder().baseUrl(instance<AppManager>()
                .baseUrl + EnvironmentConfiguration.DEFAULT_API_PATH)
                .addConverterFactory(GsonConverterFactory.create(instance()))
                .build()
    }
    bind<DownSyncClient>() with provider {
        instance<Retrofit>().create(DownSyncClient::class.java)
    }
    bind<UpSyncConversationsClient>() with provider {
        instance<Retrofit>().create(UpSyncConversationsClient::class.java)
    }
    bind<UpSyncMemebersClient>() with provider {
        instance<Retrofit>().create(UpSyncMemebersClient::class.java)
    }
    bind<UpSyncMessagesClient>() with provider {
        instance<Retrofit>().create(UpSyncMessagesClient::class.java)
    }
    bind<ConversationsSyncer>() with provider {
        ConversationsSyncer(instance(), instance())
    }
    bind<MessagesSyncer>() with provider {
        MessagesSyncer(instance(), instance())
    }
    bind<MembersSyncer>() with provider {
        MembersSyncer(instance(), instance())
    }
    bind<AttachmentsSyncer>() with provider {
        AttachmentsSyncer(instance(), instance())
    }
    bind<ConversationTagsSyncer>() with provider {
        ConversationTagsSyncer(instance(), instance())
    }
    bind<ProfileImagesSyncer>() with provider {
        ProfileImagesSyncer(instance(), instance())
    }

    bind<ConversationsUpSyncExecutor>() with provider {
        // The untyped instance() arguments are resolved from the constructor's parameter types;
        // only the client and ErrorHandler are named explicitly.
        ConversationsUpSyncExecutor(instance(), instance<UpSyncConversationsClient>(), instance(), instance(), instance(), instance<ErrorHandler>())
    }
    bind<MembersUpSyncExecutor>() with provider {
        MembersUpSyncExecutor(instance(), instance<UpSyncMemebersClient>(), instance(), instance<ErrorHandler>())
    }
    bind<MessagesUpSyncExecutor>() with provider {
        MessagesUpSyncExecutor(instance(), instance<UpSyncMessagesClient>(), instance(), instance(), instance(), instance<ErrorHandler>())
    }

    bind<VisitedConversationTracker>() with provider {
        VisitedConversationTracker(instance())
    }
    // The tag keeps this binding apart from the "pull" one of the same type. As a singleton, its
    // five-entry list is built on first lookup and reused after that.
    bind<SyncerProvider>(tag = "push") with singleton {
        SyncerProvider("push", listOf(
                instance(),
                instance(),
                instance(),
                instance(),
                instance())
        )
    }
    // Same as "push" but with six entries, all resolved to the element type that SyncerProvider's
    // list parameter expects.
    bind<SyncerProvider>(tag = "pull") with singleton {
        SyncerProvider("pull", listOf(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
        ))
    }
}
