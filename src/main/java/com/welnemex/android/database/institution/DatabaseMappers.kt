/*
 * Converts institution configuration between database rows and domain models in both directions.
 * The Cursor extensions read one row of InstitutionTable column by column into PrimaryInstitution,
 * Institution and their nested settings. PrimaryInstitution.toDatabase flattens the same model
 * back into a DatabaseColumnContentValues, building each nested group in its own map and merging
 * it with putAll. Flags come back as ints compared with 1, enums pass through paired int mappers
 * at the bottom, and list fields such as balance settings and static links travel as JSON through
 * the caller's Gson with the shared Type values, so both directions must keep the same types and
 * mappings.
 */
package com.welnemex.android.database.institution

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getList
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getOptionInt
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.institutionlinks.InstitutionStaticLinkDatabaseConverter
import com.welnemex.android.database.institutionlinks.InstitutionStaticLinkDatabaseModel
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionMessagesVo
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institution.model.ZelleAbility
import com.welnemex.android.institution.network.toApiValue
import com.welnemex.android.institution.network.toAvailableTransferFrequency
import com.welnemex.android.institution.persistence.getCardAbilityList
import com.welnemex.android.institution.persistence.getCardAbilityListAsString
import com.google.gson.Gson
import java.math.BigDecimal

/**
 * Reflected list types are built once when the file loads and shared by asPrimaryInstitution and
 * toDatabase, so the JSON in STATIC_LINKS and BALANCE_SETTINGS is written and parsed with the same
 * element type; both directions must keep using the same token.
 */
private val INSTITUTION_STATIC_LINKS_TYPE = InstitutionStaticLinksListToken().type
private val BALANCE_SETTINGS_TYPE = BalanceSettingsListToken().type

/**
 * Builds the primary institution from the row the cursor is currently on; it never moves the
 * cursor, so the caller positions it first. Links are passed in because toDatabase writes no
 * column for them. Arguments are positional, so their order must match the PrimaryInstitution
 * constructor. Money values such as TRANSFER_FEE are stored as text and parsed with the BigDecimal
 * string constructor, so "1.50" keeps its scale of 2, while text that doesn't parse throws
 * NumberFormatException.
 */
fun Cursor.asPrimaryInstitution(
        cursorGson: Gson,
        institutionLinks: List<InstitutionLink>
): PrimaryInstitution {
    // Static links are parsed from JSON into database models and then mapped to domain links with
    // InstitutionStaticLinkDatabaseConverter.fromDatabase, the reverse of the step toDatabase
    // uses. The memo setting is true only when its column holds exactly 1. The routing number is
    // the only argument turned into a plain nullable through orNull, so an empty Option becomes
    // null.
    return PrimaryInstitution(
            InstitutionId(getString(InstitutionTable.WELNEMEX_ID)),
            getString(InstitutionTable.NAME),
            getString(InstitutionTable.PHONE_NUMBER),
            getOptionString(InstitutionTable.CONTACT_HTML),
            getString(InstitutionTable.SUPPORT_EMAIL),
            getList(InstitutionTable.AVAILABLE_TRANSFER_FREQUENCIES) { it.toAvailableTransferFrequency() },
            asAbilities(),
            asExternalTransferSettings(),
            asInstitutionMessages(),
            cursorGson.fromJson(getString(InstitutionTable.BALANCE_SETTINGS), BALANCE_SETTINGS_TYPE),
            getList(InstitutionTable.ACCOUNT_TYPES) { type -> type },
            getString(InstitutionTable.CARD_ABILITIES).getCardAbilityList(),
            getString(InstitutionTable.CONTACT_EMAIL),
            institutionLinks,
            cursorGson.fromJson<List<InstitutionStaticLinkDatabaseModel>>(
                    getString(InstitutionTable.STATIC_LINKS), INSTITUTION_STATIC_LINKS_TYPE
            ).map(InstitutionStaticLinkDatabaseConverter::fromDatabase),
            getOptionInt(InstitutionTable.MINIMUM_VERSION),
            getOptionString(InstitutionTable.TRANSFER_FEE).map(::BigDecimal),
            getOptionString(InstitutionTable.BILL_PAY_FEE).map(::BigDecimal),
            getOptionString(InstitutionTable.BILL_PAY_P2P_FEE).map(::BigDecimal),
            asSmallBusinessSettings(),
            getOptionInt(InstitutionTable.ACCOUNT_NAME_CHAR_LIMIT),
            asRegDSettings(),
            getOptionString(InstitutionTable.PRIVACY_POLICY_URL),
            TransferMemoSettings(
                immediateInternal = getInt(InstitutionTable.IMMEDIATE_INTERNAL_TRANSFER_MEMO_ENABLED) == 1
            ),
            getInt(InstitutionTable.TRAVEL_NOTICE_CHAR_LIMIT),
            getOptionString(InstitutionTable.ROUTING_NUMBER).map(::RoutingNumber).orNull()
    )
}

