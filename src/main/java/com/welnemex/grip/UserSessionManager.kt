/*
 * Manages one Dagger component per local user and moves the app between users. Flows that switch
 * or remove a user update the active user in the user manager, call initializeUserSession to build
 * and store a session, and relaunch the application with a RelaunchNavigation. Leaving a user
 * calls shutdown, which completes its tasks so that onTasksCompleted closes the database and drops
 * the session. Deleting a user calls deleteUser, which cancels its tasks so that onTasksCancelled
 * wipes its stored data. The userSessions map is the shared state, and every access to it in this
 * class locks on the map itself.
 */
package com.welnemex.grip

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import arrow.core.Either
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.orElse
import arrow.core.toOption

import com.welnemex.android.database.DatabaseConfigurationFieldsModule
import com.welnemex.android.database.DatabaseConfigurationModule
import com.welnemex.android.database.GripLibDatabaseConfiguration
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.device.usecase.DeleteCurrentUserDeviceResult
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserManager.UserEntry
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.Logs.logMessage
import com.welnemex.android.utils.orElseThrow
import com.welnemex.grip.account.AccountsModule
import com.welnemex.grip.alert.AlertsConfigurationModule
import com.welnemex.grip.cardmanagement.CardManagementModule
import com.welnemex.grip.conversations.ConversationsIntegrationModule
import com.welnemex.grip.conversations.welnemexMobileConversationsKodeinModule
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.institution.InstitutionModule
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule
import com.welnemex.grip.message.MessageModule
import com.welnemex.grip.module.ActivityModule
import com.welnemex.grip.module.ComponentProvider
import com.welnemex.grip.module.DecoratorModule
import com.welnemex.grip.module.FragmentModule
import com.welnemex.grip.module.GripLibModule
import com.welnemex.grip.module.LoggingModule
import com.welnemex.grip.module.LoginModule
import com.welnemex.grip.module.ModelModule
import com.welnemex.grip.module.OperationModule
import com.welnemex.grip.module.ProviderModule
import com.welnemex.grip.module.SecurityModule
import com.welnemex.grip.module.ServiceModule
import com.welnemex.grip.module.UtilModule
import com.welnemex.grip.navigation.NavigationModule
import com.welnemex.grip.password.PasswordModule
import com.welnemex.grip.payment.BillPayModule
import com.welnemex.grip.remotedeposit.RemoteDepositModule
import com.welnemex.grip.settings.SettingsModule
import com.welnemex.grip.smallbusiness.SmallBusinessModule
import com.welnemex.grip.startup.StartupModule
import com.welnemex.grip.transfer.TransferModule

import io.reactivex.Single

import java.util.UUID

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.kodein.di.Kodein
import org.kodein.di.LazyKodein

/**
 * Keeps one [UserSession] per local user, creates and tears down its component,
 * and switches the application between users.
 *
 * When a user is deleted, the bus and the table registry of its session are disabled
 * and its tasks are cancelled; [onTasksCancelled] then removes the user's stored data.
 */
