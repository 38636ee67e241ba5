/*
 * Converts a use-case payee creation request into its serializable network form.
 * PayeeCreationData.toNetwork copies name and nickname, then picks one NetworkPayeeCreationType
 * variant from the payeeCreationType subtype. It hands any nested address or account info to the
 * other toNetwork extensions here. The address and account conversions copy fields one to one,
 * except that the account type becomes a text label and the routing number is unwrapped.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import com.welnemex.android.payee.usecase.PayeeCreationData
import com.welnemex.android.payee.usecase.PayeeCreationType

internal fun PayeeCreationData.toNetwork(): NetworkPayeeCreationData =
    NetworkPayeeCreationData(
        name = name,
        nickname = nickname,
        payeeType = when (val ct = payeeCreationType) {
            is PayeeCreationType.CompanyAdd -> {
                // CompanyAdd is the only case whose network variant has a different name
                // (CompanyCheckAdd). Like PersonCheckAdd, it requires an address, so toNetwork is
                // called without a null check.
                NetworkPayeeCreationType.CompanyCheckAdd(
                    nameOnBill = ct.nameOnBill,
                    subscriberAcctIdWithPayee = ct.subscriberAcctIdWithPayee,
                    phoneNumber = ct.phoneNumber,
                    address = ct.address.toNetwork(),
                )
            }
            is PayeeCreationType.PersonCheckAdd -> {
                NetworkPayeeCreationType.PersonCheckAdd(
                    nameOnBill = ct.nameOnBill,
                    subscriberAcctIdWithPayee = ct.subscriberAcctIdWithPayee,
                    phoneNumber = ct.phoneNumber,
                    address = ct.address.toNetwork(),
                )
            }
            is PayeeCreationType.P2PEmailAdd -> {
                // The email and SMS person-to-person cases send the same four fields and differ
                // only in the variant chosen. A null address stays null through the safe call
                // instead of being converted.
                NetworkPayeeCreationType.P2PEmailAdd(
                    email = ct.email,
                    phoneNumber = ct.phoneNumber,
                    sharedKeyword = ct.sharedKeyword,
                    address = ct.address?.toNetwork(),
                )
            }
            is PayeeCreationType.P2PSMSAdd -> {
                NetworkPayeeCreationType.P2PSMSAdd(
                    email = ct.email,
                    phoneNumber = ct.phoneNumber,
                    sharedKeyword = ct.sharedKeyword,
                    address = ct.address?.toNetwork(),
                )
            }
            is PayeeCreationType.PersonElectronicAdd -> {
                NetworkPayeeCreationType.PersonElectronicAdd(
                    accountInfo = ct.accountInfo.toNetwork(),
                    phoneNumber = ct.phoneNumber,
                    address = ct.address?.toNetwork(),
                )
            }
        },
    )

/**
 * routingNumber is stored as a wrapper, so only its value goes out; the account number is copied
 * as is.
 */
internal fun PayeeAccountInfo.toNetwork(): NetworkPayeeAccountInfo =
    NetworkPayeeAccountInfo(
        routingNumber = routingNumber.value,
        accountNumber = accountNumber,
        accountType = accountType.toNetwork(),
    )

internal fun PayeeAccountType.toNetwork(): String =
    when (this) {
        PayeeAccountType.SAVINGS -> "Savings"
        PayeeAccountType.CHECKING -> "Checking"
        // An account type the client does not recognise is sent as an empty string rather than
        // stopping the conversion.
        PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT -> ""
    }

internal fun PayeeAddress.toNetwork(): NetworkPayeeAddress =
    NetworkPayeeAddress(
        streetAddress1 = streetAddress1,
        streetAddress2 = streetAddress2,
        city = city,
        state = state,
        zip = zip,
    )
