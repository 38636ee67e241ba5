package com.welnemex.grip.signin

import com.welnemex.grip.signin.questions.SignInQuestionsModelState

/** Shows the questions step with an empty answer for each question. */
internal class QuestionsUpdate(private val questions: List<String>) : (SignInModelState) -> SignInModelState {

    /**
     * Duplicate questions collapse into one map entry, and an empty list yields an empty map.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.Questions,
            questionsState = SignInQuestionsModelState(
                questionAnswers = questions.associateWith { "" },
                showingProgress = false
            )
        )
}
