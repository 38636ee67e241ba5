package com.welnemex.android.useragreement.persistence

import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** Access to the user's current acceptance of the EULA. */
interface EulaManager {

  /** The EULA that the app will show to the user and is used to check for re-acceptance. */
  fun currentEula(): InstitutionEulaVo?

  /**
   * Real-time updates to the user's current acceptance of [currentEula].
   */
  fun observeHasUserAcceptedCurrentEula(): Flow<Boolean>

  /** Is the latest EULA, if any, accepted by the user? */
  fun hasUserAcceptedCurrentEula(): Boolean

  /**
   * Reconciles [persistedUserAcceptedEulaId] (from the server) with cached on-device preferences
   * and returns the updated [EulaAcceptanceState].
   */
  fun reconcileAcceptance(persistedUserAcceptedEulaId: String?): EulaAcceptanceState

  /** Set the user's current acceptance of [currentEula] to [eulaId]. */
  fun acceptEula(eulaId: String)

  /** Update the [currentEula] and its EULA text. */
  fun updateEulaData(eulaVo: InstitutionEulaVo?)

  /** Evict [currentEula] and user acceptance. */
  fun clear()

  /**
   * Keeps the EULA text file name and its per-user prefix in one place.
   */
  companion object {
    /**
     * The eula text file name is prefixed with the local user's id in [getEulaTextFileName].
     */
    val INSTITUTION_EULA_FILENAME: String = "eula.txt"

    // Prefixing the local user id gives each local user a separate file name; for id u the name is
    // "u.eula.txt".
    fun getEulaTextFileName(localUserId: UUID): String {
      return "${localUserId}.${INSTITUTION_EULA_FILENAME}"
    }
  }
}
