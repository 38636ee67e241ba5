/*
 * Holds an optional note and an account index as use-case input.
 */
package com.welnemex.android.ensenta.usecase

data class CreateBatchUseCaseParams(
    val note: String?,
    val accountIndex: Int,
)
