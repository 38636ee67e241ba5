/*
 * Wraps a DisplayTransferAccount so that transfer screens can ask one object for everything they
 * display about an account. Identity, numbers, name, external flag, transfer types and
 * secondary-text visibility are forwarded unchanged to the wrapped account. Amount warnings,
 * limits, balance labels, monthly-limit texts, schedule options and memo support are left to
 * subclasses, which choose them by account kind. secondaryTextColor combines a subclass's
 * externalLimitWarning with a caller flag to pick between two color selectors.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.grip.R
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The wrapped account is marked transient, so Java serialization skips it; the shown subclass
 * writes its account itself in writeToParcel.
 */
abstract class AdaptedDisplayAccount(
        @Transient
        val displayAccount: DisplayTransferAccount<TransferAccount>
) : TransferAccountDisplayData, Parcelable {

    override fun availableTransferTypes() : List<TransferType> = displayAccount.availableTransferTypes()

    abstract fun shouldDisplayAmountWarning(amount: BigDecimal): Boolean

    abstract fun amountWarningText(amount: BigDecimal): StringProvider

    abstract fun remainingMonetaryLimit(): BigDecimal?

    abstract fun balanceLabel(): StringProvider?

    abstract fun secondaryText(amountFormat: DecimalFormat): StringProvider?

    override fun id() = displayAccount.id()

    override fun numbers() = displayAccount.numbers()

    override fun isExternal() = displayAccount.isExternal()

    override fun name() = displayAccount.name()

    override fun secondaryTextVisibility() = displayAccount.secondaryTextVisibility()

    /**
     * Subclasses decide what counts as a reached limit; secondaryTextColor depends only on
     * externalLimitWarning, not on this flag.
     */
    abstract fun hasReachedExternalLimits() : Boolean

    abstract fun externalLimitWarning(): Option<StringProvider>

    // Alert color only while a limit warning exists and warnings are enabled
    fun secondaryTextColor(externalLimitWarningEnabled: Boolean = true): Int =
            when (externalLimitWarning().flatMap { if (externalLimitWarningEnabled) Some(it) else None }) {
                is None -> R.color.selector_secondary_text_to_primary_theme_text_color
                is Some -> R.color.selector_body_text_alert_to_error_text_color
            }

    abstract fun monthlyLimitDialogMessage(): StringProvider?

    abstract fun monthlyLimitButtonText(): StringProvider?

    abstract fun monthlyLimitButtonTextColor(): Int

    abstract fun availableScheduledOptions(): List<TransferScheduleOption>

    /**
     * The flag lets an implementation allow a memo for immediate transfers but refuse it for
     * scheduled ones.
     */
    abstract fun isMemoSupported(isMakingImmediateTransfer: Boolean): Boolean
}