/**
 * Reads only WELNEMEX_ID and NAME, so it also works on a cursor projected to just those two columns.
 */
fun Cursor.asInstitution(): Institution {
    return Institution(
            InstitutionId(getString(InstitutionTable.WELNEMEX_ID)),
            getString(InstitutionTable.NAME)
    )
}

/**
 * Both Reg D columns are read as required; toDatabase writes them with plain put from
 * regDSettings.
 */
private fun Cursor.asRegDSettings(): RegDSettings {
    return RegDSettings(
            limitsText = getString(InstitutionTable.REG_D_LIMITS_TEXT),
            countTotal = getInt(InstitutionTable.REG_D_COUNT_TOTAL)
    )
}

/**
 * The wire type passes through toWireType, which throws IllegalArgumentException for any int other
 * than 0, 1 or 2, so a row with an unknown WIRE_TYPE fails the whole asPrimaryInstitution call
 * instead of falling back. ACH_BATCH_ENABLED is true only for a stored 1.
 */
private fun Cursor.asSmallBusinessSettings(): SmallBusinessSettings {
    return SmallBusinessSettings(
            getInt(InstitutionTable.ACH_BATCH_ENABLED) == 1,
            getInt(InstitutionTable.WIRE_TYPE).toWireType()
    )
}

/**
 * Only welnemexEnrollmentText is optional. Every other message column is read with getString, so
 * toDatabase must keep writing all of them.
 */
private fun Cursor.asInstitutionMessages(): InstitutionMessagesVo {
    return InstitutionMessagesVo(
            rdcSignUpMessage = getString(InstitutionTable.RDC_SIGN_UP_MESSAGE),
            rdcCheckFrontMessage = getString(InstitutionTable.RDC_CHECK_FRONT_MESSAGE),
            rdcCheckBackMessage = getString(InstitutionTable.RDC_CHECK_BACK_MESSAGE),
            cardReorderMessage = getString(InstitutionTable.REORDER_CARD_MESSAGE),
            availableBalanceMessage = getString(InstitutionTable.AVAILABLE_BALANCE_MESSAGE),
            accountIdentifierLabelText = getString(InstitutionTable.ACCOUNT_IDENTIFIER_LABEL_TEXT),
            addressChangeRequestText = getString(InstitutionTable.ADDRESS_CHANGE_REQUEST_TEXT),
            accountOpeningLinksLabelText = getString(InstitutionTable.ACCOUNT_OPENING_LINKS_LABEL_TEXT),
            welnemexEnrollmentText = getOptionString(InstitutionTable.WELNEMEX_ENROLLMENT_TEXT),
            lostStolenCardText = getString(InstitutionTable.LOST_STOLEN_CARD_TEXT)
    )
}

/**
 * Every field here is optional: the six money columns are parsed from text into BigDecimal, the
 * cut-off time is read as a Long, the message as text and the four quantity columns as Ints, each
 * wrapped in the Option returned by the getOption readers. getExternalTransferSettingsValues
 * writes the same twelve columns.
 */
