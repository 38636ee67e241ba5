package com.welnemex.android.institution.model

import arrow.core.Option

/**
 * welnemexEnrollmentText is the only optional text and uses arrow Option rather than null. Every
 * other message is required.
 */
data class InstitutionMessagesVo(
    val rdcSignUpMessage: String,
    val rdcCheckFrontMessage: String,
    val rdcCheckBackMessage: String,
    val cardReorderMessage: String,
    val availableBalanceMessage: String,
    val accountIdentifierLabelText: String,
    val addressChangeRequestText: String,
    val accountOpeningLinksLabelText: String,
    val welnemexEnrollmentText: Option<String>,
    val lostStolenCardText: String,
)
