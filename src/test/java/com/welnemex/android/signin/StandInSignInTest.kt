package com.welnemex.android.signin

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in of the seeded user against the stand-in server, through the app's SignInService and SyncApi. */
class StandInSignInTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val syncApi = api<SyncApi>(url, SyncApi, session.client)

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun theSeededUserSignsInWithItsPasswordAndSyncsItsAccounts() = runBlocking {
        // The institution the app is built for (InstitutionModule's build-level id), read as the welcome step reads it.
        val institution = syncApi.getPrimaryInstitution("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", null).await()
            .body(PrimaryInstitutionResult::class.java).institution

        assertEquals(SignInResult.BadCredentials, session.signIn(password = "Sunny-Day-41", institutionId = institution.id.id))
        assertEquals(SignInResult.Success, session.signIn(institutionId = institution.id.id))
        val (userId, _, primaryInstitutionId) = session.processor.processed.single()
        assertEquals(institution.id, primaryInstitutionId)

        // The first sync's accounts step, carrying the token the sign-in answer gave.
        val accounts = syncApi.getAccounts(userId as String, null).await().body(AccountResultsVo::class.java).accounts
        val seeded = StandInServer.state!!.collection(userId, "accounts").map { it.asJsonObject.get("name").asString }
        assertEquals(seeded, accounts.map { it.name })
        assertTrue(accounts.none { it.type == AccountType.UNKNOWN })
    }
}
