/*
 * Derives the read-only details-screen state for one external transfer account, which is either
 * pending micro-deposit verification (Left) or already verified (Right). Every derived property is
 * computed once when the object is built, from the constructor values. Calling copy with new
 * inputs or a new account therefore recomputes them all. When account is null, the flags are
 * false, and the texts and resource ids are null, except showAccountRenameSubmission.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.Either
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus.LOCKED_OUT
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus.PENDING
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus.VERIFICATION_FAILED
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.utils.DateUtil

internal data class ExternalTransferAccountDetailsViewModelState(
    val account: Either<PendingExternalTransferAccount, ExternalTransferAccount>?,
    val institutionAbilitiesVo: InstitutionAbilitiesVo?,
    val modifiedAccountName: String?,
    override val accountNumber: String?,
    override val amountInputOne: String = DEFAULT_AMOUNT,
    override val amountInputTwo: String = DEFAULT_AMOUNT,
    override val dialog: Pair<ExternalTransferAccountDetailsViewState.DialogActionType, ConfirmationDialogViewState>?,
    override val progressDialog: Int?,
) : ExternalTransferAccountDetailsViewState {

    override val accountName: String? = modifiedAccountName
    override val routingNumber: String? = account?.fold({ it.routingNumber.value }, { it.routingNumber.value })
    override val institutionName: String? = account?.fold({ it.institutionName }, { it.institutionName })
    override val accountType: Int? = account?.fold({ it.type.toDisplayStringRes() }, { it.type.toDisplayStringRes() })
    override val showMicroDepositInputs: Boolean = account?.fold(
        { it.toShowMicroDepositInputs() },
        { false },
    ) ?: false
    override val showInitiateMicroDepositsButton: Boolean = account?.fold(
        { it.shouldShowMicroDepositInitiation() },
        { false },
    ) ?: false
    /**
     * Submission is possible only for a pending account, once both amounts differ from
     * DEFAULT_AMOUNT. For example, "0.00" and "0.12" gives false, while "0.07" and "0.12" gives
     * true.
     */
    override val enableSubmit: Boolean = account?.fold(
        { (amountInputOne != DEFAULT_AMOUNT && amountInputTwo != DEFAULT_AMOUNT) },
        { false },
    ) ?: false
    /**
     * Branch order sets priority. A locked-out account whose date has also passed shows
     * account_blocked, not deposits_expired. Verified accounts get no alert.
     */
    override val alertStatus: Int? = account?.fold(
        {
            when {
                it.depositVerificationStatus == LOCKED_OUT -> R.string.account_blocked
                it.depositVerificationStatus == VERIFICATION_FAILED -> R.string.verification_failed
                DateUtil.isDateInPast(it.expirationDate) -> R.string.deposits_expired
                else -> null
            }
        },
        { null },
    )
    override val verifiedStatus: Int? = account?.fold(
        {
            null
        },
        {
            when {
                // When abilities are unknown (null), this falls back to the one-way message.
                institutionAbilitiesVo?.externalTransferOutbound == true -> R.string.you_can_transfer_to_and_from_message
                else -> R.string.you_can_transfer_to_message
            }
        },
    )
    /**
     * By the time the third branch runs, LOCKED_OUT and VERIFICATION_FAILED are already handled.
     * So it only catches expired accounts, and an expired PENDING account shows the expired
     * message instead of the pending one.
     */
    override val message: Int? = account?.fold(
        {
            when {
                it.depositVerificationStatus == LOCKED_OUT -> {
                    R.string.account_blocked_message
                }

                it.depositVerificationStatus == VERIFICATION_FAILED -> {
                    R.string.micro_deposits_have_been_invalidated_message
                }

                it.shouldShowMicroDepositInitiation() -> {
                    R.string.micro_deposits_have_expired_message
                }

                it.depositVerificationStatus == PENDING -> {
                    R.string.deposit_verification_pending_message
                }

                else -> null
            }
        },
        { null },
    )
    /**
     * This is true whenever the edited name differs from the stored name. With a null account, it
     * is true for any non-null modifiedAccountName.
     */
    override val showAccountRenameSubmission: Boolean =
        account?.fold({ it.name }, { it.name }) != modifiedAccountName

    private fun ExternalTransferAccountType.toDisplayStringRes(): Int {
        return when (this) {
            ExternalTransferAccountType.CHECKING -> R.string.checking
            ExternalTransferAccountType.SAVINGS -> R.string.savings
            ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
        }
    }

    /**
     * Inputs appear only while deposits are PENDING and not yet expired. Because the when is
     * exhaustive, a new status value must be added here.
     */
    private fun PendingExternalTransferAccount.toShowMicroDepositInputs(): Boolean = when (depositVerificationStatus) {
        PENDING -> !DateUtil.isDateInPast(expirationDate)
        VERIFICATION_FAILED -> false
        LOCKED_OUT -> false
        NOT_RECOGNIZED_BY_CLIENT -> false
    }

    /**
     * For example, an expired PENDING account gives true, an expired LOCKED_OUT account gives
     * false, and VERIFICATION_FAILED gives true regardless of the date.
     */
    private fun PendingExternalTransferAccount.shouldShowMicroDepositInitiation(): Boolean {
        val notLockedOut = depositVerificationStatus != LOCKED_OUT
        val verificationFailed = depositVerificationStatus == VERIFICATION_FAILED
        val expired = DateUtil.isDateInPast(expirationDate)
        return verificationFailed || (expired && notLockedOut)
    }

    companion object {
        /**
         * The amount inputs start at this value, and enableSubmit treats it as meaning "not
         * entered yet".
         */
        const val DEFAULT_AMOUNT: String = "0.00"
    }
}
