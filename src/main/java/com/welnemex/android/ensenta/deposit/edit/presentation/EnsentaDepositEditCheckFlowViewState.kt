/*
 * Immutable snapshot of the edited amount and images; changes are made through copy.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import com.welnemex.android.ensenta.model.DepositItemImages

data class EnsentaDepositEditCheckFlowViewState(
    val checkAmount: String,
    val checkImages: DepositItemImages,
)
