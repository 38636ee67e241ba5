/*
 * Writes an AnswerQuestionsRequest as JSON: username and institutionId as string fields, then the
 * question-to-answer map as an array field named answers.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

class AnswerQuestionsRequestSerializer :
    JsonNodeSerializer<AnswerQuestionsRequest>(AnswerQuestionsRequest::class.java) {
    override fun serialize(request: AnswerQuestionsRequest, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("username", request.username)
        jsonGenerator.writeStringField("institutionId", request.institutionId)
        // Each map entry becomes one AnswerPair in the map's iteration order, so {q1=a1} gives one
        // pair with question q1 and answer a1; an empty map gives an empty list.
        val answers = request.questionAnswers.toList().map { AnswerPair(it.first, it.second) }
        jsonGenerator.writeArray("answers", answers)
    }

    private data class AnswerPair(val question: String, val answer: String)
}
