/*
 * Lists the two dialog kinds this screen can raise, both errors.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

enum class DialogType {
    GET_INITIAL_INFORMATION_ERROR,
    NO_AVAILABLE_ACCOUNTS_ERROR
}
