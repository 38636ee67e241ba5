/*
 * Turns an account, its institution's feature flags and its optional institution links into what
 * the account details screen shows: a payment summary for line-of-credit accounts, a text counting
 * the days the account stays visible, and the ordered menu buttons. AccountOverviewVo is an
 * immutable data holder, and the top-level extension functions only read it. For a primary
 * institution, building the object queues a "docsissue" log message. buttonState flushes that
 * queue only when native enrollment to SSO is on but no documents link exists, and then reports an
 * exception through reportExceptionIfNull.
 */
package com.welnemex.android.account.presentation.details

import androidx.annotation.DrawableRes
import arrow.core.Some
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.account.presentation.details.AccountDetailsMenuButton.InstitutionLinkButton
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.Logs
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.PeriodType

/**
 * Each nullable InstitutionLink maps to at most one menu button in buttonState, and a null link
 * leaves that button out.
 */
data class AccountOverviewVo(
    val account: Account,
    val routingNumber: RoutingNumber?,

    val hasLowBalanceAlert: Boolean,
    val isManageAlertsEnabled: Boolean,
    val isPrimaryInstitution: Boolean,
    val hasCards: Boolean,
    val hasCardsWithAlertManagement: Boolean,
    val isTransferEnabled: Boolean,
    val isZelleEnabled: Boolean,
    val isRdcEnabled: Boolean,
    val isEnsentaRdcProvider: Boolean,
    val isPaymentCardManagementEnabled: Boolean,

    val cdRenewInstitutionLink: InstitutionLink?,
    val loanPaymentInstitutionLink: InstitutionLink?,
    val documentsInstitutionLink: InstitutionLink?,
    val documentsByAccountInstitutionLink: InstitutionLink?,
    val mortgageServicesInstitutionLink: InstitutionLink?,
    val checkReorderInstitutionLink: InstitutionLink?,
    val checkReorderByAccountInstitutionLink: InstitutionLink?,
    val cardControlsInstitutionLink: InstitutionLink?,
    val cuRewardsInstitutionLink: InstitutionLink?,
    val powerRewardsInstitutionLink: InstitutionLink?,
    val rewardsInstitutionLink: InstitutionLink?,
    val cardLocationManagementLink: InstitutionLink?,

    // Account Nouns: Flags and strings
    val isAccountNounAbilityEnabled: Boolean,
    val isAccountDocumentEnabled: Boolean,
    val isNativeEnrollmentToSSOEnabled: Boolean,
    val nativeDocumentsTitle: String?,

    val displayBalance: DisplayBalance,
    val advancedCardControlsEnabled: Boolean,
    val loanPayoffInstitutionLink: InstitutionLink?,
    val checkWithdrawalInstitutionLink: InstitutionLink?,
    val fullServiceCreditCardInstitutionLink: InstitutionLink?
) {
    // This runs on every primary-constructor call, copy() included, so each copy of a
    // primary-institution instance queues one more message.
    init {
        // Non-primary institutions queue nothing, so a later flush for them only sends what is
        // already queued.
        if (isPrimaryInstitution)
            Logs.pushMessageOnQueue(
                "docsissue",
                "Native Enrollment: $isNativeEnrollmentToSSOEnabled | Link: ${
                    if (null == documentsInstitutionLink) "Does not exists" else "Exists"
                }"
            )
    }
}

/**
 * The result is non-null only for LINE_OF_CREDIT accounts that also have a full-service credit
 * card link. A missing due date or amount still yields a state, with an empty-string provider in
 * that slot.
 */
fun AccountOverviewVo.fullServicePaymentState(): FullServicePaymentState? {
    // This is read into a local once, so the null check below and the value passed to the
    // constructor are the same link.
    val link = fullServiceCreditCardInstitutionLink
    return if (account.type == AccountType.LINE_OF_CREDIT && link != null) {
        // Each Option is folded into a StringProvider. The due date is formatted in UTC and the
        // amount is passed as the format argument of its resource.
        FullServicePaymentState(
            link = link,
            paymentDate = account.paymentDueDate.fold(
                ifEmpty = { "".asStringProvider() },
                ifSome = {
                    StringProvider.stringProviderForResource(
                        R.string.next_payment_due,
                        DateFormatUtil.getSingleDateFormatUTC(it),
                    )
                },
            ),
            amount = account.paymentDueAmount.fold(
                ifEmpty = { "".asStringProvider() },
                ifSome = { StringProvider.stringProviderForResource(R.string.next_payment_amount, it) },
            ),
        )
    } else {
        // Any other account type, or a missing link, shows no full-service payment section.
        null
    }
}

/**
 * Gets the text telling how many more days the account stays visible.
 *
 * @return A [StringProvider] for the text to be shown
 * to the user, null if the account has no availability end date or it has already passed.
 */
