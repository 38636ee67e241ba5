/*
 * Forwards login and passcode events from the GripBus to background use cases. The singleton
 * registers itself on the bus when it is built, so each @Subscribe handler runs whenever its event
 * type is posted. Each handler gets a use case instance and hands it to the TaskManager together
 * with its input. The three login handlers check the result and post an error event on the bus
 * only for a TaskResult.Error; the passcode handler wraps the raw passcode in a Passcode and does
 * not check the result.
 */
package com.welnemex.grip.model

import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.usecase.SelectLoginOptionErrorEvent
import com.welnemex.android.signin.usecase.SelectLoginOptionEvent
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase
import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsErrorEvent
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordEvent
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase
import com.welnemex.grip.event.ChangePasscodeEvent
import com.squareup.otto.Subscribe
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Being a singleton means the bus gets one subscriber; a second instance would register again and
 * launch every use case a second time.
 */
@Singleton
class UserModel @Inject constructor(
    private val bus: GripBus,
    private val taskManager: TaskManager,
    private val answerLoginQuestionsUseCase: Provider<AnswerLoginQuestionsUseCase>,
    private val selectLoginOptionUseCaseProvider: Provider<SelectLoginOptionUseCase>,
    private val verifiedUsernamePasswordUseCaseProvider: Provider<VerifiedUsernamePasswordUseCase>,
    private val changePasscodeUseCase: Lazy<ChangePasscodeUseCase>
) {
    /**
     * Handlers are live as soon as Dagger builds the object, and nothing here unregisters it.
     */
    init {
        bus.register(this)
    }

    @Subscribe
    fun answerLoginQuestions(event: AnswerLoginQuestionsEvent) {
        // Provider.get() runs once per event, so each launch may get a new use case instance
        // unless that binding is scoped.
        taskManager.launchRegisteredUseCase(answerLoginQuestionsUseCase.get(), event) { result ->
            if (result !is TaskResult.Success) {
                // Only Error posts anything; any other non-success result falls to else and is
                // dropped.
                when (result) {
                    is TaskResult.Error -> {
                        // The event carries result.taskId.id, the id of the failed task.
                        bus.post(AnswerLoginQuestionsErrorEvent(result.taskId.id))
                    }
                    else -> Unit
                }
            }
        }
    }

    @Subscribe
    fun selectLoginOption(event: SelectLoginOptionEvent) {
        taskManager.launchRegisteredUseCase(selectLoginOptionUseCaseProvider.get(), event) { result ->
            if (result !is TaskResult.Success) {
                when (result) {
                    is TaskResult.Error -> {
                        // This error event is an object with no payload, unlike the
                        // answer-questions error.
                        bus.post(SelectLoginOptionErrorEvent)
                    }
                    else -> Unit
                }
            }
        }
    }

    @Subscribe
    fun verifiedUsernamePassword(event: VerifiedUsernamePasswordEvent) {
        taskManager.launchRegisteredUseCase(verifiedUsernamePasswordUseCaseProvider.get(), event) { result ->
            if (result !is TaskResult.Success) {
                when (result) {
                    is TaskResult.Error -> {
                        bus.post(SelectLoginOptionErrorEvent)
                    }
                    else -> Unit
                }
            }
        }
    }

    @Subscribe
    fun changeUserPasscode(event: ChangePasscodeEvent) {
        // Lazy creates the use case on the first get() and returns that same instance afterwards;
        // no callback is given, so a failure is not reported from here.
        taskManager.launchRegisteredUseCase(changePasscodeUseCase.get(), Passcode(event.passcode))
    }
}
