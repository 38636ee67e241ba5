package com.welnemex.grip.navigation.drawer

import androidx.navigation.findNavController
import arrow.core.Option
import com.welnemex.android.ach.AchDestinations
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.displayName
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.navigation.DashboardNavigation
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.navigation.PaymentsNavigation
import com.welnemex.grip.navigation.SettingNavigation
import com.welnemex.grip.navigation.WireNavigation
import com.welnemex.grip.navigation.dsl.AppDestinations

/**
 * Opens the payments graph at its landing screen. As a MainActivity extension, it serves as a
 * drawer transition through the reference MainActivity::navigateToPaymentsLanding.
 */
fun MainActivity.navigateToPaymentsLanding() {
    // The nav controller comes from the fragment_frame host, which holds the app destinations used
    // here.
    findNavController(R.id.fragment_frame)
        .safeNavigate(
            actionId = AppDestinations.toPayments,
            args = PaymentDestinations.Payments.Args(
                startDestination = PaymentsStartDestination.PaymentsLanding
            )
        )
}

/**
 * Same pattern for ACH. Args is passed as it stands, with no parameters to set.
 */
fun MainActivity.navigateToAchPayments() {
    findNavController(R.id.fragment_frame)
        .safeNavigate(
            actionId = AppDestinations.toAchPayments,
            args = AchDestinations.Ach.Args
        )
}

/**
 * Builds a reducer that replaces the drawer's list items, footer actions, user footer and profile
 * requirement, and keeps every other field of the incoming state, including selectedItem. Entries
 * appear in the order they are added here. Dashboard, Messages and Accounts always come first and
 * Support always comes last in listItems. The Messages badge adds messages and alerts, plus
 * conversations only when they are enabled. For example, 2 messages, 1 alert and 4 conversations
 * give 7 when conversations are enabled and 3 when they are not.
 */
