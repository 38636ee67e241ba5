/*
 * Holds a single immediateInternal flag for transfer memos.
 */
package com.welnemex.android.institution.model

data class TransferMemoSettings(
    val immediateInternal: Boolean
)
