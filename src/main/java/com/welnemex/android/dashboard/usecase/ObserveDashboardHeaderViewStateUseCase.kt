/*
 * Builds the dashboard header state as a flow by combining four streams: accounts state chosen by
 * the user's dashboard configuration, the current user, the primary institution and sync statuses.
 * The user and sync streams are reactive publishers turned into flows. Each new value from any
 * source rebuilds the whole header from the latest values of all four.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class ObserveDashboardHeaderViewStateUseCase(
  private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
  val observeAccountsViewStateUseCase: ObserveAccountsViewStateUseCase,
  private val userDao: UserDao,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val syncStatusModel: SyncStatusModel
) {

  /**
   * combine emits nothing until every source has emitted once, and filterNotNull holds the header
   * back while there is no primary institution.
   */
  fun observe(): Flow<DashboardHeaderViewState> =
    combine(
      observeUserDashboardConfigurationUseCase.observe().distinctUntilChanged().flatMapLatest {
        // flatMapLatest cancels the previous accounts observation when a different configuration
        // arrives; distinctUntilChanged keeps an equal configuration from restarting it.
        userDashboardConfiguration ->
        observeAccountsViewStateUseCase.observe(userDashboardConfiguration).map {
          // The configuration is paired here but dropped when destructured below.
          Pair(
            it,
            userDashboardConfiguration
          )
        }
      },
      userDao.observeRequiredCurrentUser().asFlow(),
      observePrimaryInstitutionUseCase.observe().filterNotNull(),
      syncStatusModel.observeSyncStatuses().asFlow().distinctUntilChanged()
    ) { (dashboardState, _), user: UserVo, institution, syncStatuses ->

      val canAddInstitution =
        InstitutionConnectionUtil.hasAddConnectionOptions(
          institution.abilities,
          institution.institutionLinks
        )
      val showSwitchUser = institution.abilities.switchUserEnabled
      val requiresUserProfile = institution.abilities.requiresUserProfile

      DashboardHeaderViewState(
        dashboardState,
        canAddInstitution,
        showSwitchUser,
        user,
        syncStatuses,
        requiresUserProfile
      )
    }
}
