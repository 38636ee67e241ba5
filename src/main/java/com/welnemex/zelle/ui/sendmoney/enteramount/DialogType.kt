/*
 * Lists the dialog kinds the enter-amount screen can raise; both are error cases.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

enum class DialogType {
  GET_INITIAL_INFORMATION_ERROR,
  NO_AVAILABLE_ACCOUNTS_ERROR
}