fun AccountOverviewVo.accountVisibleForDaysText(): StringProvider? {
    // A None end date falls through to the else branch and yields null.
    val availableUntilDateZ = account.availableUntilDate
    return when (availableUntilDateZ) {
        is Some -> {
            val availableUntilDate = availableUntilDateZ.value
            // The local date comes from the device's default zone, but it is turned into an
            // interval in UTC below.
            val nowLocalDate = LocalDate.now()
            val startOfToday = DateUtil.getTimestampAtStartOfDay(nowLocalDate)
            // End dates before the start of today return null. This also keeps the interval below
            // from getting an end before its start, which Joda rejects.
            if (availableUntilDate >= startOfToday) {
                // Whole days from the start of today (UTC) up to the end date
                val difference = nowLocalDate
                    .toInterval(DateTimeZone.UTC)
                    .withEndMillis(availableUntilDate)
                    .toPeriod(PeriodType.days())
                // The period counts only whole days, so partial days are dropped. An end 36 hours
                // after the start of today UTC gives 1, and an end 10 hours after gives 0.
                val daysUntil = difference.days
                // 0 means the account disappears after today. Any positive count picks the plural
                // form for that number.
                when (daysUntil) {
                    0 -> {
                        // This is reached when the end falls within the first 24 hours of today's
                        // UTC start.
                        StringProvider.stringProviderForResource(
                            R.string.this_account_wont_be_visible_after_today,
                        )
                    }
                    else -> {
                        // daysUntil is passed twice: once to choose the plural form and once to
                        // fill its format argument. For 3 this gives the "3 more days" form.
                        StringProvider.stringProviderForQuantityResource(
                            R.plurals.this_account_will_be_visible_for_x_more_days,
                            daysUntil,
                            daysUntil,
                        )
                    }
                }
            } else {
                // The end date has already passed, so no visibility text is shown.
                null
            }
        }
        else -> {
            // The account has no end date, so no visibility text is shown.
            null
        }
    }
}

/**
 * A null link gives null, which listOfNotNull in buttonState then drops.
 */
private fun InstitutionLink?.toAccountDetailsMenuButton(
    type: AccountDetailsMenuButton.InstitutionLinkButton.Type,
    @DrawableRes icon: Int,
) =
    this?.let { AccountDetailsMenuButton.InstitutionLinkButton(it, type, icon) }

/**
 * Is used to create the list of menu item buttons shown in the Account Details view.
 */
fun AccountOverviewVo.buttonState(): List<AccountDetailsMenuButton> {
    // This is copied into a local only to build the combined flag below.
    val advancedCardControlsIsEnabled = advancedCardControlsEnabled
    // When this is true, ManageAlertsAndProtections replaces ManageAlerts, so the list never holds
    // both.
    val manageAlertsAndCardsEnabled = advancedCardControlsIsEnabled && isManageAlertsEnabled &&
        hasCardsWithAlertManagement
    // The list order is the display order. Entries that are null or fail their takeIf are removed.
    // Transaction and Settings are always present, and every other button depends on a flag or a
    // link.
    return listOfNotNull(
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Transaction),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Transfer).takeIf { isTransferEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Zelle).takeIf { isZelleEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Deposit).takeIf { isRdcEnabled && !isEnsentaRdcProvider },
        cdRenewInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_renew_24,
        ),
        loanPaymentInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_bill_24,
        ),
        loanPayoffInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_circledollar_24,
        ),
        checkWithdrawalInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_check_24,
        ),
        mortgageServicesInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_mortgage_24,
        ),
        (
            if (isNativeEnrollmentToSSOEnabled) {
                // The report runs whenever native enrollment is on and the link is missing, even
                // if isAccountDocumentEnabled then hides the button.
                reportExceptionIfNull(
                    documentsInstitutionLink
                        ?.let {
                            // The button title comes from the institution link, not from
                            // nativeDocumentsTitle.
                            AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Documents(it.title))
                        },
                ) {
                    // This flushes the messages the init block queued under "docsissue", before
                    // the exception is built.
                    Logs.flushQueue("docsissue")
                    // The exception is only created and handed to the logger. The menu still
                    // builds, just without the Documents button.
                    IllegalStateException("Institution ability nativeEnrollmentToSSOEnabled is misconfigured")
                }
            } else {
                // Without native enrollment, a Documents button needs nativeDocumentsTitle, and a
                // null title leaves it out.
                nativeDocumentsTitle?.let { AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Documents(it)) }
            }
            ).takeIf { isAccountDocumentEnabled },
        documentsInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_outline_file_24,
        ).takeIf { !isNativeEnrollmentToSSOEnabled },
        documentsByAccountInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_file_24,
        ).takeIf { !isNativeEnrollmentToSSOEnabled },
        checkReorderInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_outline_check_24,
        ),
        checkReorderByAccountInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_check_24,
        ),
        rewardsInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_starempty_24,
        ),
        cuRewardsInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_outline_starempty_24,
        ),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Rewards).takeIf { account.hasRewards },
        cardLocationManagementLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_location_24,
        ),
        powerRewardsInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_outline_starempty_24,
        ),
        cardControlsInstitutionLink.toAccountDetailsMenuButton(
            type = InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_outline_creditcard_24,
        ),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.ManageCards).takeIf { isPaymentCardManagementEnabled && hasCards },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.ManageAlerts).takeIf { !manageAlertsAndCardsEnabled && isManageAlertsEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.ManageAlertsAndProtections).takeIf { manageAlertsAndCardsEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Settings),
        AccountDetailsMenuButton.InAppButton(
            AccountDetailsMenuButton.InAppButton.Type.AskUsAboutThisAccount,
        ).takeIf { isAccountNounAbilityEnabled },
    )
}

/**
 * Because the function is inline, the throwable lambda runs only for a null value, so the flush
 * and the exception are never built when the link exists.
 */
private inline fun <T> reportExceptionIfNull(
    value: T?,
    throwable: () -> Throwable,
): T? {
    // This checks only for null. Any non-null value passes through without a report.
    if (value == null) {
        // The Throwable is passed to Logs.reportException, not thrown here.
        Logs.reportException(throwable())
    }
    // The value is returned as it came in, whether or not a report was made, so the caller sees
    // null and listOfNotNull drops the entry.
    return value
}