private fun Cursor.asExternalTransferSettings(): ExternalTransferSettings {
    return ExternalTransferSettings(
            inboundFee = getOptionString(InstitutionTable.INBOUND_FEE).map(::BigDecimal),
            outboundFee = getOptionString(InstitutionTable.OUTBOUND_FEE).map(::BigDecimal),
            dailyInboundMonetaryLimit = getOptionString(InstitutionTable.DAILY_INBOUND_MONETARY_LIMIT).map(::BigDecimal),
            dailyOutboundMonetaryLimit = getOptionString(InstitutionTable.DAILY_OUTBOUND_MONETARY_LIMIT).map(::BigDecimal),
            currentDailyInboundMonetaryTotal = getOptionString(InstitutionTable.CURRENT_DAILY_INBOUND_TOTAL).map(::BigDecimal),
            currentDailyOutboundMonetaryTotal = getOptionString(InstitutionTable.CURRENT_DAILY_OUTBOUND_TOTAL).map(::BigDecimal),
            externalTransferCutOffTime = getOptionLong(InstitutionTable.EXTERNAL_TRANSFER_CUT_OFF_TIME),
            externalTransferAdditionalMessage = getOptionString(InstitutionTable.EXTERNAL_TRANSFER_ADDITIONAL_MESSAGE),
            dailyInboundQuantitativeLimit = getOptionInt(InstitutionTable.DAILY_INBOUND_QUANTITATIVE_LIMIT),
            dailyOutboundQuantitativeLimit = getOptionInt(InstitutionTable.DAILY_OUTBOUND_QUANTITATIVE_LIMIT),
            currentDailyInboundQuantity = getOptionInt(InstitutionTable.CURRENT_DAILY_INBOUND_QUANTITY),
            currentDailyOutboundQuantity = getOptionInt(InstitutionTable.CURRENT_DAILY_OUTBOUND_QUANTITY)
    )
}

/**
 * Unlike the other group readers it is public. Each flag is true only when the stored int is
 * exactly 1, so 0 or 2 both give false. Four fields go through the enum mappers below,
 * transferHoursMessage and rdcDisclaimer come back as nullable strings, and the internal transfer
 * cut-off and message come back as Options.
 */
