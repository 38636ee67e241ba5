/*
 * Fixed set of icons a RewardRequirement can carry.
 */
package com.welnemex.android.account.model

enum class RewardRequirementIcon {
    CARD,
    DEPOSIT,
    LOGIN,
    RECEIPT,
    NOT_RECOGNIZED_BY_CLIENT,
}
