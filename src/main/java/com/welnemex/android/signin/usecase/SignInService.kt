/*
 * Declares the sign-in operations as RxJava Singles, and each one emits a single typed result
 * rather than a raw response. They cover credential sign-in, picking a login option, answering
 * questions, and changing a password, validating one or fetching its rules. The companion factory
 * builds BaseSignInService from the API, token store, existing-user detector, task manager and
 * success processor.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import io.reactivex.Single

interface SignInService {
    /**
     * Expected outcomes such as bad credentials or a required second step are values of
     * SignInResult that the caller must branch on.
     */
    fun signIn(credentials: LoginNetworkRequest): Single<SignInResult>
    fun selectSignInOption(option: LoginOption): Single<SelectLoginOptionResult>
    fun answerQuestions(request: AnswerQuestionsRequest): Single<AnswerQuestionsResult>
    fun changePassword(updatePassword: UpdatePasswordBody): Single<ChangePasswordResult>
    fun validatePassword(password: String): Single<ValidatePasswordResult>
    fun getPasswordRules(): Single<GetPasswordRulesResult>

    companion object {
        // The declared return type is the concrete BaseSignInService, not the interface, so
        // callers keep access to its own members. The five dependencies are passed through in the
        // same order.
        fun newInstance(
            api: SignInApi,
            tokenLocalDataSource: TokenLocalDataSource,
            existingSignedInUserDetector: ExistingSignedInUserDetector,
            taskManager: TaskManager,
            signInSuccessProcessor: SignInSuccessProcessor
        ): BaseSignInService =
            BaseSignInService(
                api,
                tokenLocalDataSource,
                existingSignedInUserDetector,
                taskManager,
                signInSuccessProcessor
            )
    }
}
