package com.welnemex.android.paymentcard.usecase

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.network.NetworkGetCardsResponse
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.network.mappers.toDomain
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.travelnotice.network.mappers.toDomain
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus

class FetchCardsUseCase(
    private val api: PaymentCardApi,
    private val userDao: UserDao,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
    private val bus: GripBus,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
  /**
   * Executes the use case that fetches all cards from the API and saves them locally.
   * This use case is responsible for keeping local data up to date with remote data by
   * synchronizing the payment cards and travel notices.
   *
   * @return Right(FetchCardsSuccess) if cards were successfully fetched and saved, Left(FetchCardsError) otherwise.
   */
  suspend fun run(): Either<FetchCardsError, FetchCardsSuccess> {
    val response = api.getCards(userDao.requireCurrentUserWelnemexId()).await()

    // Any status except 200, including other 2xx codes, is passed to the error handler and fails.
    if (response.code != 200) {
      defaultApiErrorHandler.handleResponse(response)
      return FetchCardsError.left()
    }

    // A body that cannot be parsed fails without reaching the error handler.
    val body = Either.catch { response.body(NetworkGetCardsResponse::class.java) }
        .getOrElse {
          return FetchCardsError.left()
        }

    val cards = body.data.mapNotNull { networkCard -> networkCard.toDomain() }
    // Notices come from every network card, including ones dropped above. Each notice is keyed by
    // the network card id.
    val travelNotices = body.data.mapNotNull { networkCard ->
      networkCard.travelNotice?.toDomain(networkCard.id)
    }

    // Cards are reconciled before notices are saved. If reconciling throws, no notices are saved.
    paymentCardLocalDataSource.reconcileCardsAndValidateDisplayValues(cards)
    travelNoticeLocalDataSource.saveTravelNotices(travelNotices)

    return FetchCardsSuccess.right()
  }
}
