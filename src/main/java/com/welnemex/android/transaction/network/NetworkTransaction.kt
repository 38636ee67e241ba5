/*
 * Holds one transaction in kotlinx.serialization form, keeping amount, date and pending status as
 * raw strings beside an optional nested merchant.
 */
package com.welnemex.android.transaction.network

import com.welnemex.android.merchant.network.NetworkMerchant
import kotlinx.serialization.Serializable

/**
 * Fields without a null default, such as id, amount and date, must be present in the input, or
 * decoding fails.
 */
@Serializable
public data class NetworkTransaction(
    val id: String,
    val tags: List<String>,
    val amount: String,
    val memo: String? = null,
    val type: String,
    val checkNumber: String? = null,
    val currency: String? = null,
    val notes: String? = null,
    val accountId: String,
    val filteredMemo: String? = null,
    val displayName: String? = null,
    val displayCity: String? = null,
    val displayState: String? = null,
    val date: String,
    val pendingStatus: String,
    val merchant: NetworkMerchant? = null,
    val userImageIds: List<String>,
    val runningBalance: String? = null,
    val sequence: Long? = null,
)
