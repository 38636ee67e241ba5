/*
 * Forwards the login questions a task needs answered to the bus as a LoginQuestionsReceivedEvent.
 * The event also carries the institution name, whether the last answer was wrong, and the question
 * type.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.signin.model.LoginQuestionType
import java.util.UUID

data class LoginQuestions(
    val questions: List<String>,

    val institutionName: String,

    val lastAnsweredIncorrectly: Boolean,

    val questionType: LoginQuestionType
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(
            LoginQuestionsReceivedEvent(
                taskId,
                operationId.orNull(),
                institutionName,
                questions,
                lastAnsweredIncorrectly,
                questionType
            )
        )
    }

}
