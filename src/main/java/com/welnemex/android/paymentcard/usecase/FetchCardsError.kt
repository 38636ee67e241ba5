/*
 * Failure value FetchCardsUseCase.run returns as Left on any failure.
 */
package com.welnemex.android.paymentcard.usecase

object FetchCardsError
