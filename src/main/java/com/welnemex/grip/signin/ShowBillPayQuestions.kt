/*
 * Moves to the bill-pay questions step with a questions state built from the given questions and
 * task id.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.signin.questions.SignInQuestionsModelState

internal class ShowBillPayQuestions(
    private val questions: List<String>,
    private val taskId: String
) : (SignInModelState) -> SignInModelState {
    /**
     * associateWith maps each question to an empty answer, so ["A","B"] becomes {A="", B=""}.
     * Duplicate questions collapse into one entry.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.BillPayQuestions,
            questionsState = SignInQuestionsModelState(
                questions.associateWith { "" },
                false,
                taskId = taskId
            )
        )
}
