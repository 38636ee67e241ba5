package com.welnemex.android.network.model

/**
 * Maps to a list of possible reasons for a 403 http error
 */
enum class ForbiddenReason {
    Locked,
    Dormant,
    PasswordNeedsReset,
    IncorrectCredentials,
    RecoverableServerError,
    TimedOut,
    UnrecoverableServerError,
    UserPhoneNumberDoesNotMatchCore,
    NeedHighRiskAuth,
    AttemptedCallWithoutAbility,
    CashManagementUsersNotAllowed,
    CredentialsOutOfSync,
    /**
     * This is the fallback for a null error code or any code the mapping does not list.
     */
    NotRecognizedByClient
}
