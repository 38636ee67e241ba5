/*
 * Carries the username, the institution id and a question-to-answer map that are sent as JSON.
 */
package com.welnemex.android.signin.network

data class AnswerQuestionsRequest(
    val username: String,
    val institutionId: String,
    val questionAnswers: Map<String, String>
)
