/*
 * Reports only whether a transaction backfill succeeded or failed, with no further detail.
 */
package com.welnemex.android.transaction.usecase

enum class BackfillTransactionsResult { SUCCESS, FAILURE }
