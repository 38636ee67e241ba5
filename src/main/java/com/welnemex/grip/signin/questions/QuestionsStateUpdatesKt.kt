/*
 * Names the state-to-state function type that the answer and progress updates return.
 */
@file:JvmName("QuestionsStateUpdatesKt")

package com.welnemex.grip.signin.questions

typealias SignInQuestionsModelStateTransformer =
  (SignInQuestionsModelState) -> SignInQuestionsModelState
