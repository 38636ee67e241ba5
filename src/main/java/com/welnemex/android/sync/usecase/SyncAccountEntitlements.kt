/*
 * Pulls the current user's account entitlements from the sync API and mirrors them locally. A
 * non-200 response is passed to the default error handler and turned into a failed SyncResult.
 * Otherwise the body is parsed inside Either.catch, so a parse exception stays a value rather than
 * escaping, and the parsed results go to processAndSucceed. In that step the entitlements are
 * reconciled in the DAO. Each institution link is then mapped to the accounts it belongs to, and
 * that map is stored.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountEntitlementsResultsVo
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.persistence.UserDao

class SyncAccountEntitlements(
  private val api: SyncApi,
  private val userDao: UserDao,
  private val accountEntitlementsDao: AccountEntitlementsDao,
  private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

  suspend fun run(): SyncResult {
    val welnemexId = userDao.requireCurrentUserWelnemexId()
    val welnemexResponse = api.getAccountEntitlements(welnemexId).await()
    // Only 200 is treated as success here; every other code, including other 2xx codes, takes the
    // failure path.
    if (welnemexResponse.code != 200) {
      defaultApiErrorHandler.handleResponse(welnemexResponse)
      return welnemexResponse.toFailedSync()
    }
    return Either.catch { welnemexResponse.body(AccountEntitlementsResultsVo::class.java) }
      .processAndSucceed { results ->
        accountEntitlementsDao.reconcileEntitlements(results.entitlements.map { it.toAccountEntitlements() })
        // This inverts entitlement → links into link → account IDs. For example, A with links [L1,
        // L2] and B with [L1] gives {L1: [A, B], L2: [A]}.
        val linksToAccountIds: MutableMap<InstitutionLink, MutableList<AccountId>> =
          mutableMapOf()
        results.entitlements.forEach { entitlement ->
          entitlement.links.forEach { institutionLink ->
            linksToAccountIds.getOrPut(institutionLink) { mutableListOf() }
              .add(entitlement.accountId)
          }
        }
        // The whole map is passed in one call, so a link that appears in no entitlement is simply
        // absent from it.
        institutionLinkLocalDataSource.setAccountInstitutionLinks(links = linksToAccountIds)
      }
  }
}
