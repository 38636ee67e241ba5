/*
 * Maps a CreateAccountEvent to the request body, sending the institution id chosen by the caller
 * alongside the event's credentials and bill-pay flag.
 */
@file:JvmName("CreateAccountUseCaseKt")

package com.welnemex.android.account.usecase

import com.welnemex.android.account.network.CreateAccountRequest

internal fun CreateAccountEvent.toNetwork(institutionId: String) = CreateAccountRequest(
    institutionId = institutionId,
    username = username,
    password = password,
    billPay = isBillPayAccount
)
