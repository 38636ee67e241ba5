package com.welnemex.grip.signin.questions

/**
 * Transformations applied to [SignInQuestionsModelState] as the user answers questions and submits them.
 */
object QuestionsStateUpdates {

    /**
     * Adding a pair to the map replaces any earlier answer for the same question key.
     */
    fun answerUpdated(
        answer: Pair<String, String>,
    ): SignInQuestionsModelStateTransformer = { oldState ->
        oldState.copy(questionAnswers = oldState.questionAnswers + answer)
    }

    fun showProgress(): SignInQuestionsModelStateTransformer = { it.copy(showingProgress = true) }
}
