package com.welnemex.android.account

import arrow.core.None
import arrow.core.Option
import com.welnemex.android.account.model.*
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import java.math.BigDecimal

/** An account of the given shape (balance 100.00, numbers "x1234", fetched at 1000), for tests. */
fun testAccount(
    id: String, name: String = "Checking", type: AccountType = AccountType.DEPOSIT, institution: String = "primary",
    sortIndex: Int? = null, favorite: Boolean = false, available: String? = null, holder: String? = null,
) = Account(
    AccountId(id), name, "x1234", 1_000L, AccountAggregationStatus.NORMAL, AccountStatus.UNKNOWN, None,
    Option.fromNullable(holder), type, None, true, true, false, Institution(InstitutionId(institution), "$institution CU"),
    true, true, false, BigDecimal.ZERO, Option.fromNullable(sortIndex), favorite, RegDConfiguration(false, null),
    BigDecimal("100.00"), Option.fromNullable(available?.let(::BigDecimal)), None, None, None, None, None, None, None, None,
    None, None, "{}", None, None, None, None, None, None, None,
)
