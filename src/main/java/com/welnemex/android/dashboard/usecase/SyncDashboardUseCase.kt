/*
 * Refreshes the locally stored dashboard cards and user dashboard configuration from the server
 * for the current user. run fetches the configuration and, on a successful response, converts and
 * saves the available cards and then the configuration. When the request returns a code other than
 * 200, or the body cannot be read, saveDefaultCards writes a fallback card set built from the
 * primary institution's abilities, but only when the stored configuration is a default one. Both
 * paths write through the same local data source, and in each path the cards are saved before the
 * configuration that lists them.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Either

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCard.DashboardStandardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize.LARGE
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardCardType.CARD_MANAGEMENT
import com.welnemex.android.dashboard.model.DashboardCardType.MESSAGES
import com.welnemex.android.dashboard.model.DashboardCardType.PAYMENTS
import com.welnemex.android.dashboard.model.DashboardCardType.REMOTE_DEPOSITS
import com.welnemex.android.dashboard.model.DashboardCardType.SUPPORT
import com.welnemex.android.dashboard.model.DashboardCardType.TRANSACTIONS
import com.welnemex.android.dashboard.model.DashboardCardType.TRANSFERS
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.NetworkDashboardCard
import com.welnemex.android.dashboard.network.NetworkDashboardConfigurationResponse
import com.welnemex.android.dashboard.network.toDomain
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.failureReason

import kotlinx.coroutines.flow.first

class SyncDashboardUseCase(
    private val api: DashboardApi,
    private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
    private val userDao: UserDao,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * Success means the server configuration was stored; Failure carries a reason text taken from
     * either the failed response or the exception thrown while reading the body.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        val response = api.getDashboardConfiguration(welnemexId).await()
        // Only status 200 counts as success, so any other code, including other 2xx codes, takes
        // the fallback path.
        if (response.code != 200) {
            // The fallback cards are stored first, then the shared error handler receives the
            // response, and the caller gets the reason.
            saveDefaultCards()
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure(response.failureReason())
        }
        // Reading the body can throw; Either.catch turns that into Left, which stores fallback
        // cards and returns Failure without passing anything to the error handler.
        val dashboardConfigurationResponse =
            when (val either = Either.catch { response.body(NetworkDashboardConfigurationResponse::class.java) }) {
                is Either.Right -> either.value
                is Either.Left -> {
                    saveDefaultCards()
                    return Result.Failure(either.value.failureReason())
                }
            }

        // Each network card is converted on its own, so a card that fails conversion is logged and
        // dropped rather than failing the whole sync: three cards with one malformed give two
        // saved cards.
        val availableDomainCards = dashboardConfigurationResponse.availableCards.mapNotNull { it.toNullableDomain() }
        dashboardCardLocalDataSource.saveAvailableDashboardCards(availableDomainCards)
        // This conversion is not wrapped, so an exception here propagates to the caller after the
        // new cards have already been saved.
        val dashboardConfigurationDomain = dashboardConfigurationResponse.configuration.toDomain()
        dashboardCardLocalDataSource.saveUserDashboardConfiguration(dashboardConfigurationDomain)
        return Result.Success
    }

    /**
     * Builds a fallback dashboard from the primary institution's abilities. first reads only the
     * current stored configuration instead of collecting later updates.
     */
    private suspend fun saveDefaultCards() {
        val config = dashboardCardLocalDataSource.userDashboardConfiguration().first()
        // Only a configuration marked isDefaultConfig is replaced. Any other stored
        // configuration is left as it is.
        if (!config.isDefaultConfig) return
        val abilities = requirePrimaryInstitutionUseCase.run().abilities
        // Either transfer ability is enough to include the transfers card.
        val defaultTransfersEnabled = (abilities.schedulableTransfers || abilities.accountToAccountEnabled)
        val defaultPaymentCardManagementEnabled = abilities.paymentCardManagement
        val defaultPaymentsEnabled = abilities.billPayEnabled
        val defaultDepositsEnabled = abilities.rdcEnabled
        // With no abilities set, this yields the transactions, support and messages cards; with
        // only rdcEnabled set, the deposits card follows them as a fourth.
        val availableDomainCards = defaultCards(
            transfersEnabled = defaultTransfersEnabled,
            paymentsEnabled = defaultPaymentsEnabled,
            paymentCardManagementEnabled = defaultPaymentCardManagementEnabled,
            depositsEnabled = defaultDepositsEnabled
        )
        dashboardCardLocalDataSource.saveAvailableDashboardCards(availableDomainCards)
        // Every default card is listed at LARGE size, in the same order as the card list. copy
        // keeps the other stored fields, including isDefaultConfig, so a later failed sync can
        // replace this configuration again.
        val cardConfig = availableDomainCards.map { DashboardCardConfiguration(it.id, LARGE) }
        val updatedConfig = config.copy(cards = cardConfig)
        dashboardCardLocalDataSource.saveUserDashboardConfiguration(updatedConfig)
    }

    /**
     * The description repeats the title, and LARGE is the only supported size.
     */
    private fun defaultCard(id: String, type: DashboardCardType, title: String): DashboardCard =
            DashboardStandardCard(
                    id = DashboardCardId(id),
                    type = type,
                    title = title,
                    description = title,
                    defaultSize = LARGE,
                    availableSizes = setOf(LARGE)
            )

    /**
     * The first three cards are always present. Each of the other four becomes null through takeIf
     * when its flag is false and is then removed by listOfNotNull, so the result holds three to
     * seven cards in a fixed order.
     */
    private fun defaultCards(transfersEnabled: Boolean, paymentsEnabled: Boolean,
                             paymentCardManagementEnabled: Boolean, depositsEnabled: Boolean) =
        listOfNotNull(
            defaultCard(
                id = "default-transactions-card-id",
                type = TRANSACTIONS,
                title = "Transactions"
            ),
            defaultCard(
                id = "default-support-card-id",
                type = SUPPORT,
                title = "Support"
            ),
            defaultCard(
                id = "default-messages-card-id",
                type = MESSAGES,
                title = "Messages"
            ),
            defaultCard(
                id = "default-transfers-card-id",
                type = TRANSFERS,
                title = "Transfers"
            ).takeIf { transfersEnabled },
            defaultCard(
                id = "default-payments-card-id",
                type = PAYMENTS,
                title = "Payments"
            ).takeIf { paymentsEnabled },
            defaultCard(
                id = "default-cardManagement-card-id",
                type = CARD_MANAGEMENT,
                title = "Manage cards"
            ).takeIf { paymentCardManagementEnabled },
            defaultCard(
                id = "default-deposits-card-id",
                type = REMOTE_DEPOSITS,
                title = "Deposit checks"
            ).takeIf { depositsEnabled }
        )

    /**
     * Converts one card, logging and returning null on any Exception so that mapNotNull in run can
     * skip it.
     */
    private fun NetworkDashboardCard.toNullableDomain(): DashboardCard? {
        return try {
            toDomain()
        } catch (e: Exception) {
            Logs.logException("usecase", e)
            null
        }
    }
}
