/*
 * Converts the domain payee edit model into its serializable network form. The pay-from account is
 * reduced to its id, and each domain payee type is mapped field by field to the network subtype of
 * the same name.
 */
@file:JvmName("NetworkPayeeEditDataKt")

package com.welnemex.android.payee

import com.welnemex.android.payee.model.PayeeEditData
import com.welnemex.android.payee.model.PayeeEditType

/**
 * payeeType is bound to a local val so each branch can smart-cast it and read that subtype's
 * fields. Addresses and account info go through their own toNetwork conversions. CompanyElectronic
 * sends only nameOnBill and the subscriber account id.
 */
internal fun PayeeEditData.toNetwork(): NetworkPayeeEditData =
  NetworkPayeeEditData(
    nickname,
    defaultPayFromAccount.id,
    when (val type = payeeType) {
      is PayeeEditType.CompanyCheck -> NetworkPayeeEditType.CompanyCheck(
        name = type.name,
        nameOnBill = type.nameOnBill,
        subscriberAcctIdWithPayee = type.subscriberAcctIdWithPayee,
        phoneNumber = type.phoneNumber,
        address = type.address.toNetwork(),
      )
      is PayeeEditType.P2PEmail -> NetworkPayeeEditType.P2PEmail(type.email)
      is PayeeEditType.P2PSMS -> NetworkPayeeEditType.P2PSMS(type.email, type.phoneNumber)
      is PayeeEditType.PersonCheck -> NetworkPayeeEditType.PersonCheck(
        name = type.name,
        nameOnBill = type.nameOnBill,
        subscriberAcctIdWithPayee = type.subscriberAcctIdWithPayee,
        phoneNumber = type.phoneNumber,
        address = type.address.toNetwork(),
      )
      is PayeeEditType.CompanyElectronic -> NetworkPayeeEditType.CompanyElectronic(
        nameOnBill = type.nameOnBill,
        subscriberAcctIdWithPayee = type.subscriberAcctIdWithPayee,
      )
      is PayeeEditType.PersonElectronic -> NetworkPayeeEditType.PersonElectronic(type.accountInfo.toNetwork())
    }
  )
