package com.welnemex.android.externaltransferaccount.ui.usecase

/**
 * Body of the account number calls: the full, unmasked account number.
 */
internal data class NetworkGetUnmaskedAccountNumberResult(
    val accountNumber: String,
)
