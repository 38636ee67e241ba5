/*
 * Names each editable payee detail, covering name, contact, account and billing fields plus the
 * source account.
 */
package com.welnemex.android.payee.presentation

enum class EditPayeeField {
    PayeeName,
    PayeeLastName,
    Nickname,
    PhoneNumber,
    Address,
    AccountNumber,
    AccountType,
    RoutingNumber,
    Email,
    NameOnBill,
    Keyword,
    FromAccount
}
