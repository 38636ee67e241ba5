package com.welnemex.shared

/**
 * The fields of an account that [AccountComparator] orders by. A null field sorts as the
 * comparator's rules say (after set indexes and types, as not favorite, before named accounts).
 */
data class ComparableAccount(
    @JvmField val sortIndex: Int?,
    @JvmField val accountId: String?,
    @JvmField val favorite: Boolean?,
    @JvmField val accountType: AccountType?,
    @JvmField val isPrimaryInstitution: Boolean?,
    @JvmField val name: String?,
) {
    /**
     * Account kinds in display order: [sortIndex] is the position of the kind.
     */
    enum class AccountType(val sortIndex: Int) {
        DEPOSIT(0),
        LINE_OF_CREDIT(1),
        DEBT(2),
        INVESTMENT(3),
        BILL_PAY(4),
        UNKNOWN(5),
    }
}
