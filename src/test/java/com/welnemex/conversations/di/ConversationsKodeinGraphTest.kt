package com.welnemex.conversations.di

import android.app.Application
import android.content.Context
import com.welnemex.conversations.InMemoryConversationsStore
import com.welnemex.conversations.attach.AttachImageViewModelFactory
import com.welnemex.conversations.attach.attachImageFragmentModule
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.camera.CameraViewModelFactory
import com.welnemex.conversations.camera.cameraFragmentModule
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.network.TOTPConfig
import com.welnemex.conversations.common.network.TokenStorage
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.ConversationViewModelFactory
import com.welnemex.conversations.conversation.conversationFragmentModule
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.details.ConversationDetailsViewModelFactory
import com.welnemex.conversations.details.conversationDetailsFragmentModule
import com.welnemex.conversations.image.ImageDetailsViewModelFactory
import com.welnemex.conversations.image.imageDetailsFragmentModule
import com.welnemex.conversations.institution.model.InstitutionId
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.SyncLayer
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Job
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Builds the conversations Kodein graph as grip/conversations does (conversationsCoreAndUiModule
 * with the app's configuration and persistence providers) and resolves every type the app takes
 * from it, plus the view model factories the conversation screens add with their fragment modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationsKodeinGraphTest {

    private val store = InMemoryConversationsStore(UserId("client-1"))

    private val appConfiguration = object : AppConfigurationProvider {
        override val certificatePinningEnabled: (DKodeinAware) -> Boolean = { false }
        override val logger: (DKodeinAware) -> Logger = {
            object : Logger {
                override fun log(message: String) = Unit
                override fun logError(throwable: Throwable) = Unit
            }
        }
        override val environment: (DKodeinAware) -> Environment = { Environment.UAT }
        override val appContext: (DKodeinAware) -> Context = { RuntimeEnvironment.getApplication() as Application }
        override val conversationsApiErrorHandler: (DKodeinAware) -> ConversationsApiErrorHandler = {
            object : ConversationsApiErrorHandler {
                override fun onUserUnauthorized() = Unit
                override fun onUserAccountLocked() = Unit
                override fun onUserPasswordExpired() = Unit
            }
        }
        override val networkTaskRegistry: (DKodeinAware) -> NetworkTaskRegistry = {
            object : NetworkTaskRegistry {
                override fun <T> registerNetworkTask(observable: Observable<T>): Observable<T> = observable
                override fun <T> registerNetworkTask(flowable: Flowable<T>): Flowable<T> = flowable
                override fun <T> registerNetworkTask(single: Single<T>): Single<T> = single
            }
        }
        override val applicationId: (DKodeinAware) -> String = { "test.app" }
        override val isTestRun: (DKodeinAware) -> Boolean = { true }
        override val verboseHttpLogs: (DKodeinAware) -> Boolean = { false }
        override val nounConfigurationStorage: (DKodeinAware) -> NounConfigurationStorage = {
            object : NounConfigurationStorage {
                override fun enabledNouns(): Flowable<List<NounConfiguration>> = Flowable.just(emptyList())
                override fun getRecognizedNounConfiguration(source: String, type: String): NounConfiguration? = null
            }
        }
        override val nounTextsProvider: (DKodeinAware) -> NounTextsProvider = {
            object : NounTextsProvider {
                override fun getAddNounTextForType(context: Context, type: String): String = type
            }
        }
        override val appIconResource: (DKodeinAware) -> Int = { 0 }
    }

    private val persistence = object : AppPersistenceProvider {
        override val tokenStorage: (DKodeinAware) -> TokenStorage = {
            object : TokenStorage {
                override suspend fun getJwt(): String? = null
                override suspend fun setJwt(jwt: String, requestTimestamp: Long) = Unit
                override suspend fun getTotp(): TOTPConfig? = null
                override suspend fun setTotp(totp: TOTPConfig) = Unit
            }
        }
        override val deletionDataSource = { _: DKodeinAware -> store.deletionDataSource }
        override val chooseNounDataSource = { _: DKodeinAware -> store.chooseNounDataSource }
        override val autoReplyDataSource = { _: DKodeinAware -> store.autoReplyDataSource }
        override val authenticatedFormsDataSource = { _: DKodeinAware -> store.formsDataSource }
        override val attachmentLocalDataSource = { _: DKodeinAware -> store.attachmentDataSource }
        override val agentJoinTimeDataSource = { _: DKodeinAware -> store.joinTimeDataSource }
        override val conversationDataSource = { _: DKodeinAware -> store.conversationDataSource }
        override val nounDataSource = { _: DKodeinAware -> store.nounDataSource }
        override val conversationMessagesDataSource = { _: DKodeinAware -> store.messagesDataSource }
        override val agentLocalDataSource = { _: DKodeinAware -> store.agentDataSource }
        override val institutionDataSource: (DKodeinAware) -> InstitutionDataSource = {
            object : InstitutionDataSource {
                override suspend fun getInstitutionId(): InstitutionId = InstitutionId("institution")
            }
        }
        override val userDataSource = { _: DKodeinAware -> store.userDataSource }
    }

    @Test
    fun everyTypeTheAppTakesFromTheConversationsGraphResolves() {
        val kodein = Kodein {
            import(conversationsCoreAndUiModule(appConfiguration, persistence))
            import(conversationFragmentModule())
            import(attachImageFragmentModule())
            import(cameraFragmentModule())
            import(conversationDetailsFragmentModule())
            import(imageDetailsFragmentModule())
        }.direct

        // What grip/conversations' ConversationsIntegrationModule hands on to Dagger.
        assertNotNull(kodein.instance<Job>(tag = "cancellation"))
        assertNotNull(kodein.instance<CreateNewConversationUseCase>())
        assertNotNull(kodein.instance<SendSyncServiceCommandUseCase>())
        assertNotNull(kodein.instance<MarkConversationAsReadUseCase>())
        assertNotNull(kodein.instance<ArchiveConversationUseCase>())
        assertNotNull(kodein.instance<SyncInstitutionDetailsUseCase>())
        assertNotNull(kodein.instance<ObserveInstitutionDetailsUseCase>())
        assertNotNull(kodein.instance<ObserveFailedAttachmentsUseCase>())
        assertNotNull(kodein.instance<AddAttachableUseCase>())
        assertNotNull(kodein.instance<RemoveAttachableUseCase>())
        assertNotNull(kodein.instance<GetAttachablesUseCase>())
        assertNotNull(kodein.instance<GetRemoteConversationsUseCase>())
        assertNotNull(kodein.instance<GetConversationsUseCase>())
        assertNotNull(kodein.instance<ScreenRegistry>())
        assertNotNull(kodein.instance<EnqueueMessageUseCase>())
        assertNotNull(kodein.instance<SyncConversationUseCase>())
        assertNotNull(kodein.instance<GetJoinedAgentsUseCase>())
        assertNotNull(kodein.instance<ClearCurrentUsersAttachmentFilesUseCase>())
        assertNotNull(kodein.instance<SyncLayer>())

        // What the conversation screens build their view models from.
        assertNotNull(kodein.instance<ConversationViewModelFactory>())
        assertNotNull(kodein.instance<AttachImageViewModelFactory>())
        assertNotNull(kodein.instance<CameraViewModelFactory>())
        assertNotNull(kodein.instance<ConversationDetailsViewModelFactory>())
        assertNotNull(kodein.instance<ImageDetailsViewModelFactory>())
    }
}
