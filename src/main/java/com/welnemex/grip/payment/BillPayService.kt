/*
 * Declares the three bill-pay sign-in steps. Each one returns a Single that resolves to a
 * BillPaySignInResult.
 */
package com.welnemex.grip.payment

import com.welnemex.android.signin.model.LoginOption
import io.reactivex.Single

interface BillPayService {
    fun signIn(username: String, password: String): Single<BillPaySignInResult>
    fun answerQuestions(taskId: String, questionAnswers: Map<String, String>): Single<BillPaySignInResult>
    fun selectLoginOption(taskId: String, option: LoginOption): Single<BillPaySignInResult>
}
