/*
 * Defines when a travel-notice deletion counts as fully successful.
 */
@file:JvmName("DeleteTravelNoticesResultKt")

package com.welnemex.android.travelnotice.model

/**
 * True only if some card succeeded and none failed, so an empty result is false.
 */
fun DeleteTravelNoticesResult.allSucceeded(): Boolean =
  successCardIds.isNotEmpty() && failedCardIds.isEmpty()
