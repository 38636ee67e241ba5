/*
 * Runs the enrollment steps (user lookup, fetching credential rules, validating credentials and
 * enrolling) by calling UserEnrollmentApi and mapping each HTTP status code to a sealed result
 * type. Every call is wrapped by the TaskManager transformer. Statuses the code does not handle go
 * to the error handler's handleResponse before becoming Failure. Errors raised upstream go to
 * handleError and are then turned into a Failure value instead of reaching the subscriber. Lookup
 * clears the stored JWT when subscribed, and a successful enrollment hands the returned user and
 * token to the sign-in processor before success is reported.
 */
package com.welnemex.android.enrollment.usecase

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.network.CredentialsValidationBadRequest
import com.welnemex.android.enrollment.network.GetEnrollmentCredentialsRulesApiResult
import com.welnemex.android.enrollment.network.ServiceUnavailableError
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.network.UserLookupForbiddenFailure
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class BaseUserEnrollmentService(
	val api: UserEnrollmentApi,
	val tokenLocalDataSource: TokenLocalDataSource,
	val errorHandler: DefaultApiErrorHandler,
	val taskManager: TaskManager,
	val signInSuccessProcessor: SignInSuccessProcessor,
): UserEnrollmentService {

	/**
	 * runBlocking holds the subscribing thread until the stored JWT has been deleted, so a token
	 * from an earlier session is not kept through the new lookup.
	 */
	override fun userLookup(lookupRequest: UserLookupNetworkRequest): Single<UserLookupResult> =
		api.postUserLookup(lookupRequest)
			.doOnSubscribe { runBlocking { tokenLocalDataSource.deleteJwt() } }
			.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
			.map {
				// A lambda, so handleResponse runs only in the branches that call it; 404, 409,
				// 429 and 503 return a result without reporting the response.
				val default = {
					errorHandler.handleResponse(it)
					UserLookupResult.Failure
				}
				when (it.code) {
					202 -> {
						// Only these two challenge types lead on; a 202 with any other
						// challengeType is treated as a failure.
						when (it.body<NetworkEnrollmentResponse>().challengeType) {
							"MUST_VERIFY_OOB_CODE" -> UserLookupResult.MustVerifyOOB
							"MUST_SETUP_PHONE_FOR_2FA" -> UserLookupResult.MustEnrollInTwoFA
							else -> default()
						}
					}
					400 -> default()
					403 -> {
						// The forbidden body tells why the lookup was refused.
						val errorBody = it.body<UserLookupForbiddenFailure>()
						// PhoneNumberDoesNotMatchCore and UnknownAge are compared as single
						// objects, while AgeRestriction is matched by type because it carries
						// minimumAge.
						when (errorBody) {
							UserLookupForbiddenFailure.PhoneNumberDoesNotMatchCore -> UserLookupResult.MismatchPhoneNumber
							UserLookupForbiddenFailure.UnknownAge -> UserLookupResult.UnknownAge
							is UserLookupForbiddenFailure.AgeRestriction -> UserLookupResult.AgeRestriction(minimumAge = errorBody.minimumAge)
							else -> default()
						}
					}
					404 -> UserLookupResult.NoUserFound
					409 -> UserLookupResult.UserAlreadyEnrolled
					429 -> UserLookupResult.TooManyAttempts
					// A 503 whose type is "memoMode" gets its own result; any other 503 becomes
					// Failure without handleResponse.
					503 -> {
						val bodyResult = it.body<ServiceUnavailableError>()
						when(bodyResult.type) {
							"memoMode" -> UserLookupResult.MemoMode
							else -> UserLookupResult.Failure
						}
					}
					else -> default()
				}
			}
			.doOnError(errorHandler::handleError)
			.onErrorReturn { UserLookupResult.Failure }

	override fun getCredentialsRules(): Single<CredentialsRulesResult> =
		api.getEnrollmentCredentialsRules()
			.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
			.map {
				when (it.code) {
					// The 200 body carries the username and password rules the user must meet.
					200 -> {
						val body = it.body<GetEnrollmentCredentialsRulesApiResult>()
						CredentialsRulesResult.Success(body.username, body.password)
					}
					401 -> CredentialsRulesResult.Unauthorized
					else -> {
						errorHandler.handleResponse(it)
						CredentialsRulesResult.Failure
					}
				}
			}
			.doOnError(errorHandler::handleError)
			.onErrorReturn { CredentialsRulesResult.Failure }

	override fun validateCredentials(enrollmentCredentials: EnrollmentCredentials): Single<CredentialsValidationResult> =
		api.validateEnrollmentCredentials(enrollmentCredentials)
			.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
			.map {
				val default = {
					errorHandler.handleResponse(it)
					CredentialsValidationResult.Failure
				}
				when (it.code) {
					// 204 has no body, so the status code alone means the credentials passed.
					204 -> CredentialsValidationResult.CredentialsValid
					400 -> {
						// Only a ViolatedRules body yields per-field violations; other 400 bodies
						// fall to default.
						when (val body = it.body<CredentialsValidationBadRequest>()) {
							is CredentialsValidationBadRequest.ViolatedRules -> CredentialsValidationResult.CredentialsInvalid(username = body.username, password = body.password)
							else -> default()
						}
					}
					401 -> CredentialsValidationResult.Unauthorized
					// 501 means validation is not offered for this user, which is kept apart from
					// Failure.
					501 -> CredentialsValidationResult.ValidationNotAvailableForUser
					else -> default()
				}
			}
			.doOnError(errorHandler::handleError)
			.onErrorReturn { CredentialsValidationResult.Failure }

	override fun enrollUser(enrollmentCredentials: EnrollmentCredentials): Single<EnrollmentResult> =
		api.enroll(enrollmentCredentials)
			.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
			.map {
				val default = {
					errorHandler.handleResponse(it)
					EnrollmentResult.Failure
				}
				when (it.code) {
					200 -> {
						// A 200 body that is not LoginResponse.Successful throws here; doOnError
						// and onErrorReturn below turn that into Failure.
						val result: LoginResponse.Successful =
							it.body<LoginResponse>() as LoginResponse.Successful
						// Blocks the map step until the sign-in processor finishes. A Left from
						// processSuccess reports the response and yields Failure, and a Right
						// yields Success with the login body.
						runBlocking {
							signInSuccessProcessor.processSuccess(
								user = result.user,
								timeBasedPasscodeConfiguration = result.timeBasedPasscodeConfiguration,
								primaryInstitutionId = result.primaryInstitutionId,
								jwt = it.jwt(),
								taskId = result.taskId
							).fold(
								ifLeft = {
									default()
								},
								ifRight = {
									EnrollmentResult.Success(result)
								}
							)
						}
					}
					400 -> {
						// Enrollment reuses the validation 400 body, so a rule violation found at
						// this step is reported the same way as during validation.
						when (val result = it.body<CredentialsValidationBadRequest>()) {
							is CredentialsValidationBadRequest.ViolatedRules -> EnrollmentResult.CredentialsInvalid(
								username = result.username,
								password = result.password
							)
							else -> default()
						}
					}
					401 -> EnrollmentResult.Unauthorized
					// Same as in lookup: "memoMode" maps to MemoMode, and any other 503 maps to
					// Failure.
					503 -> {
						val bodyResult = it.body<ServiceUnavailableError>()
						when(bodyResult.type) {
							"memoMode" -> EnrollmentResult.MemoMode
							else -> EnrollmentResult.Failure
						}
					}
					else -> default()
				}
			}
			.doOnError(errorHandler::handleError)
			.onErrorReturn { EnrollmentResult.Failure }
}