@Suppress("TooManyFunctions")
open class UserSessionManager(
    val userManager: UserManager,
    val application: GripApplication,
    val sharedPreferences: SharedPreferences,
) : UserProfileManager {

    /**
     * Holds no state and builds a new list on each call.
     */
    companion object {
        /**
         * Lists the feature modules in a fixed order, with application.testModules() appended
         * last; only ModelModule takes the application and the local user id.
         */
        fun modules(application: GripApplication, localUserId: UUID): List<Any> = listOf(
            AccountsModule(),
            ActivityModule(),
            AlertsConfigurationModule(),
            BillPayModule(),
            CardManagementModule(),
            DecoratorModule(),
            FragmentModule(),
            InstitutionModule(),
            InstitutionLocationsModule(),
            LoginModule(),
            LoggingModule(),
            ModelModule(application, localUserId),
            PasswordModule(),
            MessageModule(),
            NavigationModule(),
            ProviderModule(),
            RemoteDepositModule(),
            SecurityModule(),
            ServiceModule(),
            SettingsModule(),
            SmallBusinessModule(),
            StartupModule(),
            TransferModule(),
            UtilModule(),
        ) + application.testModules()
    }

    /**
     * Maps a local user id to its live session, keeping insertion order; an entry is added by
     * initializeUserSession and removed by clearUserSession.
     */
    val userSessions = LinkedHashMap<UUID, UserSession>()

    fun getActiveLocalUserId(): UUID {
        // Picks the active user unless it is pending removal, otherwise the first non-pending
        // entry from getAllUsers, otherwise a newly created blank user; for example, if the active
        // user A is pending removal and B is not, B is chosen.
        val localUserId = userManager.getActiveUser()
            .filter { entry -> !entry.pendingRemoval() }
            .orElse { userManager.getAllUsers().values.firstOrNull { !it.pendingRemoval() }.toOption() }
            .map { entry -> entry.localId }
            .getOrElse { createAndAddNewUser().localId }

        // Stores the choice as active, so a later call returns the same id unless that user is
        // marked for removal.
        userManager.setActiveUser(localUserId)
        return localUserId
    }

    fun initializeUserSession(localUserId: UUID) {
        // If a session already exists and its pending completion can be cancelled, that session is
        // reused as it is; otherwise the caller waits for its shutdown before a new one is built.
        if (isUserSessionActive(localUserId)) {
            if (cancelShutdown(localUserId)) return
            logMessage("Waiting for shutdown of user session for local user $localUserId")
            // The lookup runs under the lock but the join runs outside it, because the shutdown
            // job ends with clearUserSession, which needs the same lock; a null shutdownJob skips
            // the wait.
            runBlocking { synchronized(userSessions) { userSessions[localUserId] }?.shutdownJob?.join() }
        }
        // The session is put in the map only after its models are touched and push set-up has run,
        // so the map holds no half-initialised session.
        newUserSession(localUserId).apply {
            with(userSessionComponent) {
                // Access each model so that it is created right away.
                accountModel
                depositModel
                institutionModel
                syncStatusModel
                transactionImageModel
                transferModel
                userModel
            }
            if (!application.isApplicationTestRun) {
                // Push notifications are not set up in test runs
                userSessionComponent.oneSignalPushNotificationManager.init(application)
            }
        }.also { synchronized(userSessions) { userSessions[localUserId] = it } }
    }

    /**
     * Keeps one signed-in entry per user id and deletes the rest, with the active user's id seeded
     * first so the active entry always wins; for example, with active A(u1) and signed-in A(u1),
     * B(u1), C(u2) and D(u2), B and D are deleted.
     */
    fun deleteDuplicateSignedInUsers() {
        // Throws IllegalStateException when no user is active.
        val activeUser = userManager.getActiveUser().orElseThrow {
            IllegalStateException("No Active User Found")
        }

        logMessage("Checking duped Users, active localId: ${activeUser.localId}")
        val uniqueSignedInUserUserIds = mutableSetOf<String>()
        val userEntriesToDelete = mutableSetOf<UserEntry>()
        activeUser.userId.orNull()?.let { uniqueSignedInUserUserIds.add(it) }
        userManager.getAllSignedInUsers().values.forEach { userEntry ->
            if (uniqueSignedInUserUserIds.contains(userEntry.userId.orNull())) {
                if (userEntry.localId != activeUser.localId) userEntriesToDelete.add(userEntry)
            } else {
                // Entries without a user id are skipped, because contains(null) is false for this
                // set and the elvis returns from the lambda.
                uniqueSignedInUserUserIds.add(userEntry.userId.orNull() ?: return@forEach)
            }
        }
        // Deletion runs after the scan, so the signed-in map is not changed while it is being
        // iterated.
        userEntriesToDelete.forEach { userEntry -> deleteUser(userEntry.localId) }
    }

    /**
     * Deletes every entry that has no user id, except the active one.
     */
    fun deleteNonSignedInUsers() {
        val activeLocalId = requireActiveLocalUserId()
        logMessage("Checking unpopulated Users, active localId: $activeLocalId")
        logMessage("Signed-in Users: ${userManager.getAllUsersString()}")
        userManager.getAllUsers().values.filter { userEntry ->
            userEntry.userId.isEmpty() && userEntry.localId() != activeLocalId
        }.forEach { userEntry ->
            logMessage("Setting pendingRemoval and deleting User: localId: ${userEntry.localId()}")
            deleteUser(userEntry.localId)
        }
    }

    private fun requireActiveLocalUserId(): UUID = userManager.getActiveUser().orElseThrow {
        IllegalStateException("No Active User Found")
    }.localId()

    /**
     * Creates a session first if none exists, because the device call, bus and table registry all
     * come from the component.
     */
    fun requestUserDeletion(localUserId: UUID): Single<DeleteCurrentUserDeviceResult> {
        if (!isUserSessionActive(localUserId)) {
            initializeUserSession(localUserId)
        }
        val component = requireComponent(localUserId)
        val bus = component.bus
        val tableRegistry = component.tableRegistry
        // Nothing is deleted here; on Success the bus and registry stay disabled and cleanup is
        // left to the task manager listeners, while each failure result turns them back on.
        return component.deviceService.deleteCurrentUserDevice()
            .doOnSubscribe {
                // Runs on subscription, before the request is sent.
                bus.setEnabled(false)
                tableRegistry.isEnabled = false
            }
            .doOnSuccess {
                when (it) {
                    DeleteCurrentUserDeviceResult.Success -> {
                        // cleanup happens when the task manager calls back into the listeners
                        // * onTasksCompleted
                        // * onTasksCancelled
                    }
                    DeleteCurrentUserDeviceResult.BadRequest,
                    DeleteCurrentUserDeviceResult.NetworkError,
                    DeleteCurrentUserDeviceResult.GenericFailure -> {
                        bus.setEnabled(true)
                        tableRegistry.isEnabled = true
                    }
                }
            }
    }

    /**
     * Removal through the UserProfileManager interface never carries a deep link.
     */
    override fun removeUser(localUserId: UUID, reason: SignOutReason) {
        removeUser(localUserId, reason, deepLink = null)
    }

    fun removeUser(localUserId: UUID, reason: SignOutReason, deepLink: Either<SignInDeepLink, DeepLink>?) {
        // Evaluates to false when no user is active.
        val activeUserIsBeingRemoved = userManager.getActiveUser().map { it.localId == localUserId }.getOrElse { false }

        // For the active user, another user is made active and relaunched first, and the removed
        // user is deleted afterwards.
        if (activeUserIsBeingRemoved) {
            logMessage("All local Users: ${userManager.getAllUsersString()}")
            // Only an ExistingUser reason with a non-null userIdForSwitch takes this branch, and
            // that value is used directly as the local id to switch to.
            val userToSwitchTo = (reason as? SignOutReason.ExistingUser)?.userIdForSwitch
            if (userToSwitchTo != null) {
                logMessage("Deleting User for localId: $localUserId, userIdForSwitch: ${reason.userIdForSwitch}, reason: $reason")
                switchToUser(
                    userToSwitchTo,
                    RelaunchNavigation.Passcode,
                )
            } else if (reason is SignOutReason.RecoveryRequested) {
                logMessage("Deleting User for localId: $localUserId, reason: $reason")
                switchToUser(
                    createAndAddNewUser().localId(),
                    RelaunchNavigation.AccountRecovery,
                )
            } else if (deepLink != null) {
                logMessage("Deleting User for localId: $localUserId, reason: $reason")
                when (deepLink) {
                    is Either.Right -> {
                        val aDeepLink: DeepLink = deepLink.value
                        // Uses the deep link's user id, or failing that the user id of the first
                        // other signed-in user, and resolves it to a signed-in local id; if the
                        // link names a user who is not signed in, the result is null and no other
                        // user is tried.
                        val userId = aDeepLink.userId.toOption()
                            .orElse { firstSignedInUserInUserManagerExcluding(localUserId).flatMap { it.userId } }
                            .flatMap { userId -> userManager.getSignedInUser(UserId(userId)) }
                            .orNull()?.let { it.localId }

                        if (userId == null) {
                            switchToUser(createAndAddNewUser().localId(), RelaunchNavigation.FirstTimeSignIn)
                        } else {
                            switchUserForDeepLink(userId, aDeepLink)
                        }
                    }
                    is Either.Left -> switchToNewUserForSignInDeepLink(deepLink.value)
                }
            } else {
                logMessage("Deleting User for localId: $localUserId, reason: $reason")
                // With no other signed-in user, a blank user is created for first-time sign-in;
                // otherwise the first other signed-in user is shown the user selection list.
                firstSignedInUserInUserManagerExcluding(localUserId).fold(
                    ifEmpty = {
                        switchToUser(
                            createAndAddNewUser().localId(),
                            RelaunchNavigation.FirstTimeSignIn,
                        )
                    },
                    ifSome = {
                        switchToUser(
                            it.localId(),
                            RelaunchNavigation.UserSelectionList,
                        )
                    },
                )
            }
            // Deletion follows the switch, so the user being removed is no longer active when it
            // is marked for removal.
            deleteUser(localUserId)
            return
        }

        // Throws IllegalArgumentException for an unknown local id.
        require(userManager.getUser(localUserId).isDefined()) { "Attempting to remove non-existent user: $localUserId" }
        deleteUser(localUserId)
    }

    override fun addUser() {
        // Completes the current user's tasks before the new user's session is built and the app is
        // relaunched.
        shutdown(requireActiveLocalUserId())
        switchToUser(
            createAndAddNewUser().localId,
            RelaunchNavigation.AddUser,
        )
    }

    override fun switchUser(localUserId: UUID) {
        shutdown(requireActiveLocalUserId())
        switchToUser(localUserId, RelaunchNavigation.Passcode)
    }

    /**
     * Relaunches the active user without shutting its session down first.
     */
    fun showUserSelection() {
        switchToUser(requireActiveLocalUserId(), RelaunchNavigation.UserSelectionList)
    }

    fun promptPasscode() {
        switchToUser(requireActiveLocalUserId(), RelaunchNavigation.PromptPasscode)
    }

    fun switchUserForDeepLink(localUserId: UUID, deepLink: DeepLink) {
        shutdown(requireActiveLocalUserId())
        switchToUser(localUserId, RelaunchNavigation.DeepLink(deepLink))
    }

    fun switchToNewUserForSignInDeepLink(deepLink: SignInDeepLink) {
        shutdown(requireActiveLocalUserId())
        // The when covers the only SignInDeepLink case the code handles and maps its magic link id
        // into the relaunch target.
        val relaunchNavigation = when (deepLink) {
            is SignInDeepLink.AccountRecoveryMagicLink ->
                RelaunchNavigation.AccountRecoveryMagicLink(deepLink.magicLinkId)
        }
        switchToUser(createAndAddNewUser().localId(), relaunchNavigation)
    }

    /**
     * Searches signed-in users in the user manager's map order and returns None if only the
     * excluded user is signed in.
     */
    private fun firstSignedInUserInUserManagerExcluding(localUserId: UUID): Option<UserEntry> =
        userManager.getAllSignedInUsers().values.firstOrNull { entry -> entry.localId != localUserId }.toOption()

    /**
     * The active user is stored before the session is built, and the relaunch comes last so the
     * new screens find that session.
     */
    private fun switchToUser(localUserId: UUID, relaunchNavigation: RelaunchNavigation) {
        userManager.setActiveUser(localUserId)
        initializeUserSession(localUserId)
        application.relaunchApplication(relaunchNavigation)
    }

    /**
     * The blank entry is registered with the user manager before it is returned.
     */
    private fun createAndAddNewUser(): UserEntry =
        userManager.createBlankUserEntry().also { userEntry -> userManager.addUser(userEntry) }

    private fun deleteUser(localUserId: UUID) {
        logMessage("Deleting Session for local user $localUserId")
        // Marking the user first keeps getActiveLocalUserId from choosing it while its data is
        // being removed.
        userManager.setUserIsPendingRemoval(localUserId)
        // A session is needed even for an inactive user, because cancelling its tasks requires its
        // component.
        initializeUserSession(localUserId)
        with(requireComponent(localUserId)) {
            bus.setEnabled(false)
            tableRegistry.isEnabled = false
            // Cancelling leads the task manager to call onTasksCancelled, which deletes the user's
            // data.
            taskManager.cancelTasks()
        }
    }

    private fun shutdown(localUserId: UUID) {
        logMessage("Shutting down Session for local user $localUserId")
        with(requireComponent(localUserId)) {
            bus.setEnabled(false)
            tableRegistry.isEnabled = false
            // Completing leads the task manager to call onTasksCompleted, which closes the
            // database and drops the session; requireComponent throws if the user has no session.
            taskManager.completeTasks()
        }
    }

    /**
     * Returns the task manager's answer, and only a true result turns the bus and table registry
     * back on.
     */
    private fun cancelShutdown(localUserId: UUID): Boolean {
        logMessage("Cancelling shutdown of user session for local user $localUserId")
        return with(requireComponent(localUserId)) {
            taskManager.cancelCompletion().also {
                if (it) {
                    bus.setEnabled(true)
                    tableRegistry.isEnabled = true
                }
            }
        }
    }

    private fun newUserSession(localUserId: UUID): UserSession {
        // The conversations module looks up the component by local id only when Kodein is first
        // used, so the session must be in the map by then.
        val kodein = Kodein.lazy {
            import(welnemexMobileConversationsKodeinModule(application) { requireComponent(localUserId) })
        }
        val component = createUserSessionComponent(localUserId, kodein)
        registerBus(component, localUserId)
        return UserSession(component, kodein)
    }

    /**
     * Open, so a subclass can build the component differently; each listener captures localUserId
     * so that callbacks reach this manager for the right user.
     */
    open fun createUserSessionComponent(
        localUserId: UUID,
        kodein: LazyKodein,
    ): UserSessionComponent {

        val commonLibModule = GripLibModule(
            application = application,
            onTasksCancelledListener = object : OnTasksCancelledListener {
                override fun onTasksCancelled() {
                    this@UserSessionManager.onTasksCancelled(localUserId)
                }
            },
            onTasksCompletedListener = object : OnTasksCompletedListener {
                override fun onTasksCompleted() {
                    this@UserSessionManager.onTasksCompleted(localUserId)
                }
            },
            componentProvider = ComponentProvider { requireComponent(localUserId) },
            localUserId = localUserId,
            userManager = userManager,
            userProfileManager = this,
        )

        // The base URL, certificate pinning and verbose HTTP logging all come from application
        // settings.
        val operationModule = OperationModule(
            baseUrl = application.url,
            pinCertificates = application.isCertificatePinningEnabled(),
            verboseHttpLogger = application.isDebug,
        )

        val databaseModule = DatabaseConfigurationModule(
            application,
            localUserId,
        )

        // The database name comes from the local user id; onTasksCancelled deletes the database
        // under the same name.
        val databaseFieldsModule = DatabaseConfigurationFieldsModule(
            context = application,
            localUserId = localUserId,
            databaseName = GripLibDatabaseConfiguration.getDatabaseName(localUserId),
            onDatabaseNotCreatedListener = object : OnDatabaseNotCreatedListener {
                override fun onDatabaseNotCreated() {
                    this@UserSessionManager.onDatabaseNotCreated(localUserId)
                }
            },
        )

        val conversationsModule = ConversationsIntegrationModule(kodein)

        // Builds a subcomponent of the application component from the modules above, bound to this
        // local user id.
        return application.appComponent.userSessionComponentBuilder()
            .gripLibModule(commonLibModule)
            .activityModule(ActivityModule())
            .operationModule(operationModule)
            .databaseModule(databaseModule)
            .databaseFieldsModule(databaseFieldsModule)
            .conversationsModule(conversationsModule)
            .modelModule(ModelModule(application.applicationContext, localUserId))
            .localUserId(localUserId)
            .build()
    }

    internal fun registerBus(
        userSessionComponent: UserSessionComponent,
        localUserId: UUID,
    ) {
        val bus = userSessionComponent.bus
        // When the bus reports an unauthorized event, conversations and the sync layer are stopped
        // on the IO dispatcher.
        val unAuthorizedBusEventHook = UnAuthorizedBusEventHook {
            // A lazy start lets the job be stored in the session before its body runs.
            GlobalScope.launch(context = Dispatchers.IO, start = CoroutineStart.LAZY) {
                stopConversations(localUserId)
                stopSyncLayer(localUserId)
            }.also {
                synchronized(userSessions) {
                    userSessions[localUserId] = requireUserSession(localUserId).copy(conversationsShutdownJob = it)
                }
                it.start()
            }
        }
        bus.register(unAuthorizedBusEventHook)
    }

    /**
     * Runs the shutdown steps on the IO dispatcher and records the job as shutdownJob, which
     * initializeUserSession waits on.
     */
    internal fun onTasksCompleted(localUserId: UUID) {
        logMessage("UserSessionManager onTasksCompleted for local user $localUserId")
        // Started lazily because the body ends with clearUserSession; an eager start could remove
        // the session before the copy below stores the job, making requireUserSession throw.
        GlobalScope.launch(context = Dispatchers.IO, start = CoroutineStart.LAZY) {
            stopSyncLayer(localUserId)
            stopConversations(localUserId)
            requireComponent(localUserId).androidDatabaseManager.closeDatabase()
            clearUserSession(localUserId)
        }.also {
            synchronized(userSessions) {
                userSessions[localUserId] = requireUserSession(localUserId).copy(shutdownJob = it)
            }
            it.start()
        }
    }

    /**
     * A database was not created on the client.
     *
     * The user exists in the local user manager map, and should be removed along with any session
     * information.
     */
    fun onDatabaseNotCreated(localUserId: UUID) {
        // Posts to the main thread, so the removal runs after this callback returns.
        Handler(Looper.getMainLooper()).post {
            removeUser(localUserId, SignOutReason.DatabaseNotCreated)
        }
    }

    /**
     * Wipes the user's stored data on the IO dispatcher; the job is stored as deleteUserJob before
     * it starts, for the same reason as in onTasksCompleted.
     */
    internal fun onTasksCancelled(localUserId: UUID) {
        logMessage("UserSessionManager onTasksCancelled for local user $localUserId")
        GlobalScope.launch(context = Dispatchers.IO, start = CoroutineStart.LAZY) {
            with(requireUserSession(localUserId)) {
                // Attachments and documents are only cleared for users that have a user id.
                if (userManager.getUser(localUserId).flatMap { user -> user.userId() }.isDefined()) {
                    userSessionComponent.clearCurrentUsersAttachmentFilesUseCase.run(Unit)
                    userSessionComponent.clearCurrentUsersDocumentsUseCase.run(Unit)
                }
            }

            stopSyncLayer(localUserId)
            stopConversations(localUserId)
            // Clears the shared preferences file named after the local user id.
            application.getSharedPreferences(localUserId.toString(), Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()

            application.deleteFile(EulaManager.getEulaTextFileName(localUserId))
            // The database is closed before it is deleted.
            requireComponent(localUserId).androidDatabaseManager.closeDatabase()
            application.deleteDatabase(GripLibDatabaseConfiguration.getDatabaseName(localUserId))
            // The entry leaves the user manager only after its files and database are gone, and
            // the session is dropped last.
            userManager.removeUser(localUserId)
            clearUserSession(localUserId)
        }.also {
            synchronized(userSessions) {
                userSessions[localUserId] = requireUserSession(localUserId).copy(deleteUserJob = it)
            }
            it.start()
        }
    }

    private fun clearUserSession(localUserId: UUID) {
        synchronized(userSessions) { userSessions.remove(localUserId) }
    }

    /**
     * Throws IllegalStateException when the user has no session.
     */
    fun startSyncLayer(localUserId: UUID) = requireComponent(localUserId).syncLayer.start()

    private fun stopSyncLayer(localUserId: UUID) = requireComponent(localUserId).syncLayer.stop()

    fun startConversations(localUserId: UUID) =
        requireComponent(localUserId).conversationsSyncLayer.start()

    /**
     * Suspending, so it is called only from the coroutines above.
     */
    private suspend fun stopConversations(localUserId: UUID) {
        requireComponent(localUserId).conversationsSyncLayer.stop()
    }

    /**
     * Throws IllegalStateException naming the missing id and every id that currently has a
     * session.
     */
    fun requireUserSession(localUserId: UUID): UserSession = synchronized(userSessions) {
        userSessions[localUserId] ?: throw IllegalStateException(
            "Requested Session for user without Session: $localUserId, existing sessions: ${userSessions.keys}"
        )
    }

    fun isUserSessionActive(localUserId: UUID): Boolean =
        synchronized(userSessions) { userSessions.containsKey(localUserId) }

    fun requireComponent(localUserId: UUID) = requireUserSession(localUserId).userSessionComponent
}