fun Cursor.asAbilities(): InstitutionAbilitiesVo {
    return InstitutionAbilitiesVo(
            billPayEnabled = getInt(InstitutionTable.BILL_PAY_ENABLED) == 1,
            billPayEnrollment = getInt(InstitutionTable.BILL_PAY_ENROLLMENT) == 1,
            billPaySync = getInt(InstitutionTable.BILL_PAY_SYNC) == 1,
            accountToAccountEnabled = getInt(InstitutionTable.ACCOUNT_TO_ACCOUNT_ENABLED) == 1,
            alternateAccountTransferFlow = getInt(InstitutionTable.ALTERNATE_ACCOUNT_TRANSFER_FLOW) == 1,
            rdcEnabled = getInt(InstitutionTable.RDC_ENABLED) == 1,
            rdcOnboardingEnabled = getInt(InstitutionTable.RDC_ONBOARDING_ENABLED) == 1,
            rdcOnboardingByAccountsEnabled = getInt(InstitutionTable.RDC_ONBOARDING_BY_ACCOUNTS_ENABLED) == 1,
            rdcProvider = getInt(InstitutionTable.RDC_PROVIDER).toRdcProvider(),
            externalAccountsEnabled = getInt(InstitutionTable.EXTERNAL_ACCOUNTS_ENABLED) == 1,
            separateBillPayAccounts = getInt(InstitutionTable.SEPARATE_BILL_PAY_ACCOUNTS) == 1,
            transferHoursMessage = getNullableString(InstitutionTable.TRANSFER_HOURS_MESSAGE),
            rdcDisclaimer = getNullableString(InstitutionTable.RDC_DISCLAIMER),
            payeeCreation = getInt(InstitutionTable.PAYEE_CREATION) == 1,
            payeeEditP2PSMS = getInt(InstitutionTable.PAYEE_EDIT_P2P_SMS) == 1,
            payAnIndividualBillPay = getInt(InstitutionTable.PERSON_PAYEES) == 1,
            p2pEnabled = getInt(InstitutionTable.P2P_ENABLED) == 1,
            paymentCardManagement = getInt(InstitutionTable.PAYMENT_CARD_MANAGEMENT) == 1,
            allowSSNSignup = getInt(InstitutionTable.ALLOW_SSN_SIGNUP) == 1,
            requiresUserProfile = getInt(InstitutionTable.REQUIRES_USER_PROFILE) == 1,
            requiresUserAgreementBeforeCredentials = getInt(InstitutionTable.REQUIRES_USER_AGREEMENT_BEFORE_CREDENTIALS) == 1,
            checkImagesEnabled = getInt(InstitutionTable.CHECK_IMAGES_ENABLED) == 1,
            schedulableTransfers = getInt(InstitutionTable.SCHEDULABLE_TRANSFERS) == 1,
            switchUserEnabled = getInt(InstitutionTable.SWITCH_USER_ENABLED) == 1,
            externalTransferOutbound = getInt(InstitutionTable.EXTERNAL_TRANSFER_OUTBOUND) == 1,
            externalTransferInbound = getInt(InstitutionTable.EXTERNAL_TRANSFER_INBOUND) == 1,
            electronicDocumentsEnabled = getInt(InstitutionTable.ELECTRONIC_DOCUMENTS_ENABLED) == 1,
            twoFactorEnabled = getInt(InstitutionTable.TWO_FACTOR_AUTH_ENABLED) == 1,
            twoFactorPhoneValidation = getInt(InstitutionTable.TWO_FACTOR_PHONE_VALIDATION) == 1,
            internalTransferCutOffTime = getOptionLong(InstitutionTable.INTERNAL_TRANSFER_CUT_OFF_TIME),
            internalTransferAdditionalMessage = getOptionString(InstitutionTable.INTERNAL_TRANSFER_ADDITIONAL_MESSAGE),
            passwordManagement = getInt(InstitutionTable.PASSWORD_MANAGEMENT) == 1,
            selfEnrollment = getInt(InstitutionTable.SELF_ENROLLMENT) == 1,
            selfRecovery = getInt(InstitutionTable.SELF_RECOVERY) == 1,
            memberToMemberTransfers = getInt(InstitutionTable.MEMBER_TO_MEMBER_TRANSFERS) == 1,
            alertsEnabled = getInt(InstitutionTable.ALERTS_ENABLED) == 1,
            conversationsEnabled = getInt(InstitutionTable.CONVERSATIONS) == 1,
            changeUsername = getInt(InstitutionTable.CHANGE_USERNAME) == 1,
            changeAddressMethod = getInt(InstitutionTable.CHANGE_ADDRESS_METHOD).toChangeAddressMethod(),
            changeEmail = getInt(InstitutionTable.CHANGE_EMAIL) == 1,
            changePhone = getInt(InstitutionTable.CHANGE_PHONE) == 1,
            changeAccountName = getInt(InstitutionTable.CHANGE_ACCOUNT_NAME) == 1,
            advancedCardControls = getInt(InstitutionTable.ADVANCED_CARD_CONTROLS) == 1,
            runningBalance = getInt(InstitutionTable.RUNNING_BALANCE).toRunningBalanceType(),
            zelle = getInt(InstitutionTable.ZELLE).toZelleAbility(),
            travelNotices = getInt(InstitutionTable.TRAVEL_NOTICES) == 1,
            adsEnabled = getInt(InstitutionTable.ADS_ENABLED) == 1,
            achEnabled = getInt(InstitutionTable.ACH_ENABLED) == 1,
            userManagement = getInt(InstitutionTable.USER_MANAGEMENT) == 1
    )
}

/**
 * Flattens the primary institution into one column map, the inverse of asPrimaryInstitution; the
 * caller performs the insert or update. IS_PRIMARY is always set to true here and is not read back
 * by the Cursor mappers. The nested groups are each built in a separate map and merged with
 * putAll, and institution links are not written.
 */
