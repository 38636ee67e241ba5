/*
 * Models the six shapes a payee edit can take, each a data class under one sealed parent. Every
 * variant passes its own class name up as the fixed type string, so code holding the parent can
 * tell which fields to expect.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkPayeeEditType(
    val type: String,
) {
    data class CompanyCheck(
        val name: String,
        val nameOnBill: String?,
        val subscriberAcctIdWithPayee: String,
        val phoneNumber: String,
        val address: NetworkPayeeAddress,
    ) : NetworkPayeeEditType("CompanyCheck")

    /**
     * Unlike CompanyCheck, the account id with the payee may be null here.
     */
    data class PersonCheck(
        val name: String,
        val nameOnBill: String?,
        val subscriberAcctIdWithPayee: String?,
        val phoneNumber: String,
        val address: NetworkPayeeAddress,
    ) : NetworkPayeeEditType("PersonCheck")

    data class P2PEmail(
        val email: String,
    ) : NetworkPayeeEditType("P2PEmail")

    /**
     * Unlike P2PEmail, the phone number is required and the email may be null.
     */
    data class P2PSMS(
        val email: String?,
        val phoneNumber: String,
    ) : NetworkPayeeEditType("P2PSMS")

    data class CompanyElectronic(
        val nameOnBill: String?,
        val subscriberAcctIdWithPayee: String,
    ) : NetworkPayeeEditType("CompanyElectronic")

    data class PersonElectronic(
        val accountInfo: NetworkPayeeAccountInfo,
    ) : NetworkPayeeEditType("PersonElectronic")
}
