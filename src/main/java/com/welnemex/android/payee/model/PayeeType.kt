/*
 * Models each payee kind as a variant of a sealed hierarchy, so a when over PayeeType can be
 * exhaustive; variants carry only nullable fields, and a singleton stands for kinds the client
 * cannot map.
 */
package com.welnemex.android.payee.model

/**
 * The type of a payee, or [NotRecognizedByClient] if the client does not recognize it.
 */
sealed class PayeeType {
    data class CompanyCheck(val phoneNumber: String?, val address: PayeeAddress?, val nameOnBill: String?, val subscriberAcctIdWithPayee: String?) : PayeeType()
    /**
     * Same fields as CompanyCheck in a different order, so positional construction and
     * destructuring must follow this order.
     */
    data class PersonCheck(val phoneNumber: String?, val address: PayeeAddress?, val subscriberAcctIdWithPayee: String?, val nameOnBill: String?) : PayeeType()
    data class P2PEmail(val email: String?, val sharedKeyword: String?, val phoneNumber: String?) : PayeeType()
    /**
     * Matches P2PEmail field for field, yet the generated equals never treats the two as equal
     * because their types differ.
     */
    data class P2PSMS(val email: String?, val sharedKeyword: String?, val phoneNumber: String?) : PayeeType()
    data class CompanyElectronic(val subscriberAcctIdWithPayee: String?, val nameOnBill: String?, val phoneNumber: String?, val address: PayeeAddress?) : PayeeType()
    data class PersonElectronic(val accountInfo: PayeeAccountInfo?, val phoneNumber: String?, val address: PayeeAddress?) : PayeeType()
    object NotRecognizedByClient: PayeeType()
}
