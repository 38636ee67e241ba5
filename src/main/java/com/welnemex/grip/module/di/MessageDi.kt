/*
 * Dagger module for the messaging feature. Alert and message DAOs are wrapped in SQLite-backed
 * data sources, and those feed the use cases that observe, mark as read and delete alerts and
 * messages. The use cases in turn feed the view model factories, which are finally handed to
 * MessageFragmentFactory. Conversation, institution-details and screen-registry dependencies are
 * taken from the graph, because no method here builds them. The fragment factory receives
 * Providers, so a view model factory is only constructed when one is requested.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.database.alert.SqliteAlertLocalDataSource
import com.welnemex.android.database.message.SqliteMessageLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory
import com.welnemex.android.message.view.MessageFragmentFactory
import com.welnemex.android.message.view.StartAConversationViewModelFactory
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.grip.navigation.deeplink.WelnemexMobileDeepLinkNavigator

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

import okhttp3.OkHttpClient

@Module
class MessageDi {

    /**
     * Each Provider is passed as a method reference to its get function, so MessageFragmentFactory
     * receives plain functions. Because none of these bindings is scoped, each call builds a new
     * view model factory. The deep-link navigator is referenced directly by name rather than
     * injected.
     */
    @Provides
    fun provideMessageFragmentFactory(
        alertDetailsViewModelFactory: Provider<AlertDetailsViewModelFactory>,
        messageDetailsViewModelFactory: Provider<MessageDetailsViewModelFactory>,
        welnemexMobileConversationDetailsViewModelFactory: Provider<WelnemexMobileConversationDetailsViewModelFactory>,
        messageListViewModelFactory: Provider<MessageListViewModelFactory>,
        messageDualPaneViewModelFactory: Provider<MessageDualPaneViewModelFactory>,
        startAConversationViewModelFactory: Provider<StartAConversationViewModelFactory>,
        @Named("baseUrl") baseUrl: String,
        okHttpClient: OkHttpClient,
        darkModeDetector: DarkModeDetector,
        screenRegistry: ScreenRegistry,
    ) = MessageFragmentFactory(
        alertDetailsViewModelFactory::get,
        messageDetailsViewModelFactory::get,
        welnemexMobileConversationDetailsViewModelFactory::get,
        messageListViewModelFactory::get,
        messageDualPaneViewModelFactory::get,
        startAConversationViewModelFactory::get,
        baseUrl,
        okHttpClient,
        darkModeDetector,
        screenRegistry,
        WelnemexMobileDeepLinkNavigator,
    )

    /**
     * The dual-pane factory depends solely on conversation creation.
     */
    @Provides
    fun provideMessageDualPaneViewModelFactory(
        createNewConversationUseCase: CreateNewConversationUseCase,
    ) = MessageDualPaneViewModelFactory(createNewConversationUseCase)

    /**
     * All three message use cases here read or change data through the MessageLocalDataSource
     * bound further down.
     */
    @Provides
    fun provideMessageDetailsViewModelFactory(
        observeMessageDetailsUseCase: ObserveMessageDetailsUseCase,
        markMessageAsReadUseCase: MarkMessageAsReadUseCase,
        deleteMessagesUseCase: DeleteMessagesUseCase,
        dispatchers: DispatcherProvider,
    ) = MessageDetailsViewModelFactory(
        observeMessageDetailsUseCase,
        markMessageAsReadUseCase,
        deleteMessagesUseCase,
        dispatchers,
    )

    @Provides
    fun observeMessageDetailsUseCase(
        messageDataSource: MessageLocalDataSource,
    ): ObserveMessageDetailsUseCase {
        return ObserveMessageDetailsUseCase(messageDataSource)
    }

    /**
     * Both data source bindings declare the interface as their return type. Every use case in this
     * module therefore depends on the abstraction, and replacing the SQLite class here changes
     * storage for all of them.
     */
    @Provides
    fun provideAlertLocalDataSource(
        alertDao: AlertDao,
    ): AlertLocalDataSource {
        return SqliteAlertLocalDataSource(alertDao)
    }

    @Provides
    fun provideMessageLocalDataSource(
        messageDao: MessageDao,
    ): MessageLocalDataSource {
        return SqliteMessageLocalDataSource(messageDao)
    }

    /**
     * The parameter is named observeConversationsUseCase, but its type is GetConversationsUseCase,
     * and Dagger resolves it by that type alone. The list use case draws on four inputs:
     * conversations, stored messages, stored alerts and the observed primary institution.
     */
    @Provides
    fun observeMessageListItemsUseCase(
        observeConversationsUseCase: GetConversationsUseCase,
        messageDataSource: MessageLocalDataSource,
        alertLocalDataSource: AlertLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ): ObserveMessageListItemsUseCase {
        return ObserveMessageListItemsUseCase(
            observeConversationsUseCase,
            messageDataSource,
            alertLocalDataSource,
            observePrimaryInstitutionUseCase,
        )
    }

    /**
     * Both mark-as-read use cases take DateUtil.CurrentTimeProvider, so the clock they use comes
     * from a single binding that can be swapped in one place.
     */
    @Provides
    fun markAlertAsReadUseCase(
        alertLocalDataSource: AlertLocalDataSource,
        currentTimeProvider: DateUtil.CurrentTimeProvider,
    ): MarkAlertAsReadUseCase {
        return MarkAlertAsReadUseCase(alertLocalDataSource, currentTimeProvider)
    }

    /**
     * The method name says update read status, but Dagger keys the binding on the
     * MarkMessageAsReadUseCase return type, which is the type the list and details factories
     * request.
     */
    @Provides
    fun updateMessageReadStatusUseCase(
        messageDataSource: MessageLocalDataSource,
        currentTimeProvider: DateUtil.CurrentTimeProvider,
    ): MarkMessageAsReadUseCase {
        return MarkMessageAsReadUseCase(messageDataSource, currentTimeProvider)
    }

    /**
     * Deleting and observing need only the data source and take no time provider.
     */
    @Provides
    fun deleteAlertsUseCase(
        alertLocalDataSource: AlertLocalDataSource,
    ): DeleteAlertsUseCase {
        return DeleteAlertsUseCase(alertLocalDataSource)
    }

    @Provides
    fun deleteMessagesUseCase(
        messageDataSource: MessageLocalDataSource,
    ): DeleteMessagesUseCase {
        return DeleteMessagesUseCase(messageDataSource)
    }

    @Provides
    fun observeAlertsUseCase(
        alertLocalDataSource: AlertLocalDataSource,
    ): ObserveAlertsUseCase {
        return ObserveAlertsUseCase(alertLocalDataSource)
    }

    /**
     * The list factory is the widest consumer in this module. It takes the list use case, every
     * mark-read and delete use case for alerts, messages and conversations, the archive use case,
     * ScreenRegistry and the dispatcher provider. The same use case types are also requested by
     * the details factories, but since the bindings are unscoped, each factory gets its own
     * instances.
     */
    @Provides
    fun messageListViewModelFactory(
        observeMessageListItemsUseCase: ObserveMessageListItemsUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        markConversationAsReadUseCase: MarkConversationAsReadUseCase,
        markAlertAsReadUseCase: MarkAlertAsReadUseCase,
        markMessageAsReadUseCase: MarkMessageAsReadUseCase,
        deleteAlertsUseCase: DeleteAlertsUseCase,
        deleteMessagesUseCase: DeleteMessagesUseCase,
        archiveConversationUseCase: ArchiveConversationUseCase,
        screenRegistry: ScreenRegistry,
        dispatcherProvider: DispatcherProvider,
    ): MessageListViewModelFactory {
        return MessageListViewModelFactory(
            observeMessageListItemsUseCase,
            createNewConversationUseCase,
            markConversationAsReadUseCase,
            markAlertAsReadUseCase,
            markMessageAsReadUseCase,
            deleteAlertsUseCase,
            deleteMessagesUseCase,
            archiveConversationUseCase,
            screenRegistry,
            dispatcherProvider,
        )
    }

    /**
     * Alert details reuse the mark-read and delete use case types from the list, paired with a
     * view-state use case built from the alert data source.
     */
    @Provides
    fun provideAlertDetailsViewModelFactory(
        observeAlertDetailsViewStateUseCase: ObserveAlertDetailsViewStateUseCase,
        markAlertAsReadUseCase: MarkAlertAsReadUseCase,
        deleteAlertsUseCase: DeleteAlertsUseCase,
        dispatchers: DispatcherProvider,
    ) = AlertDetailsViewModelFactory(
        observeAlertDetailsViewStateUseCase,
        markAlertAsReadUseCase,
        deleteAlertsUseCase,
        dispatchers,
    )

    @Provides
    fun observeAlertDetailsViewStateUseCase(
        alertLocalDataSource: AlertLocalDataSource,
    ): ObserveAlertDetailsViewStateUseCase {
        return ObserveAlertDetailsViewStateUseCase(alertLocalDataSource)
    }

    /**
     * Conversation details are built from the joined-agents use case alone.
     */
    @Provides
    fun provideWelnemexMobileConversationDetailsViewModelFactory(
        getJoinedAgentsUseCase: GetJoinedAgentsUseCase,
    ) = WelnemexMobileConversationDetailsViewModelFactory(
        getJoinedAgentsUseCase,
    )

    /**
     * Starting a conversation needs one use case to sync institution details and one to observe
     * them; neither is built in this module.
     */
    @Provides
    fun startAConversationViewModelFactory(
        syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
        observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
    ) = StartAConversationViewModelFactory(
        syncInstitutionDetailsUseCase,
        observeInstitutionDetailsUseCase,
    )
}
