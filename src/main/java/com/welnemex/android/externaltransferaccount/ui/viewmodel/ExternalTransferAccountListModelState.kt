/*
 * Merges pending and verified external transfer accounts into one list of display rows, sorted by
 * their formatted name-and-number label. The empty flag comes from that merged list. Pending rows
 * carry a Left id and may show the info icon, while verified rows carry a Right id and never do.
 * Both properties are computed once, when the state is built, so a change needs a new instance,
 * for example through copy.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.utils.DateUtil
import java.time.Instant
import java.time.temporal.ChronoUnit

public data class ExternalTransferAccountListModelState(
    val externalTransferAccounts: List<ExternalTransferAccount>,
    val pendingExternalTransferAccounts: List<PendingExternalTransferAccount>
) : ExternalTransferAccountListViewState {

    /**
     * Sorting uses the whole label string, so "Alpha (…)" comes before "Beta (…)" whatever the
     * account's status. When two labels are equal, the pending row stays first because sortedBy is
     * stable and pending rows are added first.
     */
    override val renderableListItems: List<RenderableExternalTransferAccountListItem> =
        pendingExternalTransferAccounts.map(::convertToRenderableItem)
            .plus(externalTransferAccounts.map(::convertToRenderableItem))
            .sortedBy { it.accountNameAndNumber }

    override val isEmpty: Boolean = renderableListItems.isEmpty()

    private fun convertToRenderableItem(data: PendingExternalTransferAccount) = RenderableExternalTransferAccountListItem(
        id = data.id.left(),
        accountNameAndNumber = formatNameAndNumber(
            name = data.name,
            number = data.maskedAccountNumber
        ),
        institutionName = data.institutionName,
        isShowingInfo = showPendingInfoIcon(data.depositVerificationStatus, data.expirationDate)
    )

    private fun convertToRenderableItem(data: ExternalTransferAccount) = RenderableExternalTransferAccountListItem(
        id = data.id.right(),
        accountNameAndNumber = formatNameAndNumber(
            name = data.name,
            number = data.maskedAccountNumber
        ),
        institutionName = data.institutionName,
        isShowingInfo = false
    )

    private fun formatNameAndNumber(name: String, number: String): String {
        // The number passes through maskAccountNumber even though it is already a masked field,
        // and the result is wrapped in parentheses after the name.
        val maskedAccountNumber = maskAccountNumber(number)
        return "$name ($maskedAccountNumber)"
    }

    // Failed or locked-out verifications always show the info icon; pending ones only
    // once they are within three days of expiring.
    private fun showPendingInfoIcon(
        depositVerificationStatus: DepositVerificationStatus,
        expirationDate: Instant?
    ): Boolean {
        return when (depositVerificationStatus) {
            DepositVerificationStatus.VERIFICATION_FAILED, DepositVerificationStatus.LOCKED_OUT -> true
            // For example, if an account expires at noon on the 10th, the threshold is noon on the
            // 7th, so the icon shows from that moment on. A null expiration date gives false.
            DepositVerificationStatus.PENDING, DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT -> expirationDate?.let {
                DateUtil.isDateInPast(it.minus(3, ChronoUnit.DAYS))
            } ?: false
        }
    }
}