fun PrimaryInstitution.toDatabase(cursorGson: Gson): DatabaseColumnContentValues {
    // with is used rather than apply, so the explicit return@with this at the end is what hands
    // back the filled map.
    return with(DatabaseColumnContentValues()) {
        put(InstitutionTable.IS_PRIMARY, true)
        put(InstitutionTable.WELNEMEX_ID, id.id)
        put(InstitutionTable.NAME, name)
        putOptionInt(InstitutionTable.MINIMUM_VERSION, minimumVersion)
        putOptionBigDecimal(InstitutionTable.TRANSFER_FEE, transferFee)
        putOptionBigDecimal(InstitutionTable.BILL_PAY_FEE, billPayFee)
        putOptionBigDecimal(InstitutionTable.BILL_PAY_P2P_FEE, billPayP2PFee)
        put(InstitutionTable.PHONE_NUMBER, phoneNumber)
        putOptionString(InstitutionTable.CONTACT_HTML, contactHtml)
        put(InstitutionTable.SUPPORT_EMAIL, supportEmail)
        put(InstitutionTable.CONTACT_EMAIL, contactEmail)
        // Frequencies are stored as their API value through toApiValue and read back with
        // toAvailableTransferFrequency, so those two functions must stay inverses for every
        // frequency.
        putList(
                InstitutionTable.AVAILABLE_TRANSFER_FREQUENCIES, availableTransferFrequencies
        ) { it.toApiValue() }
        // Account types are already strings, which is why the reader maps each element to itself.
        putList(InstitutionTable.ACCOUNT_TYPES, accountTypes)
        // Each group helper keys its own distinct columns, so merging the group maps in this order
        // overwrites nothing written here.
        putAll(getAbilitiesContentValues(abilities))
        putAll(getExternalTransferSettingsValues(externalTransferSettings))
        putAll(getInstitutionMessagesValues(messages))
        // Card abilities are flattened by getCardAbilityListAsString and restored on read by
        // getCardAbilityList.
        put(InstitutionTable.CARD_ABILITIES, cardAbilities.getCardAbilityListAsString())
        // Balance settings go out as JSON with BALANCE_SETTINGS_TYPE, the same Type
        // asPrimaryInstitution passes to fromJson.
        put(
                InstitutionTable.BALANCE_SETTINGS,
                cursorGson.toJson(balanceSettings, BALANCE_SETTINGS_TYPE)
        )
        putAll(getSmallBusinessSettingsValues(smallBusinessSettings))
        putOptionInt(InstitutionTable.ACCOUNT_NAME_CHAR_LIMIT, accountNameCharLimit)
        put(InstitutionTable.REG_D_LIMITS_TEXT, regDSettings.limitsText)
        put(InstitutionTable.REG_D_COUNT_TOTAL, regDSettings.countTotal)
        putOptionString(InstitutionTable.PRIVACY_POLICY_URL, privacyPolicyUrl)
        put(
                InstitutionTable.IMMEDIATE_INTERNAL_TRANSFER_MEMO_ENABLED,
                transferMemoSettings.immediateInternal
        )
        // Static links are converted to their database model first and serialized as one list, the
        // mirror of the parse-then-fromDatabase path on read.
        put(
                InstitutionTable.STATIC_LINKS,
                cursorGson.toJson(
                        institutionStaticLinks.map(InstitutionStaticLinkDatabaseConverter::toDatabase),
                        INSTITUTION_STATIC_LINKS_TYPE
                )
        )
        put(InstitutionTable.TRAVEL_NOTICE_CHAR_LIMIT, travelNoticeCharLimit)
        // An absent routing number is stored as null; the reader takes it through getOptionString
        // and orNull, so absence comes back as null.
        put(InstitutionTable.ROUTING_NUMBER, routingNumber?.value)
        return@with this
    }
}

/**
 * Writes all twelve external transfer columns, with every value going through a putOption helper
 * that pairs with the getOption read of the same column in asExternalTransferSettings.
 */
private fun getExternalTransferSettingsValues(settings: ExternalTransferSettings): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
        putOptionBigDecimal(InstitutionTable.INBOUND_FEE, settings.inboundFee)
        putOptionBigDecimal(InstitutionTable.OUTBOUND_FEE, settings.outboundFee)
        putOptionBigDecimal(
                InstitutionTable.DAILY_OUTBOUND_MONETARY_LIMIT, settings.dailyOutboundMonetaryLimit
        )
        putOptionBigDecimal(
                InstitutionTable.DAILY_INBOUND_MONETARY_LIMIT, settings.dailyInboundMonetaryLimit
        )
        putOptionBigDecimal(
                InstitutionTable.CURRENT_DAILY_INBOUND_TOTAL,
                settings.currentDailyInboundMonetaryTotal
        )
        putOptionBigDecimal(
                InstitutionTable.CURRENT_DAILY_OUTBOUND_TOTAL,
                settings.currentDailyOutboundMonetaryTotal
        )
        putOptionLong(
                InstitutionTable.EXTERNAL_TRANSFER_CUT_OFF_TIME,
                settings.externalTransferCutOffTime
        )
        putOptionString(
                InstitutionTable.EXTERNAL_TRANSFER_ADDITIONAL_MESSAGE,
                settings.externalTransferAdditionalMessage
        )
        putOptionInt(
                InstitutionTable.DAILY_INBOUND_QUANTITATIVE_LIMIT, settings.dailyInboundQuantitativeLimit
        )
        putOptionInt(
                InstitutionTable.DAILY_OUTBOUND_QUANTITATIVE_LIMIT, settings.dailyOutboundQuantitativeLimit
        )
        putOptionInt(
                InstitutionTable.CURRENT_DAILY_INBOUND_QUANTITY, settings.currentDailyInboundQuantity
        )
        putOptionInt(
                InstitutionTable.CURRENT_DAILY_OUTBOUND_QUANTITY, settings.currentDailyOutboundQuantity
        )
    }
}

