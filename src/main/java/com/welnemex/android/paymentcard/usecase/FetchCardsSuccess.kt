/*
 * Success value FetchCardsUseCase.run returns as Right after saving.
 */
package com.welnemex.android.paymentcard.usecase

object FetchCardsSuccess
