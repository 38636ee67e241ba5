/*
 * Builds an InstitutionLink from one JSON object by reading id, link type, title and description
 * as text. The id is wrapped in InstitutionLinkId, and the raw "linkType" string is mapped through
 * the private getType to an InstitutionLinkType.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * This handles a single link object. Keeping the string-to-enum mapping in getType keeps
 * deserialize a flat list of field reads.
 */
internal class InstitutionLinkDeserializer : JsonNodeDeserializer<InstitutionLink>(InstitutionLink::class.java) {

    /**
     * All four fields use getText, so none of them is read as optional. For example,
     * {"id":"a1","linkType":"BillPay","title":"Pay","description":"Bills"} yields
     * InstitutionLinkId("a1") with type BILL_PAY and the two texts copied as given.
     */
    override fun deserialize(node: SafeJsonNode): InstitutionLink =
        InstitutionLink(
            id = InstitutionLinkId(node.getText("id")),
            type = getType(node.getText("linkType")),
            title = node.getText("title"),
            description = node.getText("description")
        )

    /**
     * Matches the exact, case-sensitive server string to an enum constant. A string that is not
     * listed, such as "billpay" in lower case, falls through to NOT_RECOGNIZED_BY_CLIENT, so an
     * unknown link type never fails the parse. Some wire names differ from their constants:
     * "FSCCPayment" becomes FULL_SERVICE_CREDIT_CARD_PAYMENT, "PowerM2MTransfers" becomes
     * POWER_MEMBER_TO_MEMBER_TRANSFERS, and "CardLocationManagement" becomes
     * POWER_CARD_LOCATION_MANAGEMENT. Supporting a new type needs both a branch here and a
     * matching InstitutionLinkType constant, or it will keep mapping to the fallback.
     */
    private fun getType(type: String): InstitutionLinkType =
        when (type) {
            "RewardsMain" -> InstitutionLinkType.REWARDS_MAIN
            "Rewards" -> InstitutionLinkType.REWARDS
            "Netteller" -> InstitutionLinkType.NETTELLER
            "CardControls" -> InstitutionLinkType.CARD_CONTROLS
            "CreditCardControls" -> InstitutionLinkType.CREDIT_CARD_CONTROLS
            "CreditScore" -> InstitutionLinkType.CREDIT_SCORE
            "BillPay" -> InstitutionLinkType.BILL_PAY
            "ResponsiveBillPay" -> InstitutionLinkType.RESPONSIVE_BILL_PAY
            "PowerShare" -> InstitutionLinkType.POWER_SHARE
            "BudgetTools" -> InstitutionLinkType.BUDGET_TOOLS
            "PowerWithdrawCheck" -> InstitutionLinkType.POWER_WITHDRAW_CHECK
            "ForeignCurrency" -> InstitutionLinkType.FOREIGN_CURRENCY
            "CharitableGiving" -> InstitutionLinkType.CHARITABLE_GIVING
            "BrokerageTools" -> InstitutionLinkType.BROKERAGE_TOOLS
            "BrokerageTools2" -> InstitutionLinkType.BROKERAGE_TOOLS_2
            "TextBanking" -> InstitutionLinkType.TEXT_BANKING
            "CURewards" -> InstitutionLinkType.CU_REWARDS
            "FSCCPayment" -> InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT
            "PowerCDRenew" -> InstitutionLinkType.POWER_CD_RENEW
            "PowerM2MTransfers" -> InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS
            "PowerOverdraft" -> InstitutionLinkType.POWER_OVERDRAFT
            "PowerMainLoanApplication" -> InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION
            "PowerLoanApplication" -> InstitutionLinkType.POWER_LOAN_APPLICATION
            "PowerChangeAddress" -> InstitutionLinkType.POWER_CHANGE_ADDRESS
            "CardLocationManagement" -> InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT
            "PowerLoan" -> InstitutionLinkType.POWER_LOAN
            "PowerSkipPayment" -> InstitutionLinkType.POWER_SKIP_PAYMENT
            "PowerRewards" -> InstitutionLinkType.POWER_REWARDS
            "PowerMainRewards" -> InstitutionLinkType.POWER_MAIN_REWARDS
            "DocumentsByAccount" -> InstitutionLinkType.DOCUMENTS_BY_ACCOUNT
            "Documents" -> InstitutionLinkType.DOCUMENTS
            "Invoices" -> InstitutionLinkType.INVOICES
            "CheckReorderingByAccount" -> InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT
            "CheckReordering" -> InstitutionLinkType.CHECK_REORDERING
            "MortgageServices" -> InstitutionLinkType.MORTGAGE_SERVICES
            "LoanPayment" -> InstitutionLinkType.LOAN_PAYMENT
            "AccountOpening" -> InstitutionLinkType.ACCOUNT_OPENING
            "CheckProcessing" -> InstitutionLinkType.CHECK_PROCESSING
            "PayrollProtectionProgram" -> InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM
            "EStatusConnect" -> InstitutionLinkType.E_STATUS_CONNECT
            "ManageCreditCard" -> InstitutionLinkType.MANAGE_CREDIT_CARD
            "CashManagement" -> InstitutionLinkType.CASH_MANAGEMENT
            "PortfolioManagement" -> InstitutionLinkType.PORTFOLIO_MANAGEMENT
            "CreditCardFeatures" -> InstitutionLinkType.CREDIT_CARD_FEATURES
            "DebtRelief" -> InstitutionLinkType.DEBT_RELIEF
            "LoanAccountOpening" -> InstitutionLinkType.LOAN_ACCOUNT_OPENING
            "Forms" -> InstitutionLinkType.FORMS
            "DocumentsSettings" -> InstitutionLinkType.DOCUMENTS_SETTINGS
            else -> InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT
        }

}
