package com.welnemex.android.user.usecase

import arrow.core.left
import arrow.core.right
import com.welnemex.android.user.network.ValidateUsernameResult

internal fun UsernameServiceError.UsernameInvalid.takeIfViolatesRules(): UsernameServiceError.UsernameInvalid? =
    this.takeIf { it.type == "ViolatesRules" }

fun ServiceUnavailableError.isMemoMode(): ServiceUnavailableError.InMemoMode? =
    this as? ServiceUnavailableError.InMemoMode

/**
 * Errors go in the outer Left. Service errors take the inner Left, and validation failures take
 * the inner Right.
 */
fun UsernameServiceError.toValidateUsernameResult() : ValidateUsernameResult = this.left().left()

fun ValidationFailed.toValidateUsernameResult() : ValidateUsernameResult = this.right().left()

fun ServiceUnavailableError.InMemoMode.toUsernameResult() : UsernameResult = this.right().left()

fun UsernameServiceError.toUsernameResult() : UsernameResult = this.left().left()
