package com.welnemex.android.ensenta.model

/**
 * A deposit batch opened with Ensenta; its id names the batch in every later item and status call.
 * Used as a map key, so two batches are equal when their ids match.
 */
data class Batch(val id: String)
