/*
 * Wraps the raw account number string in its own type, so it cannot be swapped for other strings.
 */
package com.welnemex.android.membertransfer.model

data class MemberTransferAccountNumber(val number: String)
