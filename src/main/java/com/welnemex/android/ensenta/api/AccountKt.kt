/*
 * Converts the serialized account into the domain model.
 */
@file:JvmName("AccountKt")

package com.welnemex.android.ensenta.api

/**
 * The balance text is parsed with toBigDecimal, which throws NumberFormatException on non-numeric
 * input.
 */
internal fun Account.toDomain(): com.welnemex.android.ensenta.model.Account =
  com.welnemex.android.ensenta.model.Account(
    id = accountId,
    index = accountIndex,
    maskedAccountNumber = maskedAccountNumber,
    name = accountName,
    balance = availableBalance.toBigDecimal(),
    sortIndex = sortIndex
  )