/**
 * Writes every message column; the nine required texts go in with plain put because
 * asInstitutionMessages reads them with getString.
 */
private fun getInstitutionMessagesValues(messages: InstitutionMessagesVo): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
        put(InstitutionTable.RDC_SIGN_UP_MESSAGE, messages.rdcSignUpMessage)
        put(InstitutionTable.RDC_CHECK_FRONT_MESSAGE, messages.rdcCheckFrontMessage)
        put(InstitutionTable.RDC_CHECK_BACK_MESSAGE, messages.rdcCheckBackMessage)
        put(InstitutionTable.REORDER_CARD_MESSAGE, messages.cardReorderMessage)
        put(InstitutionTable.AVAILABLE_BALANCE_MESSAGE, messages.availableBalanceMessage)
        put(InstitutionTable.ACCOUNT_IDENTIFIER_LABEL_TEXT, messages.accountIdentifierLabelText)
        // The optional enrollment text is unwrapped with orNull, so an empty Option is stored as
        // null.
        put(InstitutionTable.WELNEMEX_ENROLLMENT_TEXT, messages.welnemexEnrollmentText.orNull())
        put(InstitutionTable.ADDRESS_CHANGE_REQUEST_TEXT, messages.addressChangeRequestText)
        put(
                InstitutionTable.ACCOUNT_OPENING_LINKS_LABEL_TEXT, messages.accountOpeningLinksLabelText
        )
        put(InstitutionTable.LOST_STOLEN_CARD_TEXT, messages.lostStolenCardText)
    }
}

/**
 * The wire type is stored as 0, 1 or 2 through WireType.toDatabaseValue, the only values
 * toWireType accepts on the way back.
 */
private fun getSmallBusinessSettingsValues(smallBusinessSettings: SmallBusinessSettings) =
        DatabaseColumnContentValues().apply {
            put(InstitutionTable.ACH_BATCH_ENABLED, smallBusinessSettings.achBatchEnabled)
            put(InstitutionTable.WIRE_TYPE, smallBusinessSettings.wireType.toDatabaseValue())
        }

/**
 * Writes every column asAbilities reads. The order differs from the reader's, but each value is
 * keyed by column, so only the pairing matters. Flags are passed to put as they are, and the
 * reader treats only a stored 1 as true.
 */
