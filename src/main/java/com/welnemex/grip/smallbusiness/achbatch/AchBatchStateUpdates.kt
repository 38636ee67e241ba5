/*
 * Defines the state transitions for the ACH batch flow. Each function returns a lambda that copies
 * an AchBatchesModelState with the fields for one event, such as loading, showing the list or
 * detail, choosing an offset account or effective date, approving, or showing an error dialog. The
 * caller applies the lambda to the current state, so no transition mutates the state it receives.
 * Detail-level changes go through renderableAchBatchDetail?.copy, so they leave the detail null
 * when none is loaded. Batch overviews are also mapped here into name-sorted list rows with a
 * formatted credit or debit amount.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.ach.model.AchBatchDetail
import com.welnemex.android.ach.model.AchBatchOverview
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import java.math.BigDecimal
import org.joda.time.LocalDate

internal object AchBatchStateUpdates {
    /**
     * Clearing the dialog means a retry from an error dialog replaces the dialog with the spinner.
     */
    fun showListProgress(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(step = AchBatchStep.BATCH_LIST, showingLoadingProgress = true, dialog = null)
    }

    /**
     * Dropping renderableAchBatchDetail stops an earlier batch's detail from surviving a list
     * reload. Any open dialog is left as it is.
     */
    fun showAchBatchList(achBatchList: List<AchBatchOverview>, effectiveDates: List<LocalDate>): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(step = AchBatchStep.BATCH_LIST,
            showingLoadingProgress = false, renderableAchBatchList = createRenderableAchBatchList(achBatchList),
            effectiveDates = effectiveDates, renderableAchBatchDetail = null)
    }

    /**
     * The loaded list and effective dates are kept, so going back needs no reload.
     */
    fun navigateBackToAchBatchList(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(step = AchBatchStep.BATCH_LIST, showingLoadingProgress = false, renderableAchBatchDetail = null)
    }

    /**
     * This moves to the detail step before any detail has loaded, so the progress shows on the
     * detail page.
     */
    fun showDetailProgress(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(step = AchBatchStep.BATCH_DETAIL, showingLoadingProgress = true, dialog = null)
    }

    /**
     * A new detail state replaces any earlier one, so choices made on a previous batch don't carry
     * over. It also clears finish so that an earlier finish does not end this view.
     */
    fun showAchBatchDetail(achBatchDetail: AchBatchDetail): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            step = AchBatchStep.BATCH_DETAIL,
            showingLoadingProgress = false,
            renderableAchBatchDetail = RenderableAchBatchDetailModelState(achBatchDetail, false, null, null, null, false, false),
            dialog = null,
            finish = false
        )
    }

    /**
     * With no detail loaded this leaves the state's detail null, so the flag is simply dropped.
     */
    fun updateResetAmountToZero(resetAmountToZero: Boolean): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(resetAmountToZero = resetAmountToZero))
    }

    /**
     * The selection opens only when a detail exists with at least one offset account; otherwise
     * the same state is returned. It is seeded with the current choice so the selection can show
     * it.
     */
    fun showOffsetAccountSelection(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.renderableAchBatchDetail?.let { detail ->
            if (detail.offsetAccounts.isNotEmpty()) {
                it.copy(
                    renderableAchBatchDetail = detail.copy(
                        offsetAccountSelectionViewState = OffsetAccountSelectionViewState(
                            detail.offsetAccounts, detail.selectedOffsetAccount
                        )
                    )
                )
            } else it
        } ?: it
    }

    /**
     * Picking an account also closes the selection in the same update.
     */
    fun selectOffsetAccount(offsetAccount: AchOffsetAccount): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                selectedOffsetAccount = offsetAccount, offsetAccountSelectionViewState = null
            )
        )
    }

    /**
     * This closes the selection and keeps whatever account was already chosen.
     */
    fun dismissOffsetAccountSelection(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(offsetAccountSelectionViewState = null))
    }

    fun selectEffectiveDate(effectiveDate: LocalDate): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(selectedEffectiveDate = effectiveDate))
    }

    /**
     * Only progress and the dialog change. The step and any loaded list stay as they were behind
     * the retry or cancel dialog.
     */
    fun showLoadBatchListError(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            showingLoadingProgress = false,
            dialog = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
            )
        )
    }

    /**
     * Unlike the list error, this also forces the detail step and clears any loaded detail.
     */
    fun showLoadBatchDetailError(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            step = AchBatchStep.BATCH_DETAIL,
            showingLoadingProgress = false,
            renderableAchBatchDetail = null,
            dialog = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
            )
        )
    }

    fun hideDialog(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(dialog = null)
    }

    /**
     * The approving flag lives on the detail, so with no detail loaded only progress and the
     * dialog are cleared.
     */
    fun showApproving(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            showingLoadingProgress = false,
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(isApproving = true),
            dialog = null
        )
    }

    fun cancelApproving(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(isApproving = false))
    }

    /**
     * The detail is kept with isApproved set, and the SUCCESS step makes the fragment add the
     * success page over it.
     */
    fun showApprovalSuccess(message: String, confirmationNumber: String?): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            step = AchBatchStep.SUCCESS,
            showingLoadingProgress = false,
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(isApproving = false, isApproved = true),
            achBatchSuccess = AchBatchSuccessModelState(message, confirmationNumber), dialog = null
        )
    }

    /**
     * The server message is used when it is non-null; otherwise the generic error text is shown.
     * The step is returned to BATCH_DETAIL.
     */
    fun showApprovalError(message: String?): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            step = AchBatchStep.BATCH_DETAIL, showingLoadingProgress = false,
            dialog = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.unable_to_approve),
                message = message?.asStringProvider()
                    ?: StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
            )
        )
    }

    /**
     * The dialog is cleared together with setting finish, so no dialog stays in the state as the
     * screen closes.
     */
    fun finish(): (AchBatchesModelState) -> AchBatchesModelState = { it.copy(finish = true, dialog = null) }

    /**
     * sortedBy is stable, so batches with equal names keep their incoming order. For example,
     * "Payroll" then "Acme" becomes "Acme", "Payroll".
     */
    internal fun createRenderableAchBatchList(achBatchList: List<AchBatchOverview>): List<RenderableAchBatchModelState> {
        return achBatchList.sortedBy { it.name }.map { createRenderableAchBatch(it) }
    }

    private fun createRenderableAchBatch(achBatch: AchBatchOverview): RenderableAchBatchModelState {
        // Credits are shown unless only the debits are non-zero
        val (dollarAmount, typeLabelText) = when {
            // For example, credits 0 and debits 0 show "$0.00" as credit, credits 100 and debits
            // 40 show 100 as credit, and credits 0 and debits 40 show 40 as debit.
            areAllAmountsZero(achBatch.totalCredits, achBatch.totalDebits) -> {
                achBatch.totalCredits to StringProvider.stringProviderForResource(R.string.credit)
            }
            areAllAmountsNonZero(achBatch.totalCredits, achBatch.totalDebits) -> {
                achBatch.totalCredits to StringProvider.stringProviderForResource(R.string.credit)
            }
            // This is reached only when exactly one total is non-zero, so it picks whichever side
            // that is.
            achBatch.totalCredits.compareTo(BigDecimal.ZERO) != 0 -> {
                achBatch.totalCredits to StringProvider.stringProviderForResource(R.string.credit)
            }
            else -> {
                achBatch.totalDebits to StringProvider.stringProviderForResource(R.string.debit)
            }
        }

        // totalCredits and totalDebits hold the raw BigDecimal text, such as
        // "1250.50", rather than the currency format used for creditDebitAmount.
        return RenderableAchBatchModelState(
            id = achBatch.batchId,
            name = achBatch.name,
            companyName = achBatch.companyName,
            code = achBatch.code,
            creditDebitAmount = DecimalFormatUtil.getCurrencyFormatter().format(dollarAmount),
            creditDebitLabel = typeLabelText,
            totalCredits = achBatch.totalCredits.toString(),
            totalDebits = achBatch.totalDebits.toString()
        )
    }

    /**
     * compareTo is used instead of equals because BigDecimal.equals also compares scale. With
     * equals, 0.00 would not match BigDecimal.ZERO and would count as non-zero.
     */
    private fun areAllAmountsZero(alpha: BigDecimal, beta: BigDecimal): Boolean {
        return alpha.compareTo(BigDecimal.ZERO) == 0 && beta.compareTo(BigDecimal.ZERO) == 0
    }

    private fun areAllAmountsNonZero(alpha: BigDecimal, beta: BigDecimal): Boolean {
        return alpha.compareTo(BigDecimal.ZERO) != 0 && beta.compareTo(BigDecimal.ZERO) != 0
    }
}
