/*
 * Orders Account objects by turning each one into a ComparableAccount and handing the comparison
 * to the shared AccountComparator. The ComparableAccount carries the sort index (or null), the id,
 * the favorite flag, the mapped account type, whether the account's institution equals the primary
 * institution given to the constructor, and the name.
 */
package com.welnemex.android.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.shared.ComparableAccount

class AccountComparator(primaryInstitutionId: InstitutionId): Comparator<Account> {

    private val comparator = object : com.welnemex.shared.AccountComparator<Account>() {
        override fun toComparable(account: Account): ComparableAccount =
            with(account) {
                ComparableAccount(
                    sortIndex.orNull(),
                    account.id.id,
                    favorite,
                    type.toSharedAccountType(),
                    institution.id == primaryInstitutionId,
                    name
                )
            }
    }

    override fun compare(o1: Account, o2: Account): Int =
        comparator.compare(o1, o2)

    private fun AccountType.toSharedAccountType() =
        when(this) {
            AccountType.DEPOSIT -> ComparableAccount.AccountType.DEPOSIT
            AccountType.LINE_OF_CREDIT -> ComparableAccount.AccountType.LINE_OF_CREDIT
            AccountType.DEBT -> ComparableAccount.AccountType.DEBT
            AccountType.INVESTMENT -> ComparableAccount.AccountType.INVESTMENT
            AccountType.BILL_PAY -> ComparableAccount.AccountType.BILL_PAY
            AccountType.UNKNOWN -> ComparableAccount.AccountType.UNKNOWN
        }
}
