/*
 * Models the payee creation variants as one sealed hierarchy, where each subclass fixes its own
 * type string through the base constructor. Callers pick a variant by payee kind: check payees
 * need a phone number and address, email and SMS payees need a shared keyword, and electronic
 * payees carry account info. Which contact fields are nullable differs per variant.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import kotlinx.serialization.Serializable

/**
 * The type property is never set by callers, since every subclass passes a fixed string such as
 * "P2PSMS".
 */
@Serializable
sealed class NetworkPayeeCreationType(val type: String) {
  /**
   * Unlike PersonCheckAdd, this variant makes subscriberAcctIdWithPayee non-null, so a company
   * check payee cannot be built without it.
   */
  data class CompanyCheckAdd(
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String,
    val phoneNumber: String,
    val address: NetworkPayeeAddress
  ) : NetworkPayeeCreationType(type = "CompanyCheck")

  /**
   * @param subscriberAcctIdWithPayee Optional identifier
   */
  data class PersonCheckAdd(
    val nameOnBill: String?,
    val subscriberAcctIdWithPayee: String?,
    val phoneNumber: String,
    val address: NetworkPayeeAddress
  ) : NetworkPayeeCreationType("PersonCheck")

  /**
   * @param email The contact's email address
   * @param address optional contact info.
   */
  data class P2PEmailAdd(
    val email: String,
    val phoneNumber: String?,
    val sharedKeyword: String,
    val address: NetworkPayeeAddress?
  ) : NetworkPayeeCreationType("P2PEmail")

  /**
   * @param address optional contact info.
   */
  data class P2PSMSAdd(
    val email: String?,
    val phoneNumber: String,
    val sharedKeyword: String,
    val address: NetworkPayeeAddress?
  ) : NetworkPayeeCreationType("P2PSMS")

  /**
   * @param phoneNumber optional contact info
   */
  data class PersonElectronicAdd(
    val accountInfo: NetworkPayeeAccountInfo,
    val phoneNumber: String?,
    val address: NetworkPayeeAddress?
  ) : NetworkPayeeCreationType("PersonElectronic")
}
