/*
 * Input for answering questions: the target task id and the answered challenges.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.verification.model.ChallengeVo

data class AnswerLoginQuestionsEvent(
    val taskId: String,
    val challenges: List<ChallengeVo>
)
