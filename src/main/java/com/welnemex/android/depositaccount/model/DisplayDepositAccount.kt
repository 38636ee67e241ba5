package com.welnemex.android.depositaccount.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<DepositAccount, DepositAccountParceler>()
data class DisplayDepositAccount(
    val depositAccount: DepositAccount,
    val linkedAccountInfo: LinkedAccountInfo?
): Parcelable
