/*
 * Lists the outcomes an account's aggregation can report, from normal to failure.
 */
package com.welnemex.android.account.model

enum class AccountAggregationStatus {
	NORMAL,
	NEEDS_FIXED,
	FAILURE,
	NEEDS_FIXED_OUTSIDE_APP
}