@Suppress("SpellCheckingInspection")
fun updateState(
    institution: PrimaryInstitution,
    unreadMessagesCount: Int,
    unreadAlertsCount: Int,
    unreadConversationsCount: Int,
    activeUser: Option<UserManager.UserEntry>,
    hasMultipleSignedInUsers: Boolean,
    institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    creditCardFeaturesNavigator: (InstitutionLink, SelectableNavigationItem) -> Unit,
    buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
): (NavigationDrawerModelState) -> NavigationDrawerModelState = { state: NavigationDrawerModelState ->
    val institutionAbilities: InstitutionAbilitiesVo = institution.abilities

    // conversations only count toward the badge when the institution has them enabled
    val totalUnreadCount = unreadMessagesCount + unreadAlertsCount +
        (if (institutionAbilities.conversationsEnabled) unreadConversationsCount else 0)

    val navigationDrawerListObjects: MutableList<NavigationDrawerListObject<*>> = mutableListOf()

    navigationDrawerListObjects +=
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Dashboard,
            leadingIcon = R.drawable.icon_outline_dashboard_24,
            text = StringProvider.stringProviderForResource(R.string.dashboard),
            preferredTransition = DashboardNavigation::showDashboard,
        )

    navigationDrawerListObjects +=
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Messages,
            leadingIcon = R.drawable.icon_outline_inbox_24,
            text = StringProvider.stringProviderForResource(R.string.messages),
            trailingBadgeCount = totalUnreadCount,
            preferredTransition = MessageNavigation::showMessageList,
        )

    navigationDrawerListObjects +=
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Accounts,
            leadingIcon = R.drawable.icon_outline_wallet_24,
            text = StringProvider.stringProviderForResource(R.string.accounts),
            preferredTransition = AccountNavigation::showAllAccounts,
        )

    navigationDrawerListObjects.addIf(
        value = institutionAbilities.accountToAccountEnabled ||
            institutionAbilities.schedulableTransfers
    ) {
        // Either ability on its own is enough to show Transfers.
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Transfer,
            leadingIcon = R.drawable.icon_outline_transfers_24,
            text = StringProvider.stringProviderForResource(R.string.transfers),
            preferredTransition = DashboardNavigation::showTransfers,
        )
    }

    navigationDrawerListObjects.addNonNull {
        // The property is copied into a local so the null branch narrows it to non-null for curry.
        // The compiler cannot smart cast a property read unless it can prove the value stable.
        val institutionPaymentLink = institution.institutionPaymentLink
        when (institutionPaymentLink) {
            null -> null

            else ->
                NavigationDrawerListObject(
                    item = SelectableNavigationItem.PaymentInstitutionLink,
                    leadingIcon = R.drawable.icon_outline_payments_24,
                    text = StringProvider.stringProviderForResource(R.string.payments),
                    preferredTransition = institutionLinkLauncher.curry(institutionPaymentLink, SelectableNavigationItem.PaymentInstitutionLink),
                )
        }
    }

    navigationDrawerListObjects.addNonNull {
        // The build-time responsivePayments flag is checked before any institution ability. When
        // it is off, the Zelle, bill pay and P2P abilities add no Payments entry. This entry does
        // not depend on the payment institution link above, so both entries can appear together,
        // each labelled with R.string.payments.
        when {
            !buildTimeLibraryConfiguration.responsivePayments -> null

            // Any one of these three abilities is enough once the build flag is on.
            institutionAbilities.zelle.isEnabled() ||
                institutionAbilities.billPayEnabled ||
                institutionAbilities.p2pEnabled ->
                NavigationDrawerListObject(
                    item = SelectableNavigationItem.Payments,
                    leadingIcon = R.drawable.icon_outline_payments_24,
                    text = StringProvider.stringProviderForResource(R.string.payments),
                    preferredTransition = MainActivity::navigateToPaymentsLanding,
                )

            else -> null
        }
    }

    navigationDrawerListObjects.addIf(value = institutionAbilities.billPayEnabled) {
        // Bill Pay depends on this ability alone. With responsivePayments on, it can sit next to
        // the Payments entry that the same ability also enables.
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Billpay,
            leadingIcon = R.drawable.icon_outline_billpay_24,
            text = StringProvider.stringProviderForResource(R.string.bill_pay),
            preferredTransition = PaymentsNavigation::showBillPay,
        )
    }

    navigationDrawerListObjects.addNonNull {
        // OpenAccount is used by several entries: this one, the power loan application link, the
        // online application link and the checklist action. toNavigationItem also maps three link
        // types to it, so the item alone does not tell which of these entries was chosen.
        institution.onlineAccountOpeningLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.OpenAccount,
                leadingIcon = R.drawable.icon_outline_checklist_24,
                text = StringProvider.stringProviderForResource(R.string.checklist),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.OpenAccount),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.aggregatedAccountsLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.ExternalAccounts,
                leadingIcon = R.drawable.icon_outline_externalaccounts_24,
                text = StringProvider.stringProviderForResource(R.string.external_accounts),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.ExternalAccounts),
            )
        }
    }

    navigationDrawerListObjects.addIf(value = institution.abilities.achEnabled) {
        // This reads institution.abilities directly, which is the same value held in
        // institutionAbilities.
        NavigationDrawerListObject(
            item = SelectableNavigationItem.AchPayments,
            leadingIcon = R.drawable.icon_outline_automated_24,
            text = StringProvider.stringProviderForResource(R.string.ach_transfers),
            preferredTransition = MainActivity::navigateToAchPayments,
        )
    }

    navigationDrawerListObjects.addIf(value = institution.smallBusinessSettings.achBatchEnabled) {
        // Visibility comes from smallBusinessSettings rather than from the institution abilities.
        NavigationDrawerListObject(
            item = SelectableNavigationItem.AchBatch,
            leadingIcon = R.drawable.icon_outline_ach_batch_24,
            text = StringProvider.stringProviderForResource(R.string.ach_batch_processing),
            preferredTransition = PaymentsNavigation::showAchBatchList,
        )
    }

    navigationDrawerListObjects.addIf(value = institution.smallBusinessSettings.wireType != WireType.NONE) {
        // Any wire type other than NONE shows the Wires entry.
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Wires,
            leadingIcon = R.drawable.icon_outline_wires_24,
            text = StringProvider.stringProviderForResource(R.string.wires),
            preferredTransition = WireNavigation::showWires,
        )
    }

    navigationDrawerListObjects.addIf(value = institutionAbilities.zelle.isEnabled()) {
        // Like Bill Pay, the Zelle ability can add both this entry and the Payments entry.
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Zelle,
            leadingIcon = R.drawable.icon_outline_zelle_24,
            text = StringProvider.stringProviderForResource(R.string.zelle),
            preferredTransition = DashboardNavigation::showZelle,
        )
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerLoanApplicationLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.OpenAccount,
                leadingIcon = R.drawable.icon_loan_application_24,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_loan_application),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.OpenAccount),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerSkipPaymentLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PowerSkip,
                leadingIcon = R.drawable.icon_power_payment_skip_24,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_skip_payment),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.PowerSkip),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerChangeAddressLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PowerChangeAddress,
                leadingIcon = R.drawable.icon_power_change_address_24,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_change_address),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.PowerChangeAddress),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerWithdrawCheckLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CheckProcessing,
                leadingIcon = R.drawable.ic_check,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_withdraw_check),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.CheckProcessing),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerMainLoanApplicationLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PowerMainLoanApplication,
                leadingIcon = R.drawable.ic_loan_application,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_main_loan_application),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.PowerMainLoanApplication),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerServicesMainRewardsLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PowerMainRewards,
                leadingIcon = R.drawable.ic_loan_application,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_main_rewards),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.PowerMainRewards),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerServicesMemberToMemberTransfersLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.MemberTransfer,
                leadingIcon = R.drawable.ic_loan_application,
                text = StringProvider.stringProviderForResource(R.string.lbl_power_member_to_member_transfers),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.MemberTransfer),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.powerCardLocationManagementLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CardControls,
                leadingIcon = R.drawable.ic_money_request,
                text = StringProvider.stringProviderForResource(R.string.lbl_card_controls_link),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.CardControls),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        // This entry also uses OpenAccount, so it shares that item with the account opening and
        // power loan application entries.
        institution.onlineApplicationLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.OpenAccount,
                leadingIcon = R.drawable.icon_open_account,
                text = StringProvider.stringProviderForResource(R.string.open_account),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.OpenAccount),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        // Credit card features is the one link entry routed through creditCardFeaturesNavigator
        // instead of institutionLinkLauncher.
        institution.creditCardFeaturesLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CreditCardFeatures,
                leadingIcon = R.drawable.icon_credit_card_features_24,
                text = StringProvider.stringProviderForResource(R.string.credit_card_features),
                preferredTransition = creditCardFeaturesNavigator.curry(institutionLink, SelectableNavigationItem.CreditCardFeatures),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.budgetToolsLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.BudgetTools,
                leadingIcon = R.drawable.ic_budget_tools,
                text = StringProvider.stringProviderForResource(R.string.budget_tools),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.BudgetTools),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.creditScoreLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CreditScore,
                leadingIcon = R.drawable.icon_credit_score_24,
                text = StringProvider.stringProviderForResource(R.string.credit_score),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.CreditScore),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.portfolioManagerLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PortfolioManagement,
                leadingIcon = R.drawable.icon_investments_24,
                text = StringProvider.stringProviderForResource(R.string.portfolio_management),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.PortfolioManagement),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.payrollProtectionProgramLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PayrollProtectionProgram,
                leadingIcon = R.drawable.icon_ppp_loan_application_24,
                text = StringProvider.stringProviderForResource(R.string.ppp_loan_application),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.PayrollProtectionProgram),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.foreignCurrencyLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.ForeignCurrency,
                leadingIcon = R.drawable.icon_foreign_currency_24,
                text = StringProvider.stringProviderForResource(R.string.foreign_currency),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.ForeignCurrency),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.invoicesLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.Invoices,
                leadingIcon = R.drawable.icon_invoices_24,
                text = StringProvider.stringProviderForResource(R.string.invoices),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.Invoices),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.formsLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.Form,
                leadingIcon = R.drawable.ic_forms_24,
                text = StringProvider.stringProviderForResource(R.string.forms),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.Form),
            )
        }
    }

    navigationDrawerListObjects.addNonNull {
        institution.charitableGivingLink?.let { institutionLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CharitableGiving,
                leadingIcon = R.drawable.ic_heart,
                text = StringProvider.stringProviderForResource(R.string.charitable_giving),
                preferredTransition = institutionLinkLauncher.curry(institutionLink, SelectableNavigationItem.CharitableGiving),
            )
        }
    }

    navigationDrawerListObjects.add(
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Support,
            leadingIcon = R.drawable.icon_outline_help_24,
            text = StringProvider.stringProviderForResource(R.string.support),
            preferredTransition = InstitutionNavigation::showInstitutionSupport,
        )
    )

    val navigationDrawerActions: MutableList<NavigationDrawerListObject<*>> = mutableListOf()

    navigationDrawerActions
        .addIf(value = InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(institution.institutionLinks)) {
            // This action is added to the footer, ahead of Settings, only when the institution's
            // links include open-account links.
            NavigationDrawerListObject(
                item = SelectableNavigationItem.OpenAccount,
                leadingIcon = R.drawable.ic_open_account_checklist_24,
                text = StringProvider.stringProviderForResource(R.string.open_account_checklist),
                preferredTransition = AccountNavigation::showOpenAccount,
            )
        }

    navigationDrawerActions +=
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Settings,
            leadingIcon = R.drawable.icon_outline_settings_24,
            text = StringProvider.stringProviderForResource(R.string.settings),
            preferredTransition = SettingNavigation::showSettings,
        )

    if (hasMultipleSignedInUsers) {
        // Switch Profiles and Add Profile never appear together. With several signed-in users,
        // Switch Profiles is added whatever switchUserEnabled says. With a single user, Add
        // Profile appears only when switchUserEnabled is true; otherwise neither is added. Both,
        // like Sign Out, are built with isSelectable = false.
        navigationDrawerActions +=
            NavigationDrawerListObject(
                item = SelectableNavigationItem.SwitchProfile,
                leadingIcon = R.drawable.icon_outline_addperson_24,
                text = StringProvider.stringProviderForResource(R.string.switch_profiles),
                preferredTransition = UserNavigation::promptSwitchUser,
                isSelectable = false,
            )
    } else if (institutionAbilities.switchUserEnabled) {
        navigationDrawerActions +=
            NavigationDrawerListObject(
                item = SelectableNavigationItem.AddProfile,
                leadingIcon = R.drawable.icon_outline_addperson_24,
                text = StringProvider.stringProviderForResource(R.string.add_profile),
                preferredTransition = UserNavigation::addUser,
                isSelectable = false,
            )
    }

    navigationDrawerActions +=
        NavigationDrawerListObject(
            item = SelectableNavigationItem.SignOut,
            leadingIcon = R.drawable.icon_outline_logout_24,
            text = StringProvider.stringProviderForResource(R.string.sign_out),
            preferredTransition = UserNavigation::promptPasscode,
            isSelectable = false,
        )

    val footerState = activeUser
        .filter { it.username().isDefined() }
        .map {
            // The footer exists only for an active user whose username is defined; otherwise
            // userFooterState becomes null. The title falls back to the my_profile string when
            // displayName is null. The unmasked username is shown as the subtitle only when
            // several users are signed in. userId is null when the entry carries none.
            NavigationDrawerUserFooterState(
                userId = it.userId().map(::UserId).orNull(),
                profilePhotoLastUpdated = it.profilePhotoLastUpdated(),
                nameText = it.displayName()?.asStringProvider()
                    ?: StringProvider.stringProviderForResource(R.string.my_profile),
                usernameText = UserEntryUtil.getUnmaskedUsername(it)
                    .takeIf { hasMultipleSignedInUsers }
                    ?.asStringProvider(),
            )
        }
        .orNull()

    state.copy(
        navigationItems = navigationDrawerListObjects,
        userFooterNavigationItems = navigationDrawerActions,
        userFooterState = footerState,

        requiresUserProfile = institutionAbilities.requiresUserProfile,
    )
}

