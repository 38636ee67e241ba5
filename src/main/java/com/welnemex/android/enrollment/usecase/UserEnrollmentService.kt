package com.welnemex.android.enrollment.usecase

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import io.reactivex.Single

/**
 * API for enrolling a user.
 */
interface UserEnrollmentService {

    /** Calls user lookup api endpoint with the specified parameters. */
    fun userLookup(lookupRequest: UserLookupNetworkRequest): Single<UserLookupResult>

    /**
     * Calls the remote get credentials rules endpoint to determine custom rules for the owner of
     * the username.
     */
    fun getCredentialsRules(): Single<CredentialsRulesResult>

    /**
     * Calls the remote "verify credentials" endpoint to determine if the provided username and
     * password meet custom rules for the users that this user credentials belong to.
     */
    fun validateCredentials(enrollmentCredentials: EnrollmentCredentials): Single<CredentialsValidationResult>

    /**
     * Calls the Enroll User endpoint passing username and password information.
     *
     *   * Yields an [EnrollmentResult] describing the outcome.
     */
    fun enrollUser(enrollmentCredentials: EnrollmentCredentials): Single<EnrollmentResult>

    /**
     * Callers obtain the service through newInstance, typed as the interface, so
     * BaseUserEnrollmentService stays out of their signatures. The five dependencies are passed on
     * positionally, in the order received. Adding a dependency to BaseUserEnrollmentService
     * therefore means adding a parameter here too, and updating every caller of newInstance.
     */
    companion object {

        /**
         * Creates instance of the [UserEnrollmentService].
         */
        fun newInstance(
            api: UserEnrollmentApi,
            tokenLocalDataSource: TokenLocalDataSource,
            errorHandler: DefaultApiErrorHandler,
            taskManager: TaskManager,
            signInSuccessProcessor: SignInSuccessProcessor
        ): UserEnrollmentService =
            BaseUserEnrollmentService(
                api,
                tokenLocalDataSource,
                errorHandler,
                taskManager,
                signInSuccessProcessor
            )
    }
}