private fun getAbilitiesContentValues(abilities: InstitutionAbilitiesVo): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
        put(InstitutionTable.BILL_PAY_ENABLED, abilities.billPayEnabled)
        put(InstitutionTable.BILL_PAY_ENROLLMENT, abilities.billPayEnrollment)
        put(InstitutionTable.BILL_PAY_SYNC, abilities.billPaySync)
        put(InstitutionTable.ACCOUNT_TO_ACCOUNT_ENABLED, abilities.accountToAccountEnabled)
        put(InstitutionTable.ALTERNATE_ACCOUNT_TRANSFER_FLOW, abilities.alternateAccountTransferFlow)
        put(InstitutionTable.RDC_ENABLED, abilities.rdcEnabled)
        put(InstitutionTable.RDC_ONBOARDING_ENABLED, abilities.rdcOnboardingEnabled)
        put(InstitutionTable.RDC_ONBOARDING_BY_ACCOUNTS_ENABLED, abilities.rdcOnboardingByAccountsEnabled)
        put(InstitutionTable.RDC_PROVIDER, abilities.rdcProvider.toDatabaseValue())
        put(InstitutionTable.EXTERNAL_ACCOUNTS_ENABLED, abilities.externalAccountsEnabled)
        put(InstitutionTable.SEPARATE_BILL_PAY_ACCOUNTS, abilities.separateBillPayAccounts)
        // Nullable strings go in directly; asAbilities reads them back with getNullableString.
        put(InstitutionTable.TRANSFER_HOURS_MESSAGE, abilities.transferHoursMessage)
        put(InstitutionTable.RDC_DISCLAIMER, abilities.rdcDisclaimer)
        put(InstitutionTable.PAYEE_CREATION, abilities.payeeCreation)
        // payAnIndividualBillPay is stored under PERSON_PAYEES, the same column the reader uses
        // for it.
        put(InstitutionTable.PERSON_PAYEES, abilities.payAnIndividualBillPay)
        put(InstitutionTable.PAYEE_EDIT_P2P_SMS, abilities.payeeEditP2PSMS)
        put(InstitutionTable.P2P_ENABLED, abilities.p2pEnabled)
        put(InstitutionTable.PAYMENT_CARD_MANAGEMENT, abilities.paymentCardManagement)
        put(InstitutionTable.ALLOW_SSN_SIGNUP, abilities.allowSSNSignup)
        put(InstitutionTable.REQUIRES_USER_PROFILE, abilities.requiresUserProfile)
        put(InstitutionTable.REQUIRES_USER_AGREEMENT_BEFORE_CREDENTIALS, abilities.requiresUserAgreementBeforeCredentials)
        put(InstitutionTable.CHECK_IMAGES_ENABLED, abilities.checkImagesEnabled)
        put(InstitutionTable.SCHEDULABLE_TRANSFERS, abilities.schedulableTransfers)
        put(InstitutionTable.SWITCH_USER_ENABLED, abilities.switchUserEnabled)
        put(InstitutionTable.EXTERNAL_TRANSFER_OUTBOUND, abilities.externalTransferOutbound)
        put(InstitutionTable.EXTERNAL_TRANSFER_INBOUND, abilities.externalTransferInbound)
        // Enum-backed abilities are written through the toDatabaseValue mappers, each paired with
        // a reader mapper at the bottom of this file.
        put(InstitutionTable.RUNNING_BALANCE, abilities.runningBalance.toDatabaseValue())
        putOptionLong(InstitutionTable.INTERNAL_TRANSFER_CUT_OFF_TIME, abilities.internalTransferCutOffTime)
        putOptionString(InstitutionTable.INTERNAL_TRANSFER_ADDITIONAL_MESSAGE, abilities.internalTransferAdditionalMessage)
        put(InstitutionTable.ELECTRONIC_DOCUMENTS_ENABLED, abilities.electronicDocumentsEnabled)
        put(InstitutionTable.TWO_FACTOR_AUTH_ENABLED, abilities.twoFactorEnabled)
        put(InstitutionTable.TWO_FACTOR_PHONE_VALIDATION, abilities.twoFactorPhoneValidation)
        put(InstitutionTable.PASSWORD_MANAGEMENT, abilities.passwordManagement)
        put(InstitutionTable.SELF_ENROLLMENT, abilities.selfEnrollment)
        put(InstitutionTable.MEMBER_TO_MEMBER_TRANSFERS, abilities.memberToMemberTransfers)
        put(InstitutionTable.SELF_RECOVERY, abilities.selfRecovery)
        put(InstitutionTable.ALERTS_ENABLED, abilities.alertsEnabled)
        put(InstitutionTable.CONVERSATIONS, abilities.conversationsEnabled)
        put(InstitutionTable.CHANGE_USERNAME, abilities.changeUsername)
        put(InstitutionTable.CHANGE_ADDRESS_METHOD, abilities.changeAddressMethod.toDatabaseValue())
        put(InstitutionTable.CHANGE_EMAIL, abilities.changeEmail)
        put(InstitutionTable.CHANGE_PHONE, abilities.changePhone)
        put(InstitutionTable.CHANGE_ACCOUNT_NAME, abilities.changeAccountName)
        put(InstitutionTable.ADVANCED_CARD_CONTROLS, abilities.advancedCardControls)
        put(InstitutionTable.ZELLE, abilities.zelle.toDatabaseValue())
        put(InstitutionTable.TRAVEL_NOTICES, abilities.travelNotices)
        put(InstitutionTable.USER_MANAGEMENT, abilities.userManagement)
        put(InstitutionTable.ADS_ENABLED, abilities.adsEnabled)
        put(InstitutionTable.ACH_ENABLED, abilities.achEnabled)
    }
}

