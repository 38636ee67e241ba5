/*
 * Filter categories that AccountList.Args can carry, where ALL is the default.
 */
package com.welnemex.android.account.navigation

enum class AccountFilterType {
    ALL,
    CASH,
    CREDIT,
    BORROWED,
    INVESTMENTS
}
