/*
 * Closed set of payee kinds, each with the contact and identifier fields it is created with, so a
 * when over them can be exhaustive.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAddress

sealed class PayeeCreationType {

  /**
   * Unlike PersonCheckAdd, the subscriber account id is required here.
   */
  data class CompanyAdd(
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String,
    val phoneNumber: String,
    val address: PayeeAddress
  ) : PayeeCreationType()

  /**
   * Phone and address are required; the account id and bill name are optional.
   */
  data class PersonCheckAdd(
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String?,
    val phoneNumber: String,
    val address: PayeeAddress
  ) : PayeeCreationType()

  /**
   * Email is required and phone is optional; P2PSMSAdd swaps these two.
   */
  data class P2PEmailAdd(
    val email: String,
    val phoneNumber: String?,
    val sharedKeyword: String,
    val address: PayeeAddress?
  ) : PayeeCreationType()

  data class P2PSMSAdd(
    val email: String?,
    val phoneNumber: String,
    val sharedKeyword: String,
    val address: PayeeAddress?
  ) : PayeeCreationType()

  /**
   * Identified by account info rather than by email or phone.
   */
  data class PersonElectronicAdd(
    val accountInfo: PayeeAccountInfo,
    val phoneNumber: String?,
    val address: PayeeAddress?
  ) : PayeeCreationType()
}