/**
 * Stored 1 and 2 map to CONVERSATIONS and DIRECT; any other int, including 0, falls back to NONE
 * instead of failing.
 */
private fun Int.toChangeAddressMethod() = when (this) {
    1 -> ChangeAddressMethod.CONVERSATIONS
    2 -> ChangeAddressMethod.DIRECT
    else -> ChangeAddressMethod.NONE
}

/**
 * Inverse of toChangeAddressMethod; NONE writes 0, which reads back as NONE through the else
 * branch.
 */
private fun ChangeAddressMethod.toDatabaseValue() = when (this) {
    ChangeAddressMethod.CONVERSATIONS -> 1
    ChangeAddressMethod.DIRECT -> 2
    ChangeAddressMethod.NONE -> 0
}

/**
 * 1 and 2 select the two named providers and every other int becomes DEFAULT, so an unknown stored
 * value degrades rather than throws.
 */
private fun Int.toRdcProvider() = when (this) {
    1 -> RdcProvider.VERTIFI
    2 -> RdcProvider.ENSENTA
    else -> RdcProvider.DEFAULT
}

/**
 * DEFAULT is written as 0, which toRdcProvider sends back to DEFAULT by its else branch.
 */
private fun RdcProvider.toDatabaseValue() = when (this) {
    RdcProvider.VERTIFI -> 1
    RdcProvider.ENSENTA -> 2
    RdcProvider.DEFAULT -> 0
}

/**
 * Unlike the other lenient readers, 0 has its own case, DISABLED, and any value outside 0..2
 * becomes NOT_RECOGNIZED_BY_CLIENT.
 */
private fun Int.toRunningBalanceType() = when (this) {
    0 -> RunningBalanceType.DISABLED
    1 -> RunningBalanceType.POSTED
    2 -> RunningBalanceType.ALL
    else -> RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Public. NOT_RECOGNIZED_BY_CLIENT is written as -1, and reading that back hits the else branch of
 * toRunningBalanceType, so the value survives a round trip: -1 to NOT_RECOGNIZED_BY_CLIENT and
 * back to -1.
 */
fun RunningBalanceType.toDatabaseValue() = when (this) {
    RunningBalanceType.DISABLED -> 0
    RunningBalanceType.POSTED -> 1
    RunningBalanceType.ALL -> 2
    RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT -> -1
}

/**
 * The only strict mapper here: 3 or any other value outside 0..2 throws IllegalArgumentException
 * with that number in the message.
 */
private fun Int.toWireType() = when (this) {
    0 -> WireType.NONE
    1 -> WireType.SINGLE
    2 -> WireType.DUAL
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

/**
 * Writes 0, 1 or 2, exactly the set toWireType accepts.
 */
private fun WireType.toDatabaseValue() = when (this) {
    WireType.SINGLE -> 1
    WireType.DUAL -> 2
    WireType.NONE -> 0
}

/**
 * 1, 2 and 3 map to SEND, REQUEST and SPLIT; 0 and any unknown int become NONE.
 */
private fun Int.toZelleAbility() = when (this) {
    1 -> ZelleAbility.SEND
    2 -> ZelleAbility.REQUEST
    3 -> ZelleAbility.SPLIT
    else -> ZelleAbility.NONE
}

/**
 * Public inverse of the reader; each constant gets a distinct int from 0 to 3, so a round trip
 * returns the same constant.
 */
fun ZelleAbility.toDatabaseValue() = when (this) {
    ZelleAbility.SEND -> 1
    ZelleAbility.REQUEST -> 2
    ZelleAbility.SPLIT -> 3
    ZelleAbility.NONE -> 0
}
