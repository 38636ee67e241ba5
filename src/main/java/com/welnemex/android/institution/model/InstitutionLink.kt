/*
 * Describes one link an institution offers, with its id, type, display text and whether the
 * account is entitled to it. From the type alone, it decides whether opening the link needs a
 * JavaScript bridge. The check is a `when` expression with no else branch, so every link type has
 * to sit in one of the two groups. Adding a new type stops compilation until it is placed.
 */
package com.welnemex.android.institution.model

/**
 * `accountEntitled` is false unless the caller passes it.
 */
data class InstitutionLink(
    val id: InstitutionLinkId,
    val type: InstitutionLinkType,
    val title: String,
    val description: String,
    val accountEntitled: Boolean = false
) {
    /**
     * Only `type` decides the result; title, description and entitlement are ignored. For example,
     * `POWER_LOAN` gives true and `BILL_PAY` gives false.
     */
    fun requiresJavascriptBridge(): Boolean = when (type) {
        // Every `POWER_` type returns true, as do `FULL_SERVICE_CREDIT_CARD_PAYMENT` and
        // `MANAGE_CREDIT_CARD`.
        InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT,
        InstitutionLinkType.MANAGE_CREDIT_CARD,
        InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT,
        InstitutionLinkType.POWER_CD_RENEW,
        InstitutionLinkType.POWER_CHANGE_ADDRESS,
        InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION,
        InstitutionLinkType.POWER_MAIN_REWARDS,
        InstitutionLinkType.POWER_LOAN,
        InstitutionLinkType.POWER_LOAN_APPLICATION,
        InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS,
        InstitutionLinkType.POWER_OVERDRAFT,
        InstitutionLinkType.POWER_REWARDS,
        InstitutionLinkType.POWER_SHARE,
        InstitutionLinkType.POWER_SKIP_PAYMENT,
        InstitutionLinkType.POWER_WITHDRAW_CHECK -> true

        // `NOT_RECOGNIZED_BY_CLIENT` is in this group, so a type the client does not know is
        // treated as not needing the bridge.
        InstitutionLinkType.ACCOUNT_OPENING,
        InstitutionLinkType.BILL_PAY,
        InstitutionLinkType.BROKERAGE_TOOLS,
        InstitutionLinkType.BROKERAGE_TOOLS_2,
        InstitutionLinkType.BUDGET_TOOLS,
        InstitutionLinkType.CARD_CONTROLS,
        InstitutionLinkType.CASH_MANAGEMENT,
        InstitutionLinkType.CHARITABLE_GIVING,
        InstitutionLinkType.CHECK_PROCESSING,
        InstitutionLinkType.CHECK_REORDERING,
        InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT,
        InstitutionLinkType.CREDIT_CARD_CONTROLS,
        InstitutionLinkType.CREDIT_CARD_FEATURES,
        InstitutionLinkType.CREDIT_SCORE,
        InstitutionLinkType.CU_REWARDS,
        InstitutionLinkType.DEBT_RELIEF,
        InstitutionLinkType.DOCUMENTS,
        InstitutionLinkType.DOCUMENTS_BY_ACCOUNT,
        InstitutionLinkType.DOCUMENTS_SETTINGS,
        InstitutionLinkType.E_STATUS_CONNECT,
        InstitutionLinkType.FOREIGN_CURRENCY,
        InstitutionLinkType.FORMS,
        InstitutionLinkType.INVOICES,
        InstitutionLinkType.LOAN_ACCOUNT_OPENING,
        InstitutionLinkType.LOAN_PAYMENT,
        InstitutionLinkType.MORTGAGE_SERVICES,
        InstitutionLinkType.NETTELLER,
        InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM,
        InstitutionLinkType.PORTFOLIO_MANAGEMENT,
        InstitutionLinkType.RESPONSIVE_BILL_PAY,
        InstitutionLinkType.REWARDS,
        InstitutionLinkType.REWARDS_MAIN,
        InstitutionLinkType.TEXT_BANKING,
        InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT -> false
    }
}
