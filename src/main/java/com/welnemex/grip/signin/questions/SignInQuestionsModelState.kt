/*
 * Holds the answers keyed by question, a progress flag and an optional task id, and derives
 * whether submitting is allowed.
 */
package com.welnemex.grip.signin.questions

data class SignInQuestionsModelState(
  val questionAnswers: Map<String, String>,
  val showingProgress: Boolean,
  val taskId: String? = null,
) {
  val isValidToSubmit = areAllQuestionsAnswered() && !showingProgress

  /**
   * An empty answer map counts as fully answered; any blank or whitespace-only answer makes this
   * false.
   */
  private fun areAllQuestionsAnswered() =
    questionAnswers.isEmpty() || questionAnswers.entries.all { !it.value.isBlank() }
}
