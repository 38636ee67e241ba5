/*
 * Function type for a callback that takes a deposit id and returns nothing.
 */
package com.welnemex.android.deposit

import com.welnemex.android.deposit.model.DepositId

typealias DepositClickListener = (DepositId) -> Unit
