/*
 * Carries the id of the task whose question answers failed.
 */
package com.welnemex.android.verification.usecase

data class AnswerLoginQuestionsErrorEvent(
    val taskId: String
)
