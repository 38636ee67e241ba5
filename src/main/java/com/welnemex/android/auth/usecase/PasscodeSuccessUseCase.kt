/*
 * Runs the follow-up work after a correct passcode, taking the unlock method as its parameter. It
 * records an app-unlock activity, starts the sync layers and a sync, and then clears the flags
 * that show the passcode and user-selection screens.
 */
package com.welnemex.android.auth.usecase

import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.network.UserActivityMethod
import com.welnemex.android.user.network.UserActivityRequest
import com.welnemex.android.user.network.UserActivityType
import com.welnemex.android.user.usecase.PostUserActivityUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class PasscodeSuccessUseCase(
    private val postUserActivityUseCase: PostUserActivityUseCase,
    private val authRepository: UserAuthRepository,
    private val conversationsSyncLayer: ConversationsSyncLayer,
    private val syncLayer: SyncLayer,
    private val syncUtil: SyncUtil,
    private val taskManager: TaskManager,
    private val currentTimeProvider: DateUtil.CurrentTimeProvider,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<UserActivityMethod, Unit>(dispatcherProvider) {

    override suspend fun run(params: UserActivityMethod) {
        // The activity request carries the unlock method and the time read at this call.
        taskManager.launchRegisteredUseCase(
            postUserActivityUseCase,
            UserActivityRequest(
                UserActivityType.APP_UNLOCK,
                params,
                currentTimeProvider.currentTime()
            )
        )
        // Both sync layers are started before syncUtil.sync() is called.
        syncLayer.start()
        conversationsSyncLayer.start()
        syncUtil.sync()
        // These flags are cleared only after every call above returns, so an exception thrown
        // earlier leaves the passcode still required.
        authRepository.setShouldShowPasscode(false)
        authRepository.setShowUserSelectionList(false)
    }
}
