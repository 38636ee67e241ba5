/*
 * Converts a domain Deposit into the DisplayDeposit row held by the HistoryList state, formatting
 * the amount, date and status ahead of time so each row carries ready-made display values.
 */
package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.presentation.formatDepositDateText
import com.welnemex.android.ensenta.history.common.presentation.displayStatus
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.utils.formatAsCurrency
import java.time.ZoneId

/**
 * Only formattedDate depends on zoneId; the title is built from a plurals resource with
 * numberOfChecks passed twice, followed by maskedAccountNumber.
 */
public fun Deposit.toDisplay(zoneId: ZoneId): DisplayDeposit =
    DisplayDeposit(
        deposit = this,
        depositId = id,
        depositTitle = StringProvider.stringProviderForQuantityResource(R.plurals.checks_tally_to_account, numberOfChecks, numberOfChecks, maskedAccountNumber),
        formattedAmount = currentAmount.formatAsCurrency(),
        status = displayStatus(),
        formattedDate = createdAtDateTime.formatDepositDateText(zoneId)
    )
