/*
 * Orders LinkedAccountData by turning each account into the shared ComparableAccount and handing
 * the pair to the shared AccountComparator, which owns the actual ordering rules. The only input
 * beyond the account's own fields is primaryInstitutionId, fixed at construction, which decides
 * each account's primary-institution flag.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.grip.transfer.scheduled.data.LinkedAccountData
import com.welnemex.shared.ComparableAccount
import java.util.Comparator

class AccountComparator(
        primaryInstitutionId: InstitutionId
): Comparator<LinkedAccountData> {

    private val comparator = object: com.welnemex.shared.AccountComparator<LinkedAccountData>() {
        override fun toComparable(account: LinkedAccountData): ComparableAccount {
            // An account counts as primary institution only when its institution id equals the id
            // passed to this comparator's constructor.
            return ComparableAccount(
                    sortIndex = account.sortIndex,
                    accountId = account.id.id,
                    favorite = account.favorite,
                    accountType = account.type.toSharedAccountType(),
                    isPrimaryInstitution = account.institution.id == primaryInstitutionId,
                    name = account.name
            )
        }
    }

    override fun compare(o1: LinkedAccountData, o2: LinkedAccountData): Int = comparator.compare(o1, o2)

    /**
     * The when has no else branch, so an AccountType value added later will not compile until it
     * is mapped to a shared type here.
     */
    private fun AccountType.toSharedAccountType() = when(this) {
        AccountType.DEPOSIT -> ComparableAccount.AccountType.DEPOSIT
        AccountType.LINE_OF_CREDIT -> ComparableAccount.AccountType.LINE_OF_CREDIT
        AccountType.DEBT -> ComparableAccount.AccountType.DEBT
        AccountType.INVESTMENT -> ComparableAccount.AccountType.INVESTMENT
        AccountType.BILL_PAY -> ComparableAccount.AccountType.BILL_PAY
        AccountType.UNKNOWN -> ComparableAccount.AccountType.UNKNOWN
    }
}
