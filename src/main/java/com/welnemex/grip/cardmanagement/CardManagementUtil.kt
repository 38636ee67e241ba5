/*
 * Turns institution capabilities, alert rules, delivery options, and card and account data into
 * values for the card management screens: string resource ids, dialog update strategies, selection
 * flags, renderable alert settings and card row view states. The object holds no state and each
 * function works only from its arguments, so they can be called in any order. The three row
 * builders share the same number truncation, account name and status color helpers. They differ
 * only in how they set the toggle, divider, progress and status fields. groupAccountsByCard pairs
 * each card with the accounts it draws on.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.RenderableAlertSetting
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment
import com.welnemex.grip.vo.AccountData
import com.welnemex.grip.vo.CardDisplayData
import kotlin.jvm.JvmStatic

object CardManagementUtil {

    /**
     * Both capabilities are checked first, so an institution that allows both reports gets the
     * combined label. Otherwise the single allowed label is returned, or null when neither is
     * allowed.
     */
    fun getCardMissingItemText(
        primaryInstitution: PrimaryInstitution,
    ): Int? {
        return if (primaryInstitution.canReportCardLost() && primaryInstitution.canReportCardStolen()) {
            R.string.report_lost_slash_stolen
        } else if (primaryInstitution.canReportCardLost()) {
            R.string.report_lost
        } else if (primaryInstitution.canReportCardStolen()) {
            R.string.report_stolen
        } else {
            null
        }
    }

    /**
     * Uses the same branch order as getCardMissingItemText, so the strategy matches the label for
     * the same institution. Returns null when neither report is allowed.
     */
    fun getCardMissingUpdateStrategy(
        primaryInstitution: PrimaryInstitution,
    ): CardOptionsDialogFragment.UpdateCardStrategy? {
        return if (primaryInstitution.canReportCardLost() && primaryInstitution.canReportCardStolen()) {
            CardOptionsDialogFragment.UpdateCardStrategy.LOST_OR_STOLEN
        } else if (primaryInstitution.canReportCardLost()) {
            CardOptionsDialogFragment.UpdateCardStrategy.LOST
        } else if (primaryInstitution.canReportCardStolen()) {
            CardOptionsDialogFragment.UpdateCardStrategy.STOLEN
        } else {
            null
        }
    }

    /**
     * Returns null when the institution cannot reorder cards.
     */
    fun getCardReorderItemText(
        primaryInstitution: PrimaryInstitution,
    ): Int? {
        return if (primaryInstitution.canReorderCards()) R.string.reorder_card
        else null
    }

    /**
     * Returns null when the institution cannot activate cards.
     */
    fun getCardActivateItemText(
        primaryInstitution: PrimaryInstitution,
    ): Int? {
        return if (primaryInstitution.canActivateCards()) R.string.activate_new_card
        else null
    }

    /**
     * Determines if an alert option should be disabled based on the [RuleType]
     */
    fun isAlertDisabledFromRule(
        rule: RuleType,
    ): Boolean {
        // Only BLOCK disables the alert option. The when has no else branch, so adding a RuleType
        // value stops compilation until it is handled here.
        return when (rule) {
            RuleType.NOTIFY -> false
            RuleType.BLOCK -> true
            RuleType.NONE -> false
        }
    }

    /**
     * Determines if an alert option should be selected based on the [RuleType]
     */
    fun isAlertSelectedFromRule(
        rule: RuleType,
    ): Boolean {
        // Both NOTIFY and BLOCK count as selected, so a blocking rule shows the alert as on and,
        // through isAlertDisabledFromRule, unchangeable.
        return when (rule) {
            RuleType.NOTIFY -> true
            RuleType.BLOCK -> true
            RuleType.NONE -> false
        }
    }

    /**
     * Determines if a block option should be selected based on the [RuleType]
     */
    fun isBlockSelectedFromRule(
        rule: RuleType,
    ): Boolean {
        // Taken with the two functions above, BLOCK gives alert selected, alert disabled and block
        // selected. NOTIFY gives only alert selected, and NONE gives none of the three.
        return when (rule) {
            RuleType.NOTIFY -> false
            RuleType.BLOCK -> true
            RuleType.NONE -> false
        }
    }

    /**
     * PUSH is labelled as an in-app message rather than a push notification.
     */
    fun alertSettingsPrimaryText(deliveryOption: DeliveryOption): Int {
        return when (deliveryOption) {
            DeliveryOption.SMS -> R.string.text_message
            DeliveryOption.EMAIL -> R.string.email
            DeliveryOption.PUSH -> R.string.in_app_message
        }
    }

    /**
     * Creates a list of [RenderableAlertSetting]s from the supplied delivery options, selected options, and user info.
     *
     * @param availableDeliveryOptions The supported option types.
     * @param selectedDeliveryOptions The selected option types.
     * @param user The [UserVo] whose contact details are shown.
     * @return A list of created states.
     */
    fun createRenderableSettings(
        availableDeliveryOptions: List<DeliveryOption>,
        selectedDeliveryOptions: List<DeliveryOption>,
        user: UserVo
    ): List<RenderableAlertSetting> =
        availableDeliveryOptions.map { option ->
            when (option) {
                // The result keeps the order and any duplicates of availableDeliveryOptions. An
                // option is selected exactly when selectedDeliveryOptions contains it. For SMS,
                // the detail is the phone number run through formatUSPhoneNumber, or null when the
                // user has none.
                DeliveryOption.SMS -> RenderableAlertSetting(
                    option,
                    selectedDeliveryOptions.contains(option),
                    user.phoneNumber?.formatUSPhoneNumber()
                )

                // The email is passed as stored and is null when the user has none.
                DeliveryOption.EMAIL -> RenderableAlertSetting(
                    option,
                    selectedDeliveryOptions.contains(option),
                    user.email
                )

                // Push has no contact detail to show, so the detail is always null.
                DeliveryOption.PUSH -> RenderableAlertSetting(
                    option,
                    selectedDeliveryOptions.contains(option),
                    null
                )
            }
        }

    /**
     * Toggle, divider and progress are all forced off. The raw accounts are wrapped in AccountData
     * to fit getCardRowAccountName. A null display gives the status text "Unknown" and the
     * secondary status color.
     */
    fun createCardRowViewStateWithoutToggle(
        card: Card,
        display: CardDisplay?,
        accounts: List<Account>
    ): CardManagementRowViewState {
        return CardManagementRowViewState(
            cardId = card.id,
            cardType = card.type,
            showToggle = false,
            isToggleOn = false,
            showToggleDivider = false,
            isShowingProgress = false,
            name = card.name,
            number = AccountUtil.truncateWithSinglePaddingAndParens(card.number),
            accountName = getCardRowAccountName(accounts.map { AccountData(it) }),
            shouldShowStatus = true,
            statusText = display?.displayFriendlyStatus.getOrDefaultStatus(),
            statusColor = getCardRowStatusColor(display?.cardState)
        )
    }

    /**
     * The toggle shows while isShowingProgress is true, even when card.shouldDisplayToggle is
     * false. The divider is always hidden, and a null friendly status becomes "Unknown".
     */
    fun createCardRowViewStateWithToggle(
        card: CardDisplayData,
        accounts: List<AccountData>,
        isShowingProgress: Boolean,
    ): CardManagementRowViewState {
        return CardManagementRowViewState(
            cardId = card.id,
            cardType = card.type,
            showToggle = isShowingProgress || card.shouldDisplayToggle,
            isToggleOn = card.isCardToggleActive,
            showToggleDivider = false,
            isShowingProgress = isShowingProgress,
            name = card.name,
            number = AccountUtil.truncateWithSinglePaddingAndParens(card.number),
            accountName = getCardRowAccountName(accounts),
            shouldShowStatus = true,
            statusText = card.displayFriendlyStatus.getOrDefaultStatus(),
            statusColor = getCardRowStatusColor(card.cardState)
        )
    }

    /**
     * With advancedCardControlsEnabled true, the toggle, divider and status are all hidden.
     * Otherwise the toggle and divider both follow isShowingProgress || shouldDisplayToggle. For
     * example, progress false with shouldDisplayToggle true shows both. Unlike the other builders,
     * statusText is passed through with no "Unknown" fallback.
     */
    fun createCardRowViewStateForDashboard(
        card: CardDisplayData,
        accounts: List<AccountData>,
        isShowingProgress: Boolean,
        advancedCardControlsEnabled: Boolean,
    ): CardManagementRowViewState {
        return CardManagementRowViewState(
            cardId = card.id,
            cardType = card.type,
            showToggle = if (!advancedCardControlsEnabled) {
                isShowingProgress || card.shouldDisplayToggle
            } else {
                false
            },
            isToggleOn = card.isCardToggleActive,
            showToggleDivider = if (!advancedCardControlsEnabled) {
                isShowingProgress || card.shouldDisplayToggle
            } else {
                false
            },
            isShowingProgress = isShowingProgress,
            name = card.name,
            number = AccountUtil.truncateWithSinglePaddingAndParens(card.number),
            accountName = getCardRowAccountName(accounts),
            shouldShowStatus = !advancedCardControlsEnabled,
            statusText = card.displayFriendlyStatus,
            statusColor = getCardRowStatusColor(card.cardState)
        )
    }

    @JvmStatic
    fun statusFromToggle(isChecked: Boolean): CardStatus =
        if (isChecked) CardStatus.ON else CardStatus.OFF

    /**
     * Joins the card name and the truncated number with a single space.
     */
    fun getFormattedCardNameAndNumber(card: Card): String =
        "${card.name} ${AccountUtil.truncateWithSinglePaddingAndParens(card.number)}"

    /**
     * The fallback is a literal string, not a string resource.
     */
    private fun String?.getOrDefaultStatus(): String {
        return this ?: "Unknown"
    }

    /**
     * Only a list of exactly one account shows that account's name. An empty list and a list of
     * two or more both show the multiple accounts resource.
     */
    fun getCardRowAccountName(accounts: List<AccountData>): StringProvider {
        return if (accounts.size == 1) {
            accounts.first().name.asStringProvider()
        } else {
            StringProvider.stringProviderForResource(R.string.multiple_accounts)
        }
    }

    /**
     * Returns theme attribute ids, not colors, so callers must resolve them against a theme.
     * NORMAL maps to completed, WARNING to alert, and null or any other state to secondary.
     */
    fun getCardRowStatusColor(state: CardState?): Int {
        return when (state) {
            CardState.NORMAL -> R.attr.body_text_completed_color
            CardState.WARNING -> R.attr.body_text_alert_color
            else -> R.attr.body_text_secondary_color
        }
    }

    /**
     * Every card gets an entry, with an empty list when no account matches. Debit cards keep every
     * account whose id is in accountIds, in the order of accounts. Credit cards get the first
     * account matching accountId, or nothing. In toMap, a later equal card replaces an earlier
     * one.
     */
    fun groupAccountsByCard(
        cards: List<Card>,
        accounts: List<Account>
    ): Map<Card, List<Account>> {
        return cards.map { card ->
            card to when (card) {
                is Card.DebitCard -> {
                    accounts.filter { account ->
                        card.accountIds.contains(account.id)
                    }
                }

                is Card.CreditCard -> {
                    listOfNotNull(
                        accounts.find { account ->
                            account.id == card.accountId
                        }
                    )
                }
            }
        }.toMap()
    }
}
