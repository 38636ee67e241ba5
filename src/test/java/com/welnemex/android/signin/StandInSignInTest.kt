package com.welnemex.android.signin

import arrow.core.None
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DateUtil
import com.welnemex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in of the seeded user against the stand-in server, through the app's SignInService and SyncApi. */
class StandInSignInTest {

    /** Keeps the JWT that the app's AuthenticationInterceptor takes from responses and sends on. */
    private class StoredTokens : TokenLocalDataSource {
        var jwt: String? = null
        override suspend fun jwt() = jwt
        override suspend fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? = null
        override suspend fun updateJwt(jwt: String?, requestTimestamp: Long) { this.jwt = jwt }
        override suspend fun updateHighPriorityJwt(jwt: String?, timestamp: Long) { this.jwt = jwt }
        override suspend fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?) = Unit
        override suspend fun deleteJwt() { jwt = null }
    }

    private val clock = object : DateUtil.CurrentTimeProvider {
        override fun currentDate() = 0L
        override fun currentTime() = 0L
        override fun elapsedRealtime() = 0L
    }

    private val url = StandInServer.start()
    private val tokens = StoredTokens()
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { clock }, { "grip-test" }, { "client" }, { "secret" }))
        .build()
    private val processor = RecordingSuccessProcessor()
    private val noUserOnDevice = object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None }
    private val service = SignInService.newInstance(api(url, SignInApi, client), tokens, noUserOnDevice, TaskManager({}, {}, unconfined), processor)
    private val syncApi = api<SyncApi>(url, SyncApi, client)

    @After
    fun stop() = StandInServer.stop()

    private fun signIn(institutionId: String, password: String) =
        service.signIn(LoginNetworkRequest(institutionId, "jordan", password, "device-1", noDeviceInfo, null)).blockingGet()

    @Test
    fun theSeededUserSignsInWithItsPasswordAndSyncsItsAccounts() = runBlocking {
        // The institution the app is built for (InstitutionModule's build-level id), read as the welcome step reads it.
        val institution = syncApi.getPrimaryInstitution("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", null).await()
            .body(PrimaryInstitutionResult::class.java).institution

        assertEquals(SignInResult.BadCredentials, signIn(institution.id.id, "Sunny-Day-41"))
        assertEquals(SignInResult.Success, signIn(institution.id.id, "Sunny-Day-42"))
        val (userId, _, primaryInstitutionId) = processor.processed.single()
        assertEquals(institution.id, primaryInstitutionId)

        // The first sync's accounts step, carrying the token the sign-in answer gave.
        val accounts = syncApi.getAccounts(userId as String, null).await().body(AccountResultsVo::class.java).accounts
        val seeded = StandInServer.state!!.collection(userId, "accounts").map { it.asJsonObject.get("name").asString }
        assertEquals(seeded, accounts.map { it.name })
        assertTrue(accounts.none { it.type == AccountType.UNKNOWN })
    }
}
