/*
 * Lists the eleven payee creation fields, covering names, contact details, the name on the bill
 * and bank account data.
 */
package com.welnemex.android.payee.presentation

enum class PayeeCreationFields {
    PayeeName,
    PayeeLastName,
    Nickname,
    PhoneNumber,
    Address,
    NameOnBill,
    RoutingNumber,
    AccountNumber,
    AccountType,
    SharedKeyword,
    Email
}
