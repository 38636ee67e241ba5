package com.welnemex.android.verification.model

/**
 * One security question paired with the user's answer, sent inside AnswerLoginQuestions.
 */
data class ChallengeVo(
    val question: String,
    val answer: String
)
