/*
 * Defines the institutions table for the app's database framework. The companion holds one
 * DatabaseColumn per stored institution setting; getColumns and getName give the base
 * DatabaseTable the current schema, and upgradeDatabase maps each schema version number to the
 * change this table needs at that version. Most version steps only add a column, but several also
 * rewrite data: copying supportEmail into contactEmail at 7, normalizing values and reformatting
 * accountTypes at 32, merging duplicate institutions and repointing accounts at 59, marking the
 * primary institution at 159, and deduplicating before a unique welnemexId index at 131. Migration
 * helpers read and write columns by literal name, so each one matches the schema at the version it
 * runs for.
 */
package com.welnemex.android.database.institution

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.cursor.DatabaseCursor
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.model.ZelleAbility
import com.welnemex.android.institution.network.toApiValue
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.StringUtil

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance per injector. schedulerProvider is passed straight to the base
 * DatabaseTable, while buildLevelInstitutionProvider is read only by the version 159 step that
 * marks the primary institution.
 */
@Singleton
class InstitutionTable @Inject constructor(
        private val buildLevelInstitutionProvider: BuildLevelInstitutionProvider,
        schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
    /**
     * Column definitions shared by getColumns and the upgrade steps. Where a plain string is the
     * third constructor argument, it is the column's default, so BILL_PAY_SYNC defaults to "0" and
     * ACCOUNT_IDENTIFIER_LABEL_TEXT to "Number". Columns given no such string have no default
     * here.
     */
    companion object {
        const val TABLE_NAME = "institutions"

        /**
         * Unique. Databases created before version 131 get the matching unique index only through
         * upgradeWelnemexIdIndexToBeUnique.
         */
        val WELNEMEX_ID: DatabaseColumn = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val NAME: DatabaseColumn = DatabaseColumn("name", DatabaseColumnType.STRING)
        val PHONE_NUMBER: DatabaseColumn = DatabaseColumn("phone", DatabaseColumnType.STRING)
        val CONTACT_HTML: DatabaseColumn = DatabaseColumn("contactHtml", DatabaseColumnType.STRING)
        val SUPPORT_EMAIL: DatabaseColumn = DatabaseColumn("supportEmail", DatabaseColumnType.STRING)
        /**
         * No default is set here, but the version 74 step adds this column with the ONCE and
         * INTERVAL frequencies joined as its default.
         */
        val AVAILABLE_TRANSFER_FREQUENCIES = DatabaseColumn("availableTransferFrequencies", DatabaseColumnType.STRING)
        val RDC_DISCLAIMER: DatabaseColumn = DatabaseColumn("rdcDisclaimer", DatabaseColumnType.STRING)
        val BILL_PAY_ENABLED: DatabaseColumn = DatabaseColumn("billPayEnabled", DatabaseColumnType.INTEGER)
        val BILL_PAY_ENROLLMENT = DatabaseColumn("billPayEnrollment", DatabaseColumnType.INTEGER, "0")
        val BILL_PAY_SYNC = DatabaseColumn("billPaySync", DatabaseColumnType.INTEGER, "0")
        val ACCOUNT_TO_ACCOUNT_ENABLED: DatabaseColumn = DatabaseColumn("accountToAccountEnabled", DatabaseColumnType.INTEGER)
        val ALTERNATE_ACCOUNT_TRANSFER_FLOW: DatabaseColumn = DatabaseColumn("alternateAccountTransferFlow", DatabaseColumnType.INTEGER)
        val RDC_ENABLED: DatabaseColumn = DatabaseColumn("rdcEnabled", DatabaseColumnType.INTEGER)
        val RDC_ONBOARDING_ENABLED = DatabaseColumn("rdcOnboardingEnabled", DatabaseColumnType.INTEGER)
        val RDC_ONBOARDING_BY_ACCOUNTS_ENABLED = DatabaseColumn("rdcOnboardingByAccountsEnabled", DatabaseColumnType.INTEGER)
        val EXTERNAL_ACCOUNTS_ENABLED = DatabaseColumn("externalAccountsEnabled", DatabaseColumnType.INTEGER)
        val SEPARATE_BILL_PAY_ACCOUNTS = DatabaseColumn("separateBillPayAccounts", DatabaseColumnType.INTEGER)
        val TRANSFER_HOURS_MESSAGE = DatabaseColumn("transferHoursMessage", DatabaseColumnType.STRING)
        val PAYEE_CREATION = DatabaseColumn("payeeCreation", DatabaseColumnType.INTEGER)
        /**
         * The Kotlin name differs from the stored name, and SQL must use "payAnIndividualBillPay",
         * which is the name the version 181 step adds.
         */
        val PERSON_PAYEES: DatabaseColumn = DatabaseColumn("payAnIndividualBillPay", DatabaseColumnType.INTEGER)
        val PAYEE_EDIT_P2P_SMS = DatabaseColumn("payeeEditP2PSMS", DatabaseColumnType.INTEGER)
        val P2P_ENABLED: DatabaseColumn = DatabaseColumn("p2pEnabled", DatabaseColumnType.INTEGER)
        val RDC_PROVIDER = DatabaseColumn("rdcProvider", DatabaseColumnType.INTEGER)
        val PAYMENT_CARD_MANAGEMENT = DatabaseColumn("paymentCardManagement", DatabaseColumnType.INTEGER)
        val ACCOUNT_TYPES: DatabaseColumn = DatabaseColumn("accountTypes", DatabaseColumnType.STRING)
        val CONTACT_EMAIL: DatabaseColumn = DatabaseColumn("contactEmail", DatabaseColumnType.STRING)
        val MINIMUM_VERSION = DatabaseColumn("minimumVersion", DatabaseColumnType.INTEGER)
        val RDC_SIGN_UP_MESSAGE = DatabaseColumn("rdcSignUpMessage", DatabaseColumnType.STRING)
        val RDC_CHECK_FRONT_MESSAGE = DatabaseColumn("rdcCheckFrontMessage", DatabaseColumnType.STRING)
        val RDC_CHECK_BACK_MESSAGE = DatabaseColumn("rdcCheckBackMessage", DatabaseColumnType.STRING)
        val REORDER_CARD_MESSAGE = DatabaseColumn("reorderCardMessage", DatabaseColumnType.STRING)
        val ACCOUNT_IDENTIFIER_LABEL_TEXT = DatabaseColumn("accountIdentifierLabelText", DatabaseColumnType.STRING, "Number")
        val WELNEMEX_ENROLLMENT_TEXT = DatabaseColumn("welnemexEnrollmentText", DatabaseColumnType.STRING)
        val ADDRESS_CHANGE_REQUEST_TEXT = DatabaseColumn("addressChangeRequestText", DatabaseColumnType.STRING)
        val ACCOUNT_OPENING_LINKS_LABEL_TEXT = DatabaseColumn("accountOpeningLinksLabelText", DatabaseColumnType.STRING)
        val ALLOW_SSN_SIGNUP = DatabaseColumn("allowSSNSignup", DatabaseColumnType.INTEGER)
        val REQUIRES_USER_PROFILE = DatabaseColumn("requiresUserProfile", DatabaseColumnType.INTEGER)
        val REQUIRES_USER_AGREEMENT_BEFORE_CREDENTIALS = DatabaseColumn("requiresUserAgreementBeforeCredentials", DatabaseColumnType.INTEGER)
        val CARD_ABILITIES = DatabaseColumn("cardAbilities", DatabaseColumnType.STRING)
        val AVAILABLE_BALANCE_MESSAGE = DatabaseColumn("availableBalanceMessage", DatabaseColumnType.STRING)
        val SCHEDULABLE_TRANSFERS = DatabaseColumn("schedulableTransfers", DatabaseColumnType.INTEGER)
        val TRANSFER_FEE = DatabaseColumn("transferFee", DatabaseColumnType.STRING)
        val BILL_PAY_FEE = DatabaseColumn("billPayFee", DatabaseColumnType.STRING)
        val BILL_PAY_P2P_FEE = DatabaseColumn("billPayP2PFee", DatabaseColumnType.STRING)
        val CHECK_IMAGES_ENABLED = DatabaseColumn("checkImagesEnabled", DatabaseColumnType.INTEGER)
        val SWITCH_USER_ENABLED = DatabaseColumn("switchUserEnabled", DatabaseColumnType.INTEGER)
        val EXTERNAL_TRANSFER_OUTBOUND = DatabaseColumn("externalTransferOutbound", DatabaseColumnType.INTEGER)
        val EXTERNAL_TRANSFER_INBOUND = DatabaseColumn("externalTransferInbound", DatabaseColumnType.INTEGER)
        /**
         * Fees, monetary limits and running totals are STRING columns, so amounts are kept as
         * text. The version 158 step relies on this when it compares fee values against a string.
         */
        val OUTBOUND_FEE = DatabaseColumn("outboundFee", DatabaseColumnType.STRING)
        val INBOUND_FEE = DatabaseColumn("inboundFee", DatabaseColumnType.STRING)
        val DAILY_OUTBOUND_MONETARY_LIMIT = DatabaseColumn("dailyOutboundLimit", DatabaseColumnType.STRING)
        val DAILY_INBOUND_MONETARY_LIMIT = DatabaseColumn("dailyInboundLimit", DatabaseColumnType.STRING)
        val CURRENT_DAILY_OUTBOUND_TOTAL = DatabaseColumn("currentDailyOutboundTotal", DatabaseColumnType.STRING)
        val CURRENT_DAILY_INBOUND_TOTAL = DatabaseColumn("currentDailyInboundTotal", DatabaseColumnType.STRING)
        val EXTERNAL_TRANSFER_CUT_OFF_TIME = DatabaseColumn("externalTransferCutOffTime", DatabaseColumnType.INTEGER)
        val EXTERNAL_TRANSFER_ADDITIONAL_MESSAGE = DatabaseColumn("externalTransferAdditionalMessage", DatabaseColumnType.STRING)
        val INTERNAL_TRANSFER_CUT_OFF_TIME = DatabaseColumn("internalTransferCutOffTime", DatabaseColumnType.INTEGER)
        val INTERNAL_TRANSFER_ADDITIONAL_MESSAGE = DatabaseColumn("internalTransferAdditionalMessage", DatabaseColumnType.STRING)
        /**
         * The default comes from v35DefaultBalanceSettingsJson, the same function upgradeTo35
         * uses, so a newly created table and one upgraded at version 35 start with identical
         * balance settings text.
         */
        val BALANCE_SETTINGS: DatabaseColumn = DatabaseColumn("balanceSettings", DatabaseColumnType.STRING, v35DefaultBalanceSettingsJson())
        val ELECTRONIC_DOCUMENTS_ENABLED: DatabaseColumn = DatabaseColumn("electronicDocumentsEnabled", DatabaseColumnType.INTEGER, "0")
        val TWO_FACTOR_AUTH_ENABLED: DatabaseColumn = DatabaseColumn("twoFAEnabled", DatabaseColumnType.INTEGER, "0")
        val TWO_FACTOR_PHONE_VALIDATION: DatabaseColumn = DatabaseColumn("twoFAPhoneValidation", DatabaseColumnType.INTEGER, "0")
        /**
         * The default is the database value of RunningBalanceType.DISABLED turned into text,
         * because column defaults are passed as strings.
         */
        val RUNNING_BALANCE: DatabaseColumn = DatabaseColumn("runningBalance", DatabaseColumnType.INTEGER, RunningBalanceType.DISABLED.toDatabaseValue().toString())
        val PASSWORD_MANAGEMENT: DatabaseColumn = DatabaseColumn("passwordManagement", DatabaseColumnType.INTEGER, "0")
        val SELF_ENROLLMENT: DatabaseColumn = DatabaseColumn("selfEnrollment", DatabaseColumnType.INTEGER, "0")
        val MEMBER_TO_MEMBER_TRANSFERS: DatabaseColumn = DatabaseColumn("memberToMemberTransfers", DatabaseColumnType.INTEGER, "0")
        val SELF_RECOVERY: DatabaseColumn = DatabaseColumn("selfRecovery", DatabaseColumnType.INTEGER, "0")
        val ALERTS_ENABLED: DatabaseColumn = DatabaseColumn("alertsEnabled", DatabaseColumnType.INTEGER, "0")
        val CHANGE_USERNAME: DatabaseColumn = DatabaseColumn("changeUsername", DatabaseColumnType.INTEGER, "0")
        val CHANGE_ADDRESS_METHOD = DatabaseColumn("changeAddressMethod", DatabaseColumnType.INTEGER, "0")
        val CHANGE_EMAIL: DatabaseColumn = DatabaseColumn("changeEmail", DatabaseColumnType.INTEGER, "0")
        val CHANGE_PHONE: DatabaseColumn = DatabaseColumn("changePhone", DatabaseColumnType.INTEGER, "0")
        val ACH_BATCH_ENABLED: DatabaseColumn = DatabaseColumn("achBatchEnabled", DatabaseColumnType.INTEGER)
        val WIRE_TYPE = DatabaseColumn("wireType", DatabaseColumnType.INTEGER)
        val DAILY_INBOUND_QUANTITATIVE_LIMIT = DatabaseColumn("dailyInboundQuantitativeLimit", DatabaseColumnType.INTEGER)
        val DAILY_OUTBOUND_QUANTITATIVE_LIMIT = DatabaseColumn("dailyOutboundQuantitativeLimit", DatabaseColumnType.INTEGER)
        val CURRENT_DAILY_INBOUND_QUANTITY = DatabaseColumn("currentDailyInboundQuantity", DatabaseColumnType.INTEGER)
        val CURRENT_DAILY_OUTBOUND_QUANTITY = DatabaseColumn("currentDailyOutboundQuantity", DatabaseColumnType.INTEGER)
        val CONVERSATIONS = DatabaseColumn("conversations", DatabaseColumnType.INTEGER)
        val CHANGE_ACCOUNT_NAME: DatabaseColumn = DatabaseColumn("changeAccountName", DatabaseColumnType.INTEGER, "0")
        val ACCOUNT_NAME_CHAR_LIMIT: DatabaseColumn = DatabaseColumn("accountNameCharLimit", DatabaseColumnType.INTEGER)
        /**
         * The default is ZelleAbility.NONE's database value as text. The version 106 step adds
         * "zelle" with the literal "0" instead of reading this constant.
         */
        val ZELLE: DatabaseColumn = DatabaseColumn("zelle", DatabaseColumnType.INTEGER, ZelleAbility.NONE.toDatabaseValue().toString())
        val REG_D_LIMITS_TEXT: DatabaseColumn = DatabaseColumn("regDLimitsText", DatabaseColumnType.STRING)
        val REG_D_COUNT_TOTAL: DatabaseColumn = DatabaseColumn("regDCountTotal", DatabaseColumnType.INTEGER)
        val PRIVACY_POLICY_URL: DatabaseColumn = DatabaseColumn("privacyPolicyUrl", DatabaseColumnType.STRING)
        val IMMEDIATE_INTERNAL_TRANSFER_MEMO_ENABLED: DatabaseColumn = DatabaseColumn("immediateInternalTransferMemoEnabled", DatabaseColumnType.INTEGER, "0")
        val STATIC_LINKS: DatabaseColumn = DatabaseColumn("staticLinks", DatabaseColumnType.STRING)
        val ADVANCED_CARD_CONTROLS: DatabaseColumn = DatabaseColumn("advancedCardControls", DatabaseColumnType.INTEGER, "0")
        val TRAVEL_NOTICES: DatabaseColumn = DatabaseColumn("travelNotices", DatabaseColumnType.INTEGER, "0")
        val TRAVEL_NOTICE_CHAR_LIMIT: DatabaseColumn = DatabaseColumn("travelNoticeCharLimit", DatabaseColumnType.INTEGER)
        val ROUTING_NUMBER: DatabaseColumn = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
        val IS_PRIMARY: DatabaseColumn = DatabaseColumn("isPrimary", DatabaseColumnType.INTEGER, "0")
        val LOST_STOLEN_CARD_TEXT = DatabaseColumn("lostStolenCardText", DatabaseColumnType.STRING)
        val USER_MANAGEMENT: DatabaseColumn = DatabaseColumn("userManagement", DatabaseColumnType.INTEGER, "0")
        val ADS_ENABLED: DatabaseColumn = DatabaseColumn("adsEnabled", DatabaseColumnType.INTEGER, "0")
        val ACH_ENABLED: DatabaseColumn = DatabaseColumn("achEnabled", DatabaseColumnType.INTEGER, "0")

        /**
         * Returns the default balanceSettings text: a JSON array of two entries, AvailableBalance
         * labelled "Available" and marked primary, and Balance labelled "Current" and not primary,
         * both visible. Because it is a function rather than a constant, it is already usable
         * while the companion's columns are being initialized.
         */
        private fun v35DefaultBalanceSettingsJson(): String {
            return "[{\"type\":\"AvailableBalance\",\"label\":\"Available\",\"visible\":true,\"primary\":true},{\"type\":\"Balance\",\"label\":\"Current\",\"visible\":true,\"primary\":false}]"
        }
    }

    /**
     * Lists every column of the current schema in one array, independent of declaration order
     * above. A new column needs an entry here as well as a branch in upgradeDatabase, or databases
     * created fresh and databases upgraded from an older version end up with different columns.
     */
    override fun getColumns(): Array<DatabaseColumn> {
        return arrayOf(
            WELNEMEX_ID,
            NAME,
            PHONE_NUMBER,
            CONTACT_HTML,
            SUPPORT_EMAIL,
            AVAILABLE_TRANSFER_FREQUENCIES,
            RDC_DISCLAIMER,
            BILL_PAY_ENABLED,
            BILL_PAY_ENROLLMENT,
            BILL_PAY_SYNC,
            ACCOUNT_TO_ACCOUNT_ENABLED,
            ALTERNATE_ACCOUNT_TRANSFER_FLOW,
            RDC_ENABLED,
            RDC_ONBOARDING_ENABLED,
            RDC_ONBOARDING_BY_ACCOUNTS_ENABLED,
            RDC_PROVIDER,
            EXTERNAL_ACCOUNTS_ENABLED,
            SEPARATE_BILL_PAY_ACCOUNTS,
            TRANSFER_HOURS_MESSAGE,
            PAYEE_CREATION,
            PAYEE_EDIT_P2P_SMS,
            P2P_ENABLED,
            PERSON_PAYEES,
            PAYMENT_CARD_MANAGEMENT,
            ACCOUNT_TYPES,
            CONTACT_EMAIL,
            MINIMUM_VERSION,
            RDC_SIGN_UP_MESSAGE,
            RDC_CHECK_FRONT_MESSAGE,
            RDC_CHECK_BACK_MESSAGE,
            REORDER_CARD_MESSAGE,
            ACCOUNT_IDENTIFIER_LABEL_TEXT,
            WELNEMEX_ENROLLMENT_TEXT,
            ADDRESS_CHANGE_REQUEST_TEXT,
            ACCOUNT_OPENING_LINKS_LABEL_TEXT,
            ALLOW_SSN_SIGNUP,
            REQUIRES_USER_PROFILE,
            REQUIRES_USER_AGREEMENT_BEFORE_CREDENTIALS,
            CARD_ABILITIES,
            AVAILABLE_BALANCE_MESSAGE,
            SCHEDULABLE_TRANSFERS,
            CHECK_IMAGES_ENABLED,
            TRANSFER_FEE,
            BILL_PAY_FEE,
            BILL_PAY_P2P_FEE,
            SWITCH_USER_ENABLED,
            EXTERNAL_TRANSFER_OUTBOUND,
            EXTERNAL_TRANSFER_INBOUND,
            OUTBOUND_FEE,
            INBOUND_FEE,
            DAILY_OUTBOUND_MONETARY_LIMIT,
            DAILY_INBOUND_MONETARY_LIMIT,
            CURRENT_DAILY_OUTBOUND_TOTAL,
            CURRENT_DAILY_INBOUND_TOTAL,
            EXTERNAL_TRANSFER_CUT_OFF_TIME,
            EXTERNAL_TRANSFER_ADDITIONAL_MESSAGE,
            INTERNAL_TRANSFER_CUT_OFF_TIME,
            INTERNAL_TRANSFER_ADDITIONAL_MESSAGE,
            BALANCE_SETTINGS,
            ELECTRONIC_DOCUMENTS_ENABLED,
            TWO_FACTOR_AUTH_ENABLED,
            TWO_FACTOR_PHONE_VALIDATION,
            RUNNING_BALANCE,
            PASSWORD_MANAGEMENT,
            SELF_ENROLLMENT,
            MEMBER_TO_MEMBER_TRANSFERS,
            SELF_RECOVERY,
            ALERTS_ENABLED,
            CHANGE_USERNAME,
            CHANGE_ADDRESS_METHOD,
            CHANGE_EMAIL,
            CHANGE_PHONE,
            ACH_BATCH_ENABLED,
            WIRE_TYPE,
            DAILY_INBOUND_QUANTITATIVE_LIMIT,
            DAILY_OUTBOUND_QUANTITATIVE_LIMIT,
            CURRENT_DAILY_INBOUND_QUANTITY,
            CURRENT_DAILY_OUTBOUND_QUANTITY,
            CONVERSATIONS,
            CHANGE_ACCOUNT_NAME,
            ZELLE,
            ACCOUNT_NAME_CHAR_LIMIT,
            REG_D_LIMITS_TEXT,
            REG_D_COUNT_TOTAL,
            PRIVACY_POLICY_URL,
            IMMEDIATE_INTERNAL_TRANSFER_MEMO_ENABLED,
            STATIC_LINKS,
            ADVANCED_CARD_CONTROLS,
            TRAVEL_NOTICES,
            TRAVEL_NOTICE_CHAR_LIMIT,
            ROUTING_NUMBER,
            IS_PRIMARY,
            LOST_STOLEN_CARD_TEXT,
            USER_MANAGEMENT,
            ADS_ENABLED,
            ACH_ENABLED
        )
    }

    /**
     * The returned name is also written literally into the SQL of
     * upgradeWelnemexIdIndexToBeUnique, so the two must change together.
     */
    override fun getName(): String = TABLE_NAME

    /**
     * Applies the schema change introduced in [newVersion]; versions without a change for this table do nothing.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Each call handles one version value, and at most one branch can match, so the order of
        // the branches here has no effect. Any version not listed makes no change to this table.
        when (newVersion) {
            7 -> {
                addColumn(database, CONTACT_EMAIL)
                // This must run after addColumn, because it writes into the contactEmail column
                // that addColumn has just created.
                populateDefaultContactEmail(database)
            }
            8 -> addColumn(database, RDC_PROVIDER)
            9 -> addColumn(database, PAYMENT_CARD_MANAGEMENT)
            10 -> addColumn(database, MINIMUM_VERSION)
            12 -> {
                addColumn(database, RDC_SIGN_UP_MESSAGE)
                addColumn(database, RDC_CHECK_FRONT_MESSAGE)
                addColumn(database, RDC_CHECK_BACK_MESSAGE)
                addColumn(database, REORDER_CARD_MESSAGE)
            }
            14 -> {
                addColumn(database, ALLOW_SSN_SIGNUP)
                addColumn(database, REQUIRES_USER_PROFILE)
            }
            15 -> addColumn(database, CARD_ABILITIES)
            17 -> addColumn(database, AVAILABLE_BALANCE_MESSAGE)
            // Built inline with a literal name, as in several later branches, so the step does not
            // depend on a companion constant whose definition may change later.
            18 -> addColumn(database, DatabaseColumn("canEditMFAQuestions", DatabaseColumnType.INTEGER))
            19 -> addColumn(database, SCHEDULABLE_TRANSFERS)
            20 -> addColumn(database, RDC_ONBOARDING_BY_ACCOUNTS_ENABLED)
            21 -> addColumn(database, CHECK_IMAGES_ENABLED)
            23 -> {
                addColumn(database, BILL_PAY_FEE)
                addColumn(database, BILL_PAY_P2P_FEE)
            }
            31 -> addColumn(database, SWITCH_USER_ENABLED)
            // Steps that change several columns or rewrite data are moved into upgradeToNN
            // helpers. The other branches call addColumn directly.
            32 -> upgradeTo32(database)
            34 -> upgradeTo34(database)
            35 -> upgradeTo35(database)
            40 -> upgradeTo40(database)
            41 -> upgradeTo41(database)
            49 -> upgradeTo49(database)
            52 -> upgradeTo52(database)
            59 -> upgradeTo59(database)
            64 -> addColumn(database, TWO_FACTOR_PHONE_VALIDATION)
            76 -> upgradeTo76(database)
            11 -> addColumn(database, DatabaseColumn("recurringTransactions", DatabaseColumnType.INTEGER))
            74 -> {
                // Joins the API values of ONCE and INTERVAL into one comma-separated string, which
                // becomes the default of the column added at this version.
                val separatedFrequencies = StringUtil.buildCommaSeparatedString(
                        AvailableTransferFrequency.ONCE.toApiValue(),
                        AvailableTransferFrequency.INTERVAL.toApiValue()
                )
                // The name is given literally rather than as AVAILABLE_TRANSFER_FREQUENCIES,
                // because that constant carries no default.
                addColumn(database, DatabaseColumn("availableTransferFrequencies", DatabaseColumnType.STRING, separatedFrequencies))
            }
            83 -> {
                // Added with an empty-string default, unlike the companion constant
                // ADDRESS_CHANGE_REQUEST_TEXT, which has none. The three change-method columns use
                // their constants' default "0".
                addColumn(database, DatabaseColumn("addressChangeRequestText", DatabaseColumnType.STRING, ""))
                addColumn(database, CHANGE_ADDRESS_METHOD)
                addColumn(database, CHANGE_EMAIL)
                addColumn(database, CHANGE_PHONE)
            }
            131 -> {
                // Placeholders are removed before deduplication because GROUP BY welnemexId puts
                // every NULL welnemexId in one group, and the next step would otherwise keep one
                // placeholder row.
                deletePlaceHolders(database)
                upgradeWelnemexIdIndexToBeUnique(database)
            }
            88 -> {
                addColumn(database, CHANGE_ACCOUNT_NAME)
                addColumn(database, ACCOUNT_NAME_CHAR_LIMIT)
            }
            107 -> {
                // Both columns get defaults inline, "" for the text and "0" for the count, while
                // the companion constants REG_D_LIMITS_TEXT and REG_D_COUNT_TOTAL declare no
                // default.
                addColumn(database, DatabaseColumn("regDLimitsText", DatabaseColumnType.STRING, ""))
                addColumn(database, DatabaseColumn("regDCountTotal", DatabaseColumnType.INTEGER, "0"))
            }
            78 -> addColumn(database, CONVERSATIONS)
            98 -> addColumn(database, DatabaseColumn("accountOpeningLinksLabelText", DatabaseColumnType.STRING, ""))
            144 -> addColumn(database, DatabaseColumn("payeeEditP2PSMS", DatabaseColumnType.INTEGER, "0"))
            106 -> addColumn(database, DatabaseColumn("zelle", DatabaseColumnType.INTEGER, "0"))
            108 -> addColumn(database, WELNEMEX_ENROLLMENT_TEXT)
            110 -> addColumn(database, PRIVACY_POLICY_URL)
            // Clears the stored sentinel amount from the three fee columns. See
            // replaceGripDecimalNullWithActualNull.
            158 -> replaceGripDecimalNullWithActualNull(database)
            148 -> addColumn(database, ADVANCED_CARD_CONTROLS)
            149 -> addColumn(database, TRAVEL_NOTICES)
            // The literal sentence is the default for this column, unlike LOST_STOLEN_CARD_TEXT,
            // which has no default.
            160 -> addColumn(database, DatabaseColumn("lostStolenCardText", DatabaseColumnType.STRING, "Your card will be deactivated."))
            177 -> addColumn(database, BILL_PAY_SYNC)
            175 -> addColumn(database, BILL_PAY_ENROLLMENT)
            79 -> addColumn(database, CHANGE_USERNAME)
            151 -> addColumn(database, DatabaseColumn("travelNoticeCharLimit", DatabaseColumnType.INTEGER, "0"))
            67 -> addColumn(database, SELF_ENROLLMENT)
            141 -> addColumn(database, DatabaseColumn("payeeEdit", DatabaseColumnType.INTEGER, "0"))
            61 -> addColumn(database, PASSWORD_MANAGEMENT)
            155 -> addColumn(database, ROUTING_NUMBER)
            172 -> addColumn(database, DatabaseColumn("documentsNativeEnrollmentSSO", DatabaseColumnType.INTEGER, "0"))
            111 -> addColumn(database, IMMEDIATE_INTERNAL_TRANSFER_MEMO_ENABLED)
            // Adds isPrimary and then fills it for every existing row, so no row keeps an unset
            // flag after this step.
            159 -> addAndPopulateIsPrimary(database)
            178 -> addColumn(database, USER_MANAGEMENT)
            176 -> addColumn(database, ADS_ENABLED)
            // "[]", the text of an empty JSON array, is the default for staticLinks.
            129 -> addColumn(database, DatabaseColumn("staticLinks", DatabaseColumnType.STRING, "[]"))
            // This is the stored column behind the PERSON_PAYEES constant, added here with default
            // "0".
            181 -> addColumn(database, DatabaseColumn("payAnIndividualBillPay", DatabaseColumnType.INTEGER, "0"))
            109 -> addColumn(database, DatabaseColumn("payeeDeletion", DatabaseColumnType.INTEGER, "0"))
            188 -> addColumn(database, ACH_ENABLED)
            68 -> addColumn(database, DatabaseColumn("requiresUserAgreementBeforeCredentials", DatabaseColumnType.INTEGER, "0"))
            69 -> addColumn(database, ACCOUNT_IDENTIFIER_LABEL_TEXT)
            70 -> addColumn(database, MEMBER_TO_MEMBER_TRANSFERS)
            71 -> addColumn(database, SELF_RECOVERY)
            72 -> addColumn(database, ALERTS_ENABLED)
            77 -> {
                addColumn(database, DAILY_INBOUND_QUANTITATIVE_LIMIT)
                addColumn(database, DAILY_OUTBOUND_QUANTITATIVE_LIMIT)
                addColumn(database, CURRENT_DAILY_INBOUND_QUANTITY)
                addColumn(database, CURRENT_DAILY_OUTBOUND_QUANTITY)
            }
            60 -> addColumn(database, TWO_FACTOR_AUTH_ENABLED)
        }
    }

    /**
     * Marks the institution whose welnemexId equals the build-level institution id as primary, and
     * every other institution as not primary.
     */
    private fun addAndPopulateIsPrimary(database: AndroidDatabase) {
        // The column must exist before either update below can write to it.
        addColumn(database, IS_PRIMARY)

        val buildAppInstitutionIdCV = DatabaseColumnContentValues().apply {
            put("isPrimary", 1)
        }

        val allButBuildAppInstitutionIdCV = DatabaseColumnContentValues().apply {
            put("isPrimary", 0)
        }

        // IS and IS NOT are used instead of = and != so a NULL welnemexId still compares true or
        // false. Between the two updates, every row ends up with isPrimary set to 1 or 0.
        database.update(
            TABLE_NAME,
            buildAppInstitutionIdCV,
            "welnemexId IS ?",
            arrayOf(buildLevelInstitutionProvider.buildLevelInstitutionId.id)
        )

        // Every other row, including one whose welnemexId is NULL, is set to 0.
        database.update(
            TABLE_NAME,
            allButBuildAppInstitutionIdCV,
            "welnemexId IS NOT ?",
            arrayOf(buildLevelInstitutionProvider.buildLevelInstitutionId.id)
        )
    }

    /**
     * Finds fee values stored as the text of BigDecimal(Int.MIN_VALUE) and sets them to SQL NULL.
     * Each of the three fee columns is checked and cleared on its own, so one row can lose its
     * transferFee value and keep its billPayFee. Values that differ from the sentinel text are
     * left as they are.
     */
    private fun replaceGripDecimalNullWithActualNull(database: AndroidDatabase) {
        // The sentinel is the plain decimal text of Int.MIN_VALUE, "-2147483648". Because the fee
        // columns hold text, rows only match if their stored string is exactly this.
        val gripNull = BigDecimal(Int.MIN_VALUE).toString()

        // A new content-values object is built for each column, so every update nulls only the one
        // column its WHERE clause tests.
        var contentValues = DatabaseColumnContentValues().apply {
            putNull("transferFee")
        }
        // The WHERE clause tests the same column that the content values set to NULL. Any row
        // whose value does not match is not touched.
        database.update(TABLE_NAME, contentValues, "transferFee = ?", arrayOf(gripNull))

        contentValues = DatabaseColumnContentValues().apply {
            putNull("billPayFee")
        }
        database.update(TABLE_NAME, contentValues, "billPayFee = ?", arrayOf(gripNull))

        contentValues = DatabaseColumnContentValues().apply {
            putNull("billPayP2PFee")
        }
        database.update(TABLE_NAME, contentValues, "billPayP2PFee = ?", arrayOf(gripNull))
    }

    private fun upgradeTo76(database: AndroidDatabase) {
        // Both columns are declared inline with default "0", while the companion constants
        // ACH_BATCH_ENABLED and WIRE_TYPE have no default.
        addColumn(database, DatabaseColumn("achBatchEnabled", DatabaseColumnType.INTEGER, "0"))
        addColumn(database, DatabaseColumn("wireType", DatabaseColumnType.INTEGER, "0"))
    }

    /**
     * Merges institution rows that share a welnemexId into a single row, after first recording
     * that welnemexId on every account linked to any row of the group. Accounts then refer to
     * institutions by welnemexId through a foreign column, instead of only by row id.
     */
    private fun upgradeTo59(database: AndroidDatabase) {
        // This adds the foreign column to the accounts table, not to this one. It has to exist
        // before migrateAccountInstitutionWelnemexId writes to it.
        addColumn(database, "accounts", DatabaseForeignColumn("institutionWelnemexId", DatabaseColumnType.STRING, TABLE_NAME, "welnemexId"))

        // The whole grouping is read before any row is deleted, so later deletes cannot change
        // which row ids belong to each group.
        val allInstitutionIdsForInstitution = v59ReadInstitutionIds(database)

        // Accounts are repointed before duplicates are deleted, so an account that referenced a
        // duplicate row still gets the welnemexId.
        for ((welnemexInstitutionId, allInstitutionRowIdsForInstitution) in allInstitutionIdsForInstitution) {
            migrateAccountInstitutionWelnemexId(database, welnemexInstitutionId, allInstitutionRowIdsForInstitution)
            deleteDuplicateInstitutions(database, allInstitutionRowIdsForInstitution)
        }
    }

    /**
     * Deletes all rows of one welnemexId group except the first. A set with only one id leaves the
     * table unchanged.
     */
    private fun deleteDuplicateInstitutions(database: AndroidDatabase, allInstitutionRowIdsForInstitution: Set<Long>) {
        if (allInstitutionRowIdsForInstitution.size == 1) {
            // No duplicate, no deletion necessary
            return
        }

        // The first id in the set, which is the first row read for that welnemexId, is kept. For ids
        // {4, 9, 12}, rows 9 and 12 are deleted.
        val (questionMarksClause, longNotFirstArrayParams) = DaoUtils.inArgumentConstructor(ArrayList(allInstitutionRowIdsForInstitution.drop(1))) {
            it.toString()
        }

        // The clause from DaoUtils is appended after the _id column name, and the parameters from
        // the same call are bound to its placeholders.
        val deleteSql = "_id $questionMarksClause"

        database.delete(TABLE_NAME, deleteSql, longNotFirstArrayParams.toTypedArray())
    }

    /**
     * Writes the group's welnemexId into accounts.institutionWelnemexId for every account whose
     * institutionId matches any of the group's institution row ids. At this version,
     * accounts.institutionId is compared with institution _id values.
     */
    private fun migrateAccountInstitutionWelnemexId(database: AndroidDatabase, institutionWelnemexId: String, institutionRowIds: Set<Long>) {
        val contentValues = DatabaseColumnContentValues().apply {
            put("institutionWelnemexId", institutionWelnemexId)
        }

        val (questionMarksClause, institutionIdArrayParams) = DaoUtils.inArgumentConstructor(ArrayList(institutionRowIds)) {
            it.toString()
        }

        // The clause is built from all the row ids in the group, including the first one, so
        // accounts linked to the surviving row are updated too.
        val updateSql = "institutionId $questionMarksClause"

        // Every account that points at any row of the group gets the same welnemexId. For example,
        // institutionId 4, 9 or 12 all become "abc".
        database.update("accounts", contentValues, updateSql, institutionIdArrayParams.toTypedArray())
    }

    /**
     * Groups row ids by welnemexId, so rows 3 and 7 that both have welnemexId "abc" give {"abc": {3,
     * 7}}. Column names are written literally so the read matches the schema as it was at version
     * 59.
     */
    private fun v59ReadInstitutionIds(database: AndroidDatabase): Map<String, Set<Long>> {
        val allInstitutionIdsForInstitution = HashMap<String, MutableSet<Long>>()
        // Reads only _id and welnemexId from every row, with no filter and no ordering.
        val institutionCursor = database.query(TABLE_NAME, arrayOf("_id", "welnemexId"), null, null, null, null, null)

        institutionCursor.use {
            if (it.moveToFirst()) {
                do {
                    val rowId = it.getLong(it.getColumnIndex("_id"))
                    val welnemexId = it.getString(it.getColumnIndex("welnemexId"))

                    // mutableSetOf creates an insertion-ordered set. This keeps row ids in the
                    // order they were read, and deleteDuplicateInstitutions depends on that order
                    // when it keeps the first one.
                    val ids = allInstitutionIdsForInstitution[welnemexId] ?: mutableSetOf()
                    ids.add(rowId)

                    // Storing the set again only matters the first time a welnemexId is seen,
                    // because after that the map already holds the same set object.
                    allInstitutionIdsForInstitution[welnemexId] = ids
                } while (it.moveToNext())
            }
        }
        return allInstitutionIdsForInstitution
    }

    /**
     * Adds the external and internal transfer cut-off times, stored as INTEGER, and their extra
     * message texts. No data is filled in.
     */
    private fun upgradeTo52(database: AndroidDatabase) {
        addColumn(database, EXTERNAL_TRANSFER_CUT_OFF_TIME)
        addColumn(database, EXTERNAL_TRANSFER_ADDITIONAL_MESSAGE)
        addColumn(database, INTERNAL_TRANSFER_CUT_OFF_TIME)
        addColumn(database, INTERNAL_TRANSFER_ADDITIONAL_MESSAGE)
    }

    /**
     * Adds runningBalance, which defaults to the database value of RunningBalanceType.DISABLED.
     */
    private fun upgradeTo49(database: AndroidDatabase) {
        addColumn(database, RUNNING_BALANCE)
    }

    /**
     * Adds transferFee, stored as text with no default. Version 158 later clears a sentinel value
     * from it.
     */
    private fun upgradeTo41(database: AndroidDatabase) {
        addColumn(database, TRANSFER_FEE)
    }

    /**
     * The second column is declared inline with default "0" and has no companion constant.
     */
    private fun upgradeTo40(database: AndroidDatabase) {
        addColumn(database, ELECTRONIC_DOCUMENTS_ENABLED)
        addColumn(database, DatabaseColumn("electronicDocumentsEnrollmentEnabled", DatabaseColumnType.INTEGER, "0"))
    }

    private fun upgradeTo35(database: AndroidDatabase) {
        // Uses the literal column name with the shared default function, so this step adds the
        // column with the same default that BALANCE_SETTINGS declares.
        addColumn(database, DatabaseColumn("balanceSettings", DatabaseColumnType.STRING, v35DefaultBalanceSettingsJson()))
    }

    /**
     * Adds the external-transfer flags, fees, daily limits and running totals. The two cut-off
     * time text columns are declared inline, and the rest come from companion constants without
     * defaults.
     */
    private fun upgradeTo34(database: AndroidDatabase) {
        addColumn(database, EXTERNAL_TRANSFER_OUTBOUND)
        addColumn(database, EXTERNAL_TRANSFER_INBOUND)
        addColumn(database, DatabaseColumn("externalTransferCutOffTimeText", DatabaseColumnType.STRING))
        addColumn(database, DatabaseColumn("transferCutOffTimeText", DatabaseColumnType.STRING))
        addColumn(database, OUTBOUND_FEE)
        addColumn(database, INBOUND_FEE)
        addColumn(database, DAILY_OUTBOUND_MONETARY_LIMIT)
        addColumn(database, DAILY_INBOUND_MONETARY_LIMIT)
        addColumn(database, CURRENT_DAILY_OUTBOUND_TOTAL)
        addColumn(database, CURRENT_DAILY_INBOUND_TOTAL)
    }

    /**
     * Runs three kinds of change in order: null text fields become "", a minimumVersion of -1
     * becomes null, and accountTypes is rewritten into the list format that putList produces.
     */
    private fun upgradeTo32(database: AndroidDatabase) {
        // Update anything that relies on this being null to be ""
        updateColumn(database, TABLE_NAME, "contactEmail", null, "")
        updateColumn(database, TABLE_NAME, "phone", null, "")
        updateColumn(database, TABLE_NAME, "supportEmail", null, "")

        // Update anything that relies on this being -1 to be null
        updateColumn(database, TABLE_NAME, "minimumVersion", -1L, null)

        // Migrate existing accountTypes values to the new format
        updateAccountTypeValuesToCommaSeparatedWithSpace(database)
    }

    /**
     * Rewrites every row's accountTypes text. The stored string is split into a list by unflatten
     * and written back through putList on ACCOUNT_TYPES, so the stored format becomes whatever
     * putList writes. A row with null accountTypes is written back as an empty list.
     */
    private fun updateAccountTypeValuesToCommaSeparatedWithSpace(database: AndroidDatabase) {
        val institutions = readV31Institutions(database)

        institutions.use {
            if (it.moveToFirst()) {
                do {
                    val flattenedAccountTypes = it.getString(it.getColumnIndex("accountTypes"))

                    val unflattened = unflatten(flattenedAccountTypes)

                    val institutionContentValues = DatabaseColumnContentValues()

                    // The identity lambda passes each account type string to putList unchanged.
                    institutionContentValues.putList(ACCOUNT_TYPES, unflattened) { accountType -> accountType }

                    val id = it.getLong(it.getColumnIndex("_id")).toString()

                    // Each row is updated by its own _id while the cursor over the same table is
                    // still open.
                    database.update(TABLE_NAME, institutionContentValues, "_id = ?", arrayOf(id))
                } while (it.moveToNext())
            }
        }
    }

    /**
     * Splits comma-joined text into its non-empty parts, without trimming them. For example,
     * "checking,,savings," splits into ["checking", "", "savings", ""], trailing blanks are
     * dropped to give ["checking", "", "savings"], and the filter leaves ["checking", "savings"].
     * " savings" would keep its leading space. Null input gives an empty list.
     */
    private fun unflatten(flattenedAccountTypes: String?): List<String> {
        flattenedAccountTypes ?: return emptyList()

        return flattenedAccountTypes
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }.filter {
                    it.isNotEmpty()
                }
    }

    /**
     * Copies each row's supportEmail into the new contactEmail column. Rows whose supportEmail is
     * null are skipped and keep the value that addColumn gave contactEmail.
     */
    private fun populateDefaultContactEmail(database: AndroidDatabase) {
        val institutions = readV7Institutions(database)
        institutions.use {
            if (it.moveToFirst()) {
                do {
                    val supportEmail = it.getString(it.getColumnIndex("supportEmail"))
                    if (supportEmail != null) {
                        val institutionContentValues = DatabaseColumnContentValues()
                        institutionContentValues.put("contactEmail", supportEmail)
                        val id = it.getLong(it.getColumnIndex("_id")).toString()
                        database.update(TABLE_NAME, institutionContentValues, "_id = ?", arrayOf(id))
                    }
                } while (it.moveToNext())
            }
        }
    }

    /**
     * Reads _id and accountTypes from every row, without DISTINCT, filter, grouping or ordering.
     * The column names are literals matching the schema at version 31.
     */
    private fun readV31Institutions(database: AndroidDatabase): DatabaseCursor {
        return DatabaseCursor(database.query(false, TABLE_NAME, arrayOf("_id", "accountTypes"), null, null, null, null, null, null))
    }

    /**
     * Reads _id and supportEmail from every row, without DISTINCT, filter, grouping or ordering.
     * The column names are literals matching the schema at version 7.
     */
    private fun readV7Institutions(database: AndroidDatabase): DatabaseCursor {
        return DatabaseCursor(database.query(false, TABLE_NAME, arrayOf("_id", "supportEmail"), null, null, null, null, null, null))
    }

    private fun deletePlaceHolders(database: AndroidDatabase) {
        // A row missing either its name or its welnemexId counts as a placeholder.
        database.delete(TABLE_NAME, "name IS NULL OR welnemexId IS NULL", null)
    }

    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // The existing non-unique index has to be dropped first, because an index with the same
        // name cannot be created while it still exists.
        database.execSQL("DROP INDEX institutions_welnemexId_index")
        // Keeps only the lowest rowid for each welnemexId so the unique index created next cannot
        // fail on duplicates; with rows 5 and 9 sharing a welnemexId, row 9 is deleted.
        database.execSQL("DELETE FROM institutions WHERE rowid NOT IN (SELECT MIN(rowid) FROM institutions GROUP BY welnemexId)")
        // This can only succeed because the delete above left a single row per welnemexId. A later
        // insert that repeats a welnemexId is then rejected by this index.
        database.execSQL("CREATE UNIQUE INDEX institutions_welnemexId_index ON institutions(welnemexId)")
    }
}
