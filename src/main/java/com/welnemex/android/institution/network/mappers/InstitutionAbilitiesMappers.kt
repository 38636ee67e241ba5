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
 * Maps the network abilities into the domain value object. Most flags pass straight through under
 * new names. Values that may be absent are wrapped in Option instead of being left nullable.
 */
internal fun NetworkInstitutionAbilities.toDomain(): InstitutionAbilitiesVo {
    // A null cutOffTime becomes None; otherwise it is converted to epoch milliseconds.
    // additionalMessage is wrapped in Option the same way. A missing zelle value becomes
    // ZelleAbility.NONE and is never passed to toZelleAbility.
    return InstitutionAbilitiesVo(
        billPay = billPay,
        billPayEnrollment = billPayEnrollment,
        billPaySync = billPaySync,
        accountToAccount = accountToAccount,
        alternateTransferFlow = alternateAccountTransferFlow,
        rdc = rdc,
        rdcOnboardingEnabled = rdcOnboardingEnabled,
        rdcOnboardingByAccountsEnabled = rdcOnboardingByAccountsEnabled,
        rdcProvider = clientSideRDCProvider.toRdcProvider(),
        externalAccounts = externalAccounts,
        separateBillerAccounts = separateBillPayAccounts,
        transferHoursMessage = transferHoursMessage,
        rdcDisclaimer = rdcDisclaimer,
        payeeCreation = payeeCreation,
        p2PPayeeEdit = payeeEditP2PSMS,
        p2PEnabled = p2pEnabled,
        payAnInvidiualBillPay = payAnIndividualBillPay,
        paymentCardMgmt = paymentCardManagement,
        allowSSNSignup = allowSSNSignup,
        profileUpdateOnSignup = requiresUserProfile,
        directTokenAuth = requiresUserProfile,
        checkImages = checkImagesEnabled,
        schedulableTransfers = schedulableTransfers,
        switchUserInInitialAuth = switchUserEnabled,
        externalTransferOutbound = externalTransferOutbound,
        externalTransferInbound = externalTransferInbound,
        documents = documents,
        is2FAEnabled = twoFAEnabled,
        checkFor2FAPhoneValidation = twoFAPhoneValidation,
        cutOffTimeSync = cutOffTime?.toInstant()?.toEpochMilli().toOption(),
        additionalMessage = additionalMessage.toOption(),
        passwordMgmt = passwordManagement,
        selfEnrollment = selfEnrollment,
        selfRecovery = selfRecovery,
        memberToMemberTransfers = memberToMemberTransfers,
        alerts = alertsEnabled,
        conversations = conversations,
        changeUsername = changeUsername,
        changeAddress = changeAddress.toChangeAddressMethod(),
        changeEmail = changeEmail,
        changePhone = changePhone,
        changeAccountName = changeAccountName,
        advancedCardControls = advancedCardControls,
        runningBalanceType = runningBalance.toRunningBalanceType(),
        zelle = zelle.toOption().fold(
            { ZelleAbility.NONE },
            { it.toZelleAbility() },
        ),
        travelNotices = travelNotices,
        adsEnabled = adsEnabled,
        ach = ach,
        userManagement = userManagement,
    )
}
