/*
 * Combines the primary institution stream with the screenshot preference into one security
 * settings state, re-emitting whenever either source changes. The institution flow is bridged to a
 * Flowable, and the preference stream is converted so that only its newest value is kept when the
 * consumer falls behind.
 */
package com.welnemex.android.settings.usecase.security

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import kotlinx.coroutines.rx2.asFlowable

class ObserveSecurityListViewStateUseCase(
  val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  val securityPreferencesManager: SecurityPreferencesManager,
  schedulers: SchedulerProvider
) : ObservingUseCase<Unit, ObserveSecurityListViewStateUseCase.SecurityState>(schedulers) {

  override fun buildFlowable(input: Unit): Flowable<SecurityState> {
    // combineLatest emits nothing until both sources have emitted once; after that, each new value
    // from either side yields a new SecurityState paired with the latest value of the other.
    return Flowables
      .combineLatest(
        observePrimaryInstitutionUseCase.observe().asFlowable(),
        securityPreferencesManager.observeScreenshotsEnabled().toFlowable(BackpressureStrategy.LATEST)
      ) { primaryInstitution, isScreenshotsEnabled ->
        SecurityState(
          showPasswordManagement = primaryInstitution.abilities.passwordManagement,
          showUsernameManagement = primaryInstitution.abilities.changeUsername,
          isTwoFactorEnabled = primaryInstitution.abilities.twoFactorEnabled,
          screenshotsAllowed = isScreenshotsEnabled
        )
      }
  }

  data class SecurityState(
    val showPasswordManagement: Boolean,
    val showUsernameManagement: Boolean,
    val isTwoFactorEnabled: Boolean,
    val screenshotsAllowed: Boolean
  )
}
