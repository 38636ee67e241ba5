/*
 * Wraps a transfer account in one of three Parcelable variants so screens can show its name,
 * masked number and transfer types, and so it can be passed between Android components. The sealed
 * base class implements the display interface by branching on the variant in `when` expressions.
 * Linked adds the member's account data, from and to balances, RegD settings and memo settings;
 * External adds external transfer settings; TransferOnly adds memo settings. Parcelize writes each
 * model-typed field through the TypeParceler class named on it or on its class.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcelable
import android.view.View
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.grip.R
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The `out` variance lets, for example, a `DisplayTransferAccount<LinkedTransferAccount>` be used
 * where a `DisplayTransferAccount<TransferAccount>` is expected.
 */
sealed class DisplayTransferAccount<out T : TransferAccount> : Parcelable, TransferAccountDisplayData {
    abstract val transferAccount: T

    /**
     * The id always comes from the wrapped transfer account, even for Linked, which also carries
     * separate account data.
     */
    override fun id(): TransferAccountId = transferAccount.id

    // Transfer-only accounts fall back from account name to holder name to a generic label.
    override fun name(): StringProvider = when (this) {
        is Linked -> account.name.asStringProvider()
        is External -> transferAccount.accountName.asStringProvider()
        is TransferOnly -> transferAccount.accountName.fold(
            { transferAccount.accountHolderName.fold({ genericAccountName() }, { it.asStringProvider() }) },
            { it.asStringProvider() }
        )
    }

    override fun secondaryTextVisibility(): Int = if (hasSecondaryText()) View.VISIBLE else View.GONE

    /**
     * Only a Linked account whose type is UNKNOWN hides its secondary text. External and
     * TransferOnly accounts always show it, so `secondaryTextVisibility()` returns VISIBLE for
     * them.
     */
    private fun hasSecondaryText() = !(this is Linked && account.type == AccountType.UNKNOWN)

    /**
     * Linked takes its numbers from the linked account data. The other two variants use the masked
     * account number on the transfer account.
     */
    override fun numbers(): StringProvider = when (this) {
        is Linked -> account.numbers.asStringProvider()
        is External -> transferAccount.maskedAccountNumber.asStringProvider()
        is TransferOnly -> transferAccount.maskedAccountNumber.asStringProvider()
    }

    /**
     * The wrapped account's transfer types are passed through unchanged for every variant.
     */
    override fun availableTransferTypes(): List<TransferType> = transferAccount.transferTypes

    override fun isExternal(): Boolean = this is External

    private fun genericAccountName(): StringProvider = StringProvider.stringProviderForResource(R.string.transfer_account)

    @Parcelize
    @TypeParceler<LinkedTransferAccount, LinkedTransferAccountParceler>
    data class Linked(
        override val transferAccount: LinkedTransferAccount,
        val account: LinkedAccountData,
        val fromDisplayBalance: DisplayBalance,
        val toDisplayBalance: DisplayBalance,
        @TypeParceler<RegDSettings, RegDSettingsParceler>
        val regDSettings: RegDSettings,
        @TypeParceler<TransferMemoSettings, TransferMemoSettingsParceler>
        val transferMemoSettings: TransferMemoSettings
    ) : DisplayTransferAccount<LinkedTransferAccount>(), Parcelable

    @Parcelize
    @TypeParceler<ExternalTransferAccount, ExternalTransferAccountParceler>
    data class External(
        override val transferAccount: ExternalTransferAccount,
        @TypeParceler<ExternalTransferSettings, ExternalTransferSettingsParceler>
        val settings: ExternalTransferSettings
    ) : DisplayTransferAccount<ExternalTransferAccount>(), Parcelable

    @Parcelize
    @TypeParceler<TransferOnlyAccount, TransferOnlyAccountParceler>
    /**
     * TransferOnly does not list Parcelable again. It gets Parcelable from the sealed base class.
     */
    data class TransferOnly(
        override val transferAccount: TransferOnlyAccount,
        @TypeParceler<TransferMemoSettings, TransferMemoSettingsParceler>
        val transferMemoSettings: TransferMemoSettings
    ) : DisplayTransferAccount<TransferOnlyAccount>()
}
