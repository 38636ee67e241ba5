/*
 * Loads one account and the primary institution, then turns them into a Loaded balances state for
 * the screen. Both reads run once on the IO dispatcher when the ViewModel is created. If either
 * result is null, the state stays Loading. Otherwise, populateViewState chooses the primary and
 * secondary balances, formats each optional extra amount that is present, and picks the message
 * shown under the balances.
 */
package com.welnemex.android.account.presentation.balances

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.filterOption
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AccountBalancesInformationViewModel(
    private val accountId: AccountId,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts as Loading, and only populateViewState moves it to Loaded.
     */
    val viewState = NonNullMutableLiveData<AccountBalancesViewState>(AccountBalancesViewState.Loading)

    init {
        viewModelScope.launch {
            // The two use cases run one after the other inside the IO context, and the pair is
            // then split back on the launching dispatcher.
            val (account, primaryInstitution) = withContext(dispatchers.io) {
                getAccountUseCase.run(accountId) to getPrimaryInstitutionUseCase.run()
            }

            // No error state is emitted, so a missing account or institution leaves the screen on
            // Loading.
            if (account != null && primaryInstitution != null) {
                populateViewState(account, primaryInstitution)
            }
        }
    }

    private fun populateViewState(
        account: Account,
        primaryInstitution: PrimaryInstitution
    ) {
        // True only when the account belongs to the primary institution. This flag drives both the
        // balance choice and the message choice.
        val showPrimaryBalance = account.institution.id == primaryInstitution.id

        // Splits the balances into one primary and a list of secondaries, using the institution's
        // balance settings.
        val (primaryBalance, secondaryBalances) = AccountFormatting.getDisplayBalances(
            showPrimaryBalance,
            account,
            primaryInstitution.balanceSettings
        )

        viewState.update {
            // Primary Balances

            val primaryLabel = primaryBalance.labelProvider
            val primaryAmount = primaryBalance.formattedBalance

            // Secondary Balances

            val primaryBalanceSecondaryEntry = secondaryBalances.firstOrNull()
                ?.run { asStringProvider(formattedBalance) to labelProvider }

            // Each extra amount is an Option. Present values become an (amount, label) pair, and
            // absent ones stay empty.
            val availableSweepAmount = account.availableSweepAmount.map {
                formatAmount(it) to asStringProvider(R.string.sweep_balance)
            }

            val overdraft = account.overdraftLimit.map {
                formatAmount(it) to asStringProvider(R.string.overdraft_limit)
            }

            val accruedInterest = account.accruedInterest.map {
                formatAmount(it) to asStringProvider(R.string.accrued_interest_balance)
            }

            val floatAmount = account.floatAmount.map {
                formatAmount(it) to asStringProvider(R.string.float_balance)
            }

            val holdAmount = account.holdAmount.map {
                formatAmount(it) to asStringProvider(R.string.hold_balance)
            }

            val bounceProtectionAmount = account.bounceProtectionAmount.map {
                formatAmount(it) to asStringProvider(R.string.bounce_protection)
            }

            val overdraftProtectionAmount = account.overdraftProtectionAmount.map {
                formatAmount(it) to asStringProvider(R.string.unused_protection_line)
            }

            // filterOption drops the empty entries but keeps the order of the rest. For example,
            // if only overdraft and hold are present, the list holds two entries: overdraft, then
            // hold. The message is the institution's available-balance text when
            // showPrimaryBalance is true. Otherwise it is a resource string filled with the
            // account's institution name.
            AccountBalancesViewState.Loaded(
                primaryLabel,
                primaryAmount,
                primaryBalanceSecondaryEntry,
                listOf(
                    availableSweepAmount, overdraft,
                    accruedInterest, floatAmount,
                    holdAmount, bounceProtectionAmount,
                    overdraftProtectionAmount
                ).filterOption(),
                asStringProvider(primaryInstitution.messages.availableBalanceMessage)
                    .takeIf { showPrimaryBalance } ?: StringProvider.stringProviderForResource(R.string.secondary_institution_balance_message, account.institution.name)
            )
        }
    }
}

/**
 * Every extra amount uses the same formatter, so all rows format the same way.
 */
internal fun formatAmount(value: BigDecimal): StringProvider = value.formatAmount()

/**
 * The JvmName is needed because this extension and the top-level formatAmount(value) would
 * otherwise compile to JVM methods with the same name and signature.
 */
@JvmName("formatAmountOf")
private fun BigDecimal.formatAmount(): StringProvider =
    DecimalFormatUtil.getDecimalFormatter().format(this).asStringProvider()
