/*
 * Builds the conversations dependency graph the way a signed-in app would, then resolves each type
 * the app asks of it. The application comes from Robolectric, and a user's details are filled in
 * before the active user's session is required. The session's Kodein is then extended with the
 * five fragment modules. StandInServer is started once for the class before this and stopped
 * afterwards. Lookups go through a direct Kodein, so a missing binding fails the test at the
 * lookup itself rather than at the assertion.
 */
package com.welnemex.conversations.di

import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.conversations.attach.AttachImageViewModelFactory
import com.welnemex.conversations.attach.attachImageFragmentModule
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.camera.CameraViewModelFactory
import com.welnemex.conversations.camera.cameraFragmentModule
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
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.SyncLayer
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.standin.StandInServer
import kotlinx.coroutines.Job
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The conversations Kodein graph as the app builds it: GripApplication (from the manifest) starts the active
 * user's session, whose Kodein imports welnemexMobileConversationsKodeinModule (WelnemexConversationsAppDependencies
 * and WelnemexPersistenceDependencies over the session component). Every type the app takes from it resolves:
 * what ConversationsIntegrationModule hands on to Dagger, and the view model factories the conversation screens
 * add with their fragment modules on top of it (as InjectedFragment does).
 */
@RunWith(RobolectricTestRunner::class)
class ConversationsKodeinGraphTest {

    @Test
    fun everyTypeTheAppTakesFromTheConversationsGraphResolves() {
        // The cast fails if the manifest names an application class other than GripApplication.
        val app = RuntimeEnvironment.getApplication() as GripApplication
        // The user details filled in next and the session required after them are both keyed by
        // this id.
        val localUserId = app.userSessionManager.getActiveLocalUserId()
        // Conversations open once a user is signed in: the active user gets its id as sign-in gives it.
        app.userManager.populateUserDetails(localUserId, UserVo("client-1", null, null, null, null, null, null, null,
            null, "jordan", null, UserType.INDIVIDUAL, 0L, null, true, null))
        // The session for that same id; its kodein and its userSessionComponent are what the rest
        // of the test checks.
        val session = app.userSessionManager.requireUserSession(localUserId)
        // The app exposes this session's container itself, so extending app.kodein below extends
        // the session graph.
        assertSame(session.kodein, app.kodein)
        // A child container: extend makes every binding of app.kodein available, and each import
        // adds one fragment module's bindings, as the screens add them. Kodein refuses a second
        // binding of the same type and tag unless overriding is allowed, so a clash between these
        // modules and the app graph also fails here. direct gives a DKodein whose instance calls
        // return values at once instead of lazy delegates.
        val kodein = Kodein {
            extend(app.kodein)
            import(conversationFragmentModule())
            import(attachImageFragmentModule())
            import(cameraFragmentModule())
            import(conversationDetailsFragmentModule())
            import(imageDetailsFragmentModule())
        }.direct

        // What ConversationsIntegrationModule hands on to Dagger, taken through the session component.
        assertNotNull(session.userSessionComponent.clearCurrentUsersAttachmentFilesUseCase)
        // The Job is bound under the tag "cancellation". Lookups match type and tag together, so
        // an untagged instance<Job>() would not find it.
        assertNotNull(kodein.instance<Job>(tag = "cancellation"))
        // Each instance call builds the object and everything its binding needs. A missing binding
        // anywhere in that chain throws, so the first unresolved type stops the test at its own
        // line.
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
        // Also reached through the session component above; here it must resolve from Kodein as
        // well.
        assertNotNull(kodein.instance<ClearCurrentUsersAttachmentFilesUseCase>())
        assertNotNull(kodein.instance<SyncLayer>())

        // What the conversation screens build their view models from.
        assertNotNull(kodein.instance<BindingOverrider>())
        // The factories are looked up in the combined container, so they may depend on both the
        // app's bindings and the fragment modules' bindings.
        assertNotNull(kodein.instance<ConversationViewModelFactory>())
        assertNotNull(kodein.instance<AttachImageViewModelFactory>())
        assertNotNull(kodein.instance<CameraViewModelFactory>())
        assertNotNull(kodein.instance<ConversationDetailsViewModelFactory>())
        assertNotNull(kodein.instance<ImageDetailsViewModelFactory>())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once before the class's tests run, and so before Robolectric creates the
            // application for the test.
            StandInServer.start()
        }

        /**
         * Stopped once, after every test of the class has finished.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }
}
