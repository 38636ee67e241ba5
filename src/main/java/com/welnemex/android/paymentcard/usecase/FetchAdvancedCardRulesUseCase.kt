/*
 * Fetches the current user's advanced card rules, stores each card's display settings locally,
 * then publishes the rule list to AdvancedCardRulesRepository. A non-200 status or an unreadable
 * body ends the run with FetchAdvancedCardRulesError before anything is written.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.right
import arrow.core.some
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.network.GetAdvancedCardsResult
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.network.mappers.toDomain
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.user.persistence.UserDao

class FetchAdvancedCardRulesUseCase(
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val userDao: UserDao,
    private val api: PaymentCardApi,
    private val repository: AdvancedCardRulesRepository,
    private val errorHandler: DefaultApiErrorHandler,
) {
  /**
   * Fetches advanced card rules for the current user, populates the [paymentCardLocalDataSource]
   * with display settings from the response, and updates the
   * [repository][AdvancedCardRulesRepository].
   *
   * @return [Either.Right] with the fetched [AdvancedCardRules] when the request succeeds (HTTP
   * 200). Otherwise returns [Either.Left] with [FetchAdvancedCardRulesError] (including
   * unexpected response contract mismatches).
   */
  suspend fun run(): Either<FetchAdvancedCardRulesError, List<AdvancedCardRules>> {
    val response = api.getAdvancedCardRules(userDao.requireCurrentUserWelnemexId()).await()
    // Only exactly 200 counts as success, so other 2xx codes also go to the shared error handler
    // and fail.
    if (response.code != 200) {
      errorHandler.handleResponse(response)
      return FetchAdvancedCardRulesError.left()
    }

    // A parse exception becomes a Left and returns the error instead of propagating out of run.
    val body = Either.catch { response.body(GetAdvancedCardsResult::class.java) }
        .getOrElse {
          return FetchAdvancedCardRulesError.left()
        }

    // Each entry is split into its rules and its display settings, so three entries give three
    // pairs, written in response order.
    val cardRules = body.data.map { it.toDomain() to it.display.toDomain() }
    cardRules.forEach { (advancedCardRules, displaySettings) ->
      paymentCardLocalDataSource.updateAdvancedCardData(
          advancedCardRules.cardId,
          displaySettings,
      )
    }
    val allRules = cardRules.map { (advancedCardRules, _) -> advancedCardRules }
    // The repository is updated only after every display write has finished, so observers see the
    // rules after their display data is stored.
    repository.cardRules.update { allRules.some() }

    return allRules.right()
  }
}
