/*
 * Turns question strings into challenge objects, one for each question, in the same order.
 */
package com.welnemex.grip.widget.signin

import com.welnemex.android.verification.model.ChallengeVo

object QuestionUtils {
    @JvmStatic
    fun buildChallenges(questions: List<String>): List<ChallengeVo> {
        return questions.map { ChallengeVo(it, "") }
    }
}
