/*
 * Bus payload with a task's login questions, copied field for field from LoginQuestions;
 * operationId is null when the task event had none.
 */
package com.welnemex.android.task.model

import com.welnemex.android.signin.model.LoginQuestionType
import com.welnemex.android.utils.GripBus
import java.util.UUID

data class LoginQuestionsReceivedEvent(
    val taskId: String,

    val operationId: UUID?,

    val institutionName: String,

    val questions: List<String>,

    val lastAnsweredIncorrectly: Boolean,

    val questionType: LoginQuestionType
) : GripBus.GripBusReplayEvent
