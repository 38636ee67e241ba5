/*
 * Stores one local user's EULA state. The EULA id and issue date go into user-scoped shared
 * preferences, and the EULA text goes into a per-user file under the app's files directory.
 * Alongside them it keeps the issue date of the EULA the user last accepted. updateEulaData writes
 * a new EULA, acceptEula marks the stored one as accepted, and both hasUserAcceptedCurrentEula
 * forms compare the two dates. reconcileAcceptance matches that local result against an accepted
 * id supplied by the caller, and clear removes the preferences and both files.
 */
package com.welnemex.android.sharedpreferences

import android.content.Context
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.persistence.EulaManager
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SharedPreferencesEulaManager(
    val context: Context,
    val localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId), EulaManager {

    private val eulaIdEntry: SharedPreferenceEntry<String> = createEntry("eulaManager.eulaId", "")
    private val eulaIssuedDateEntry: SharedPreferenceEntry<Long> = createEntry("eulaManager.eulaDate", 0L)
    /**
     * Holds the issue date of the accepted EULA rather than the time of acceptance, so storing a
     * newer-dated EULA makes an earlier acceptance stale.
     */
    private val lastAcceptedEulaIssueDateEntry: SharedPreferenceEntry<Long> = createEntry("eulaManager.eulaAcceptedDate", 0L)

    /**
     * Both accessors lock on this instance, so reads and writes of the text file from different
     * threads on the same manager run one at a time.
     */
    @get:Synchronized
    @set:Synchronized
    private var eulaText: String
        get() =
            try {
                // A read that throws IOException, for example before any text has been written,
                // yields an empty string instead of failing.
                val file = File(context.filesDir, EulaManager.getEulaTextFileName(localUserId))
                file.readText(Charset.defaultCharset())
            } catch (ex: IOException) {
                ""
            }
        set(text) {
            val file = File(context.filesDir, EulaManager.getEulaTextFileName(localUserId))
            file.writeText(text ?: "", Charset.defaultCharset())
        }

    private var eulaId
        get() = eulaIdEntry.get()
        set(value) = eulaIdEntry.set(value)

    private var eulaIssuedDate
        get() = eulaIssuedDateEntry.get()
        set(value) = eulaIssuedDateEntry.set(value)

    private var lastAcceptedEulaIssueDate
        get() = lastAcceptedEulaIssueDateEntry.get()
        set(value) = lastAcceptedEulaIssueDateEntry.set(value)

    override fun hasUserAcceptedCurrentEula() =
        hasUserAcceptedCurrentEula(lastAcceptedEulaIssueDate, eulaIssuedDate)

    override fun observeHasUserAcceptedCurrentEula(): Flow<Boolean> =
        combine(
            lastAcceptedEulaIssueDateEntry.observeFlow(),
            eulaIssuedDateEntry.observeFlow()
        ) { lastAcceptedEulaDate, eulaDate ->
            hasUserAcceptedCurrentEula(lastAcceptedEulaDate, eulaDate)
        }

    /**
     * A zero accepted date, the preference default, is never accepted. For example, accepted 100
     * with issued 100 gives true, but issued 200 gives false.
     */
    private fun hasUserAcceptedCurrentEula(acceptedDate: Long, issueDate: Long) =
        acceptedDate != 0L && acceptedDate >= issueDate

    /**
     * An id that differs from the stored one is ignored, so accepting an outdated EULA changes
     * nothing.
     */
    override fun acceptEula(eulaId: String) {
        if (eulaId == this.eulaId) {
            lastAcceptedEulaIssueDate = eulaIssuedDate
        }
    }

    /**
     * Branch order matters. An unset id stops first, and a persisted id that matches while the
     * local state is not accepted is adopted through acceptEula. If the local state is accepted
     * but the persisted id differs, the caller is told to persist the acceptance.
     */
    override fun reconcileAcceptance(persistedUserAcceptedEulaId: String?): EulaAcceptanceState {
        val acceptedServerSide = hasUserAcceptedCurrentEula()
        return when {
            eulaId.isEmpty() -> EulaAcceptanceState.NO_ACTION_NEEDED
            acceptedServerSide && persistedUserAcceptedEulaId != eulaId ->
                EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED
            !acceptedServerSide && persistedUserAcceptedEulaId == eulaId -> {
                acceptEula(persistedUserAcceptedEulaId)
                EulaAcceptanceState.NO_ACTION_NEEDED
            }
            !acceptedServerSide -> EulaAcceptanceState.USER_NEEDS_TO_ACCEPT
            else -> EulaAcceptanceState.NO_ACTION_NEEDED
        }
    }

    override fun updateEulaData(eulaVo: InstitutionEulaVo?) {
        // Without a EULA there is nothing to store.
        if (eulaVo == null) return
        // Writes go text, id, date. Any exception is swallowed, so values written before the
        // failure stay in place.
        try {
            eulaText = eulaVo.text
            eulaId = eulaVo.eulaId
            eulaIssuedDate = eulaVo.date
        } catch (ex: Exception) {
            // Failures while saving the EULA data are ignored.
        }
    }

    override fun clear() {
        // Clears every key in the inherited preferences object, not only the three entries here.
        preferences.edit().clear().apply()
        context.deleteFile(EulaManager.INSTITUTION_EULA_FILENAME)
        context.deleteFile(EulaManager.getEulaTextFileName(localUserId))
    }

    override fun currentEula(): InstitutionEulaVo {
        val text = eulaText
        val id = eulaId
        val date = eulaIssuedDate
        // A missing or unreadable text file yields an empty text here.
        return InstitutionEulaVo(id, text, date)
    }
}
