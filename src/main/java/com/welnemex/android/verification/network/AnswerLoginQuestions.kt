/*
 * Request body carrying answered challenges under a fixed type name.
 */
package com.welnemex.android.verification.network

import com.welnemex.android.verification.model.ChallengeVo

class AnswerLoginQuestions(
    val answers: List<ChallengeVo>
) {
    val type = "LoginQuestionAnswers"
}
