package com.welnemex.android.user.network

/**
 * Sealed, so a when over these results needs no else; adding a case makes every exhaustive when
 * fail to compile.
 */
sealed class ChangeUsernameResult {
    /**
     * Change username generic failure.
     */
    object Error : ChangeUsernameResult()

    /**
     * Username invalid, with the rules it violates.
     */
    data class UsernameInvalid(val violatedRules: List<String>) : ChangeUsernameResult()

    /**
     * Change username needs to do high risk auth.
     */
    object NeedsHighRiskAuth : ChangeUsernameResult()

    /**
     * Can't change username in memo mode.
     */
    object InMemoMode : ChangeUsernameResult()

    /**
     * Change username success.
     */
    object Success: ChangeUsernameResult()
}
