/*
 * Contract for the questions screen: observable view state plus actions to record one answer,
 * submit, and finish.
 */
package com.welnemex.grip.signin.questions

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface SignInQuestionsViewModel {
  val viewState: NonNullMutableLiveData<out SignInQuestionsViewState>

  fun updateAnswer(questionAnswer: Pair<String, String>)
  fun submitAnswers()
  fun onQuestionsDoneSelected()
}