/**
 * Returns a reducer that changes only selectedItem; the list contents come from updateState.
 */
fun updateSelectedItem(
    selectedItem: SelectableNavigationItem,
): (NavigationDrawerModelState) -> NavigationDrawerModelState = { it: NavigationDrawerModelState ->
    it.copy(
        selectedItem = selectedItem,
    )
}

/**
 * creator runs only when value is true, so an entry that is hidden is never constructed.
 */
private fun MutableList<NavigationDrawerListObject<*>>.addIf(
    value: Boolean,
    creator: () -> NavigationDrawerListObject<*>,
) {
    if (value) {
        add(creator())
    }
}

private fun MutableList<NavigationDrawerListObject<*>>.addNonNull(
    creator: () -> NavigationDrawerListObject<*>?,
) {
    // A null result from creator adds nothing, so the list never holds null.
    creator()?.let(::add)
}

/**
 * Maps an institution link type to its drawer item, or to null when it has none. ACCOUNT_OPENING,
 * LOAN_ACCOUNT_OPENING and POWER_LOAN_APPLICATION all map to OpenAccount. The when has no else
 * branch, so adding a constant to InstitutionLinkType stops this from compiling until the constant
 * is placed in a branch here.
 */
fun InstitutionLinkType.toNavigationItem(): SelectableNavigationItem? = when (this) {
    InstitutionLinkType.ACCOUNT_OPENING ->
        SelectableNavigationItem.OpenAccount
    InstitutionLinkType.BROKERAGE_TOOLS ->
        SelectableNavigationItem.BrokerageTools
    InstitutionLinkType.BROKERAGE_TOOLS_2 ->
        SelectableNavigationItem.BrokerageTools2
    InstitutionLinkType.BUDGET_TOOLS ->
        SelectableNavigationItem.BudgetTools
    InstitutionLinkType.CARD_CONTROLS ->
        SelectableNavigationItem.CardControls
    InstitutionLinkType.CHARITABLE_GIVING ->
        SelectableNavigationItem.CharitableGiving
    InstitutionLinkType.CHECK_PROCESSING ->
        SelectableNavigationItem.CheckProcessing
    InstitutionLinkType.CREDIT_CARD_FEATURES ->
        SelectableNavigationItem.CreditCardFeatures
    InstitutionLinkType.CREDIT_SCORE ->
        SelectableNavigationItem.CreditScore
    InstitutionLinkType.DEBT_RELIEF ->
        SelectableNavigationItem.DebtRelief
    InstitutionLinkType.FOREIGN_CURRENCY ->
        SelectableNavigationItem.ForeignCurrency
    InstitutionLinkType.FORMS ->
        SelectableNavigationItem.Form
    InstitutionLinkType.INVOICES ->
        SelectableNavigationItem.Invoices
    InstitutionLinkType.LOAN_ACCOUNT_OPENING ->
        SelectableNavigationItem.OpenAccount
    InstitutionLinkType.MANAGE_CREDIT_CARD ->
        SelectableNavigationItem.ManageCreditCard
    InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM ->
        SelectableNavigationItem.PayrollProtectionProgram
    InstitutionLinkType.PORTFOLIO_MANAGEMENT ->
        SelectableNavigationItem.PortfolioManagement
    InstitutionLinkType.POWER_REWARDS ->
        SelectableNavigationItem.PowerRewards
    InstitutionLinkType.POWER_CHANGE_ADDRESS ->
        SelectableNavigationItem.PowerChangeAddress
    InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION ->
        SelectableNavigationItem.PowerMainLoanApplication
    InstitutionLinkType.POWER_MAIN_REWARDS ->
        SelectableNavigationItem.PowerMainRewards
    InstitutionLinkType.POWER_LOAN_APPLICATION ->
        SelectableNavigationItem.OpenAccount
    InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS ->
        SelectableNavigationItem.MemberTransfer
    InstitutionLinkType.POWER_SKIP_PAYMENT ->
        SelectableNavigationItem.PowerSkip
    // RESPONSIVE_BILL_PAY maps to PaymentInstitutionLink, the item of the institution payment link
    // entry, not to Payments or Billpay.
    InstitutionLinkType.RESPONSIVE_BILL_PAY ->
        SelectableNavigationItem.PaymentInstitutionLink
    InstitutionLinkType.REWARDS_MAIN ->
        SelectableNavigationItem.RewardsMain

    // These types have no drawer item and return null, the same as NOT_RECOGNIZED_BY_CLIENT.
    InstitutionLinkType.BILL_PAY,
    InstitutionLinkType.CASH_MANAGEMENT,
    InstitutionLinkType.CHECK_REORDERING,
    InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT,
    InstitutionLinkType.CREDIT_CARD_CONTROLS,
    InstitutionLinkType.CU_REWARDS,
    InstitutionLinkType.DOCUMENTS,
    InstitutionLinkType.DOCUMENTS_BY_ACCOUNT,
    InstitutionLinkType.DOCUMENTS_SETTINGS,
    InstitutionLinkType.E_STATUS_CONNECT,
    InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT,
    InstitutionLinkType.LOAN_PAYMENT,
    InstitutionLinkType.MORTGAGE_SERVICES,
    InstitutionLinkType.NETTELLER,
    InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT,
    InstitutionLinkType.POWER_CD_RENEW,
    InstitutionLinkType.POWER_LOAN,
    InstitutionLinkType.POWER_OVERDRAFT,
    InstitutionLinkType.POWER_SHARE,
    InstitutionLinkType.POWER_WITHDRAW_CHECK,
    InstitutionLinkType.REWARDS,
    InstitutionLinkType.TEXT_BANKING,
    InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT,
        -> null
}
