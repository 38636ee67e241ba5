/*
 * Looks up a merchant only when an id is present: None returns without touching the DAO, and a
 * null lookup result becomes None.
 */
package com.welnemex.android.database.transaction

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.merchant.model.Merchant

internal suspend fun fetchMerchant(merchantId: Option<String>, dao: SqliteTransactionDao): Option<Merchant> =
    when (merchantId) {
        is None -> None
        is Some -> Option.fromNullable(dao.merchantLocalDataSource.getMerchant(merchantId.value))
    }
