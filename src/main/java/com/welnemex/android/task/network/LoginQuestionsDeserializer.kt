/*
 * Builds LoginQuestions from a JSON object with a "questions" string array and an
 * "institutionName". A missing lastAnsweredIncorrectly becomes false. questionType goes through
 * toLoginQuestionType, so a null or unrecognised value becomes UNKNOWN.
 */
package com.welnemex.android.task.network

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.LoginQuestions

internal class LoginQuestionsDeserializer : JsonNodeDeserializer<LoginQuestions>(LoginQuestions::class.java) {
    override fun deserialize(node: SafeJsonNode): LoginQuestions {
        return LoginQuestions(
                questions = node.getElementList("questions", String::class.java),
                institutionName = node.getText("institutionName"),
                lastAnsweredIncorrectly = when (val lastAnsweredIncorrectlyOption = node.getOptionalBoolean("lastAnsweredIncorrectly")) {
                    is Some -> lastAnsweredIncorrectlyOption.value
                    // An absent flag gives false, the same as an explicit false.
                    None -> false
                },
                questionType = node.getNullableText("questionType").toLoginQuestionType())
    }
}
