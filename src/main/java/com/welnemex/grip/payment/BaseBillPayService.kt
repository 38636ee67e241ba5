/*
 * Runs bill-pay sign-in over the event bus and returns each outcome as an RxJava Single. Each
 * operation posts a request event and returns a Single. That Single's private converter listens
 * for task events that carry the matching task id and turns the first one into a
 * BillPaySignInResult. A sign-in learns its task id later, from the operation id it posted. A
 * MustAnswerQuestions or MustChooseSignInOption result carries the task id that answerQuestions or
 * selectLoginOption needs next.
 */
package com.welnemex.grip.payment

import arrow.core.right
import com.welnemex.android.account.usecase.CreateAccountErrorEvent
import com.welnemex.android.account.usecase.CreateAccountEvent
import com.welnemex.android.account.usecase.CreateAccountForPrimaryInstitution
import com.welnemex.android.network.event.TaskIdReceivedEvent
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.usecase.SelectLoginOptionErrorEvent
import com.welnemex.android.signin.usecase.SelectLoginOptionEvent
import com.welnemex.android.task.model.AccountsCreatedEvent
import com.welnemex.android.task.model.LoginFailedEvent
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.LoginOptionsReceivedEvent
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsErrorEvent
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent
import com.squareup.otto.Subscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.UUID

/**
 * The bus carries both the requests and the task events. The task manager is handed to
 * TaskManagerTransformer on every returned Single.
 */
class BaseBillPayService(val bus: GripBus, val taskManager: TaskManager) : BillPayService {

    override fun signIn(username: String, password: String): Single<BillPaySignInResult> {
        // A fresh id per call lets this converter pick out the TaskIdReceivedEvent for its own
        // request, since the task id is not known yet.
        val operationId = UUID.randomUUID()
        val converter = BillPaySignInTaskEventConverter(operationId = operationId)
        val signInEvent = CreateAccountEvent(
            operationId,
            CreateAccountForPrimaryInstitution.right(),
            username,
            password,
            true)

        // The emitter is assigned before the converter is registered, so no handler can reach the
        // lateinit field unset. doFinally unregisters the converter on success, error or disposal.
        // doOnSubscribe posts the request while the subscription is set up. onErrorReturn turns
        // any error, including one from the transformer, into GenericError.
        return Single.create<BillPaySignInResult> {
            converter.emitter = it
            bus.registerForReplay(converter)
        }.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                .doFinally { bus.unregister(converter) }
                .doOnSubscribe { bus.post(signInEvent) }
                .onErrorReturn { BillPaySignInResult.GenericError }
    }

    override fun answerQuestions(taskId: String, questionAnswers: Map<String, String>): Single<BillPaySignInResult> {
        // Each map entry becomes one challenge keyed by its question id. An empty map posts an
        // event with no challenges.
        val challenges = questionAnswers.map { (questionId, answer) -> ChallengeVo(questionId, answer) }
        // The converter starts from a known task id with no operationId, so it ignores
        // CreateAccountErrorEvent.
        val converter = BillPaySignInTaskEventConverter(taskId = taskId)
        val event = AnswerLoginQuestionsEvent(taskId, challenges)

        return Single.create<BillPaySignInResult> {
            converter.emitter = it
            bus.registerForReplay(converter)
        }.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                .doFinally { bus.unregister(converter) }
                .doOnSubscribe { bus.post(event) }
                .onErrorReturn { BillPaySignInResult.GenericError }
    }

    override fun selectLoginOption(taskId: String, option: LoginOption): Single<BillPaySignInResult> {
        // As with answering questions, this converter matches events only on the task id it is
        // given.
        val converter = BillPaySignInTaskEventConverter(taskId = taskId)
        val event = SelectLoginOptionEvent(taskId, option.details, option.loginOptionType)

        return Single.create<BillPaySignInResult> {
            converter.emitter = it
            bus.registerForReplay(converter)
        }.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                .doFinally { bus.unregister(converter) }
                .doOnSubscribe { bus.post(event) }
                .onErrorReturn { BillPaySignInResult.GenericError }
    }

    /**
     * The state is mutable because a sign-in converter fills taskId in after creation. Every
     * handler finishes through emitter.onSuccess. The RxJava emitter ignores success calls after
     * the first one, so the earliest matching event decides the result.
     */
    private class BillPaySignInTaskEventConverter(
            private val operationId: UUID? = null,
            private var taskId: String? = null
    ) {
        /**
         * This is set inside Single.create before bus registration. A handler that ran first would
         * throw UninitializedPropertyAccessException.
         */
        lateinit var emitter: SingleEmitter<BillPaySignInResult>

        @Subscribe
        fun onTaskIdReceived(event: TaskIdReceivedEvent) {
            if (operationId == event.operationId) {
                // Example: signIn posts operation U, and TaskIdReceivedEvent(U, "t1") sets taskId
                // to "t1". Events carrying "t1" then decide the result.
                taskId = event.taskId
            }
        }

        @Subscribe
        fun onLoginFailed(event: LoginFailedEvent) {
            if (taskId == event.taskId) {
                emitter.onSuccess(BillPaySignInResult.LoginFailure(event.message))
            }
        }

        @Subscribe
        fun onLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
            if (taskId == event.taskId) {
                emitter.onSuccess(BillPaySignInResult.Failure(event.message))
            }
        }

        @Subscribe
        fun onAccountsCreated(event: AccountsCreatedEvent) {
            if (taskId == event.taskId) {
                emitter.onSuccess(BillPaySignInResult.Success)
            }
        }

        @Subscribe
        fun onLoginQuestionsReceived(event: LoginQuestionsReceivedEvent) {
            // Unlike the equality checks above, let skips these events entirely while taskId is
            // still null, that is, before a sign-in has learned its task id.
            taskId?.let {
                if (it == event.taskId) {
                    emitter.onSuccess(BillPaySignInResult.MustAnswerQuestions(it, event.questions))
                }
            }
        }

        @Subscribe
        fun onLoginOptionsEncountered(event: LoginOptionsReceivedEvent) {
            taskId?.let {
                if (it == event.taskId) {
                    emitter.onSuccess(BillPaySignInResult.MustChooseSignInOption(it, event.loginOptions))
                }
            }
        }

        /*
        =================================================================================================================
        Error events
        =================================================================================================================
        */

        @Subscribe
        fun onCreateAccountError(event: CreateAccountErrorEvent) {
            // Only sign-in converters, which carry an operationId, end with GenericError here.
            if (operationId != null) {
                emitter.onSuccess(BillPaySignInResult.GenericError)
            }
        }

        @Subscribe
        fun onAnswerQuestionsError(event: AnswerLoginQuestionsErrorEvent) {
            if (taskId == event.taskId) {
                emitter.onSuccess(BillPaySignInResult.GenericError)
            }
        }

        @Subscribe
        fun onSignInOptionsError(event: SelectLoginOptionErrorEvent) {
            // Unfiltered, so any pending converter finishes with
            // GenericError.
            emitter.onSuccess(BillPaySignInResult.GenericError)
        }

        @Subscribe
        fun onTaskEnded(event: TaskEndedEvent) {
            // This gives TimedOut only if the task ends before another matching event has
            // completed the Single. Otherwise the emitter ignores it.
            if (taskId == event.taskId) {
                emitter.onSuccess(BillPaySignInResult.TimedOut)
            }
        }
    }


}
