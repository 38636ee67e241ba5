/*
 * Exposes the questions model state as the view-level state observed through the view model.
 */
package com.welnemex.grip.signin.questions

interface SignInQuestionsViewState {
  val questionsState: SignInQuestionsModelState
}
