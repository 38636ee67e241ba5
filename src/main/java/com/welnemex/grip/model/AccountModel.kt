package com.welnemex.grip.model

import arrow.core.Either
import com.welnemex.android.account.usecase.CreateAccountEvent
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.utils.GripBus
import com.squareup.otto.Subscribe
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The Event bus model for linking an account: listens for account creation requests (posted by
 * account linking and bill pay sign-in) and runs them as registered tasks.
 */
@Singleton
class AccountModel(
    private val bus: GripBus,
    private val createAccountUseCaseProvider: Provider<CreateAccountUseCase>,
    private val taskManager: TaskManager,
) {
    init {
        bus.register(this)
    }

    /**
     * Only a failure is posted from here; the task's own events report the rest of the flow.
     */
    @Subscribe
    fun createAccount(event: CreateAccountEvent) {
        taskManager.launchRegisteredFunction(createAccountUseCaseProvider.get()::run, event) { result ->
            if (result is Either.Left) {
                bus.post(result.value)
            }
        }
    }
}
