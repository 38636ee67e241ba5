/*
 * Looks up the primary institution's links for the navigation drawer. Each extension property
 * scans institutionLinks for one InstitutionLinkType through firstLink, on every read and without
 * caching, while the aggregated accounts property returns null without scanning. The curry helper
 * turns a two-argument link launcher into a one-argument callback whose argument is ignored, so a
 * link and its drawer item can be bound ahead of time.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution

/**
 * The institution's links that have drawer entries. Only the first link of each type is used.
 */
private fun PrimaryInstitution.firstLink(type: InstitutionLinkType): InstitutionLink? =
    institutionLinks.firstOrNull { it.type == type }

/**
 * Each getter yields null when no link has its type. With links [FORMS a, FORMS b, INVOICES c],
 * formsLink is a, invoicesLink is c and every other getter is null.
 */
internal val PrimaryInstitution.institutionPaymentLink get() = firstLink(InstitutionLinkType.RESPONSIVE_BILL_PAY)
internal val PrimaryInstitution.onlineAccountOpeningLink get() = firstLink(InstitutionLinkType.ACCOUNT_OPENING)
internal val PrimaryInstitution.onlineApplicationLink get() = firstLink(InstitutionLinkType.LOAN_ACCOUNT_OPENING)

/**
 * No link type names aggregated accounts, so institutions offer no such link.
 */
internal val PrimaryInstitution.aggregatedAccountsLink: InstitutionLink? get() = null
internal val PrimaryInstitution.powerLoanApplicationLink get() = firstLink(InstitutionLinkType.POWER_LOAN_APPLICATION)
internal val PrimaryInstitution.powerSkipPaymentLink get() = firstLink(InstitutionLinkType.POWER_SKIP_PAYMENT)
internal val PrimaryInstitution.powerChangeAddressLink get() = firstLink(InstitutionLinkType.POWER_CHANGE_ADDRESS)
internal val PrimaryInstitution.powerWithdrawCheckLink get() = firstLink(InstitutionLinkType.POWER_WITHDRAW_CHECK)
internal val PrimaryInstitution.powerMainLoanApplicationLink get() = firstLink(InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION)
internal val PrimaryInstitution.powerServicesMainRewardsLink get() = firstLink(InstitutionLinkType.POWER_MAIN_REWARDS)
internal val PrimaryInstitution.powerServicesMemberToMemberTransfersLink get() = firstLink(InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS)
internal val PrimaryInstitution.powerCardLocationManagementLink get() = firstLink(InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT)
internal val PrimaryInstitution.creditCardFeaturesLink get() = firstLink(InstitutionLinkType.CREDIT_CARD_FEATURES)
internal val PrimaryInstitution.budgetToolsLink get() = firstLink(InstitutionLinkType.BUDGET_TOOLS)
internal val PrimaryInstitution.creditScoreLink get() = firstLink(InstitutionLinkType.CREDIT_SCORE)
/**
 * Getter names don't always echo the type: portfolioManagerLink reads PORTFOLIO_MANAGEMENT and
 * institutionPaymentLink reads RESPONSIVE_BILL_PAY, so trace a link by its type.
 */
internal val PrimaryInstitution.portfolioManagerLink get() = firstLink(InstitutionLinkType.PORTFOLIO_MANAGEMENT)
internal val PrimaryInstitution.payrollProtectionProgramLink get() = firstLink(InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM)
internal val PrimaryInstitution.foreignCurrencyLink get() = firstLink(InstitutionLinkType.FOREIGN_CURRENCY)
internal val PrimaryInstitution.invoicesLink get() = firstLink(InstitutionLinkType.INVOICES)
internal val PrimaryInstitution.formsLink get() = firstLink(InstitutionLinkType.FORMS)
/**
 * A new drawer link is one more getter in this form; only the property name and its
 * InstitutionLinkType change.
 */
internal val PrimaryInstitution.charitableGivingLink get() = firstLink(InstitutionLinkType.CHARITABLE_GIVING)

/**
 * Binds a link and its drawer item to a launcher, so choosing the entry opens that link whatever
 * host the drawer hands it.
 */
internal fun ((InstitutionLink, SelectableNavigationItem) -> Unit).curry(
    link: InstitutionLink,
    item: SelectableNavigationItem,
): (Any?) -> Unit = { this(link, item) }
