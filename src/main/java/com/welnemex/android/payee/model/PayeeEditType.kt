/*
 * Models the data an edit to a payee carries, as a sealed set of variants split by company or
 * person and by electronic, check or P2P delivery, so a `when` over it must handle each variant.
 */
package com.welnemex.android.payee.model

sealed class PayeeEditType {
  data class CompanyElectronic(
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String,
  ) : PayeeEditType()

  data class PersonElectronic(
    val accountInfo: PayeeAccountInfo,
  ) : PayeeEditType()

  data class CompanyCheck(
    val name: String,
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String,
    val phoneNumber: String,
    val address: PayeeAddress,
  ) : PayeeEditType()

  /**
   * Unlike CompanyCheck, this variant allows a null account ID with the payee.
   */
  data class PersonCheck(
    val name: String,
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String?,
    val address: PayeeAddress,
    val phoneNumber: String,
  ) : PayeeEditType()

  data class P2PEmail(
    val email: String,
  ) : PayeeEditType()

  data class P2PSMS(
    val email: String?,
    val phoneNumber: String,
  ) : PayeeEditType()
}
