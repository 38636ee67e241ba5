/*
 * Maps the network model of an institution's abilities onto the domain InstitutionAbilitiesVo in
 * one extension function. Most Boolean flags are copied as they are, several under a different
 * name. The RDC provider, change-address method and running balance go through conversion
 * extensions from the network package. Nullable inputs that the domain wants as optional are
 * wrapped in arrow Option, and a missing Zelle value falls back to a default.
 */
package com.welnemex.android.institution.network.mappers

import arrow.core.toOption
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.ZelleAbility
import com.welnemex.android.institution.network.NetworkInstitutionAbilities
import com.welnemex.android.institution.network.toChangeAddressMethod
import com.welnemex.android.institution.network.toRdcProvider
import com.welnemex.android.institution.network.toRunningBalanceType
import com.welnemex.android.institution.network.toZelleAbility
import com.welnemex.android.utils.datetime.toInstant

/**
 * The cut-off time is turned into an Instant and then into epoch milliseconds, and the safe calls
 * stop at the first null, so a missing time becomes None instead of throwing. The Zelle value is
 * lifted to an Option and folded: null gives ZelleAbility.NONE, and any present value goes through
 * toZelleAbility.
 */
internal fun NetworkInstitutionAbilities.toDomain(): InstitutionAbilitiesVo {
    // Arguments are named, so their order does not matter, but network and domain names differ in
    // places. For example, documents feeds electronicDocumentsEnabled and ach feeds achEnabled, so
    // new fields must be matched by meaning.
    return InstitutionAbilitiesVo(
        billPayEnabled = billPay,
        billPayEnrollment = billPayEnrollment,
        billPaySync = billPaySync,
        accountToAccountEnabled = accountToAccount,
        alternateAccountTransferFlow = alternateAccountTransferFlow,
        rdcEnabled = rdc,
        rdcOnboardingEnabled = rdcOnboardingEnabled,
        rdcOnboardingByAccountsEnabled = rdcOnboardingByAccountsEnabled,
        rdcProvider = clientSideRDCProvider.toRdcProvider(),
        externalAccountsEnabled = externalAccounts,
        separateBillPayAccounts = separateBillPayAccounts,
        transferHoursMessage = transferHoursMessage,
        rdcDisclaimer = rdcDisclaimer,
        payeeCreation = payeeCreation,
        payeeEditP2PSMS = payeeEditP2PSMS,
        p2pEnabled = p2pEnabled,
        payAnIndividualBillPay = payAnIndividualBillPay,
        paymentCardManagement = paymentCardManagement,
        allowSSNSignup = allowSSNSignup,
        requiresUserProfile = requiresUserProfile,
        requiresUserAgreementBeforeCredentials = requiresUserAgreementBeforeCredentials,
        checkImagesEnabled = checkImagesEnabled,
        schedulableTransfers = schedulableTransfers,
        switchUserEnabled = switchUserEnabled,
        externalTransferOutbound = externalTransferOutbound,
        externalTransferInbound = externalTransferInbound,
        electronicDocumentsEnabled = documents,
        twoFactorEnabled = twoFAEnabled,
        twoFactorPhoneValidation = twoFAPhoneValidation,
        internalTransferCutOffTime = cutOffTime?.toInstant()?.toEpochMilli().toOption(),
        internalTransferAdditionalMessage = additionalMessage.toOption(),
        passwordManagement = passwordManagement,
        selfEnrollment = selfEnrollment,
        selfRecovery = selfRecovery,
        memberToMemberTransfers = memberToMemberTransfers,
        alertsEnabled = alertsEnabled,
        conversationsEnabled = conversations,
        changeUsername = changeUsername,
        changeAddressMethod = changeAddress.toChangeAddressMethod(),
        changeEmail = changeEmail,
        changePhone = changePhone,
        changeAccountName = changeAccountName,
        advancedCardControls = advancedCardControls,
        runningBalance = runningBalance.toRunningBalanceType(),
        zelle = zelle.toOption().fold(
            { ZelleAbility.NONE },
            { it.toZelleAbility() },
        ),
        travelNotices = travelNotices,
        adsEnabled = adsEnabled,
        achEnabled = ach,
        userManagement = userManagement,
    )
}
