/*
 * Converts API transactions into domain deposits in list order, giving each one the same baseUrl,
 * userId and header.
 */
@file:JvmName("TransactionsKt")

package com.welnemex.android.ensenta.api

internal fun Transactions.toDomain(
  baseUrl: String, userId: String, header: Pair<String, String>
): List<com.welnemex.android.ensenta.model.Deposit> =
  this.deposits.map { it.toDomain(baseUrl, userId, header) }
