/*
 * Builds localized texts for a transfer row: the amount with the destination name, and a schedule
 * description chosen by a frequency visitor. Account names resolve through a fallback chain over
 * the nullable pair.
 */
package com.welnemex.android.dashboard.presentation.transfer

import arrow.core.getOrElse
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.toLowerCase
import com.welnemex.android.dashboard.R
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import kotlin.Pair

/**
 * The amount is formatted as currency and placed with the destination name into
 * transfer_amount_to_message.
 */
fun DisplayTransfer.amountAndToAccountDescription(): StringProvider {
    val accountName = toAccount.name()
    return StringProvider.stringProviderForResource(
        R.string.transfer_amount_to_message,
        DecimalFormatUtil.getCurrencyFormatter().format(transfer.amount),
        accountName
    )
}

/**
 * The visitor yields a function for the transfer's frequency, and that function is then applied to
 * this transfer.
 */
fun DisplayTransfer.scheduleAndFromAccountDescription(): StringProvider =
    transfer.frequency.accept(FromDescriptionVisitor)(this)

/**
 * A null pair yields lower-cased external_account. A pair whose account is null yields
 * unknown_account even if its string is set, because the string is used only for account types not
 * matched above.
 */
fun Pair<TransferAccount?, String?>?.name(): StringProvider {
    val account = this?.first
    val consumerTransferAccountName = this?.second
    return when {
        this == null -> StringProvider.stringProviderForResource(R.string.external_account)
            .toLowerCase()
        account == null -> StringProvider.stringProviderForResource(R.string.unknown_account)
            .toLowerCase()
        account is UnrecognizedTransferAccount -> StringProvider.stringProviderForResource(R.string.unknown_account)
            .toLowerCase()
        // accountName wins, then accountHolderName, then transfer_account text, which is not
        // lower-cased.
        account is TransferOnlyAccount -> {
            account.accountName.map { it.asStringProvider() }
                .getOrElse {
                    account.accountHolderName.map { it.asStringProvider() }
                        .getOrElse {
                            StringProvider.stringProviderForResource(R.string.transfer_account)
                        }
                }
        }
        account is ExternalTransferAccount -> account.accountName.asStringProvider()
        consumerTransferAccountName != null -> consumerTransferAccountName.asStringProvider()
        else -> StringProvider.stringProviderForResource(R.string.unknown_account).toLowerCase()
    }
}
