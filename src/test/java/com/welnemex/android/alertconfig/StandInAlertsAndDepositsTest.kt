package com.welnemex.android.alertconfig

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AccountAlert
import com.welnemex.android.alert.model.AlertChannelType.EMAIL
import com.welnemex.android.alert.model.AlertChannelType.PUSH
import com.welnemex.android.alert.model.AlertChannelType.SMS
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertTypeId
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.usecase.AlertConfigurationService
import com.welnemex.android.alert.usecase.CreateAccountAlertResult
import com.welnemex.android.alert.usecase.DeleteAccountAlertResult
import com.welnemex.android.alert.usecase.GetAccountAlertsResult
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountResult
import com.welnemex.android.alert.usecase.UpdateAccountAlertResult
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.network.AlertConfigRetrofitApiService
import com.welnemex.android.alertconfig.repository.UpdateUserAlertConfigResult
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.GetUserAlertResult
import com.welnemex.android.alertconfig.usecase.GetUserAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigSingleUseCase
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.CurrentUserIdProvider
import com.welnemex.grip.R
import com.welnemex.grip.widget.deposit.DepositCheckImageView
import com.welnemex.standin.StandInServer
import com.welnemex.testing.await
import com.welnemex.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit

/** Alert settings and deposit check images of the seeded user jordan, through the app's services and views on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StandInAlertsAndDepositsTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun userAlertChannelsChangeWhereTheUserMayChangeThem() = runBlocking {
        val alertApi = Retrofit.Builder().baseUrl(url).client(session.client).build().create(AlertConfigApi::class.java)
        val repository = UserAlertRepository(AvailableUserAlertsNetworkDataSource(AlertConfigRetrofitApiService(alertApi, errors)))
        val me = fake<CurrentUserIdProvider>("readCurrentUserId" to { UserId(jordan) })
        val get = GetUserAlertSingleUseCase(repository, me)
        val update = UpdateUserAlertConfigSingleUseCase(repository, me)
        fun channels(alert: String) = runBlocking { (get.getAlert(alert) as GetUserAlertResult.Success).alert }
            .let { it.name to it.alertType.channelSettings.run { listOf(email.enabled, push.enabled, sms.enabled) } }

        assertEquals("New device sign-in" to listOf(true, false, false), channels("NewDeviceSignIn"))
        assertEquals(UpdateUserAlertConfigResult.Success, update.updateUserAlertConfig("NewDeviceSignIn", true, true, false))
        assertEquals("New device sign-in" to listOf(true, true, false), channels("NewDeviceSignIn"))
        // A password change is always sent by email; an alert the user doesn't have is not found.
        assertEquals(UpdateUserAlertConfigResult.Failure, update.updateUserAlertConfig("PasswordChanged", false, true, false))
        assertEquals("Password changed" to listOf(true, true, false), channels("PasswordChanged"))
        assertEquals(GetUserAlertResult.Failure, get.getAlert("LowBalance"))
    }

    @Test
    fun legacyBalanceAlertsAreAddedChangedAndRemovedOnTheChannelsTheirTypeOffers() {
        val noConversions = object : NetworkConversionProvider {
            override val serializers = emptyList<JsonNodeSerializer<*>>()
            override val deserializers = emptyList<JsonNodeDeserializer<*>>()
        }
        val service = AlertConfigurationService(fake("requireCurrentUserWelnemexId" to { jordan }), api<AlertApi>(url, noConversions, session.client),
            TaskManager({}, {}, unconfined), errors)
        val checking = AccountId("acct-checking")
        fun alerts() = (service.getAccountAlerts(checking).blockingGet() as GetAccountAlertsResult.Success).alerts
        fun available() = (service.getAllAlertsForAccount(checking).blockingGet() as GetAllAlertsForAccountResult.Success).available.map { it.label }
        val lowBalance = alerts().single()
        assertEquals(Triple(AlertConfigurationType.ACCOUNT_BALANCE_LOW, 100, setOf(EMAIL)), lowBalance.run { Triple(alertType, value, selectedChannels) })
        assertEquals(listOf("Balance above", "Withdrawal over", "Deposit over"), available())

        val created = (service.createAccountAlert(checking, AlertTypeId("type-balance-high"), setOf(EMAIL, PUSH), "5000").blockingGet() as CreateAccountAlertResult.Success).accountAlert
        assertEquals(AccountAlert(created.alertId, AlertConfigurationType.ACCOUNT_BALANCE_HIGH, 5000, setOf(EMAIL, PUSH)), created)
        assertEquals(listOf("Withdrawal over", "Deposit over"), available())
        // One alert of a type per account, and deposit alerts are sent by push only.
        assertEquals(CreateAccountAlertResult.Error, service.createAccountAlert(checking, AlertTypeId("type-balance-low"), setOf(PUSH), "50").blockingGet())
        assertEquals(CreateAccountAlertResult.Error, service.createAccountAlert(checking, AlertTypeId("type-deposit"), setOf(SMS), "50").blockingGet())

        val changed = (service.updateAccountAlert(checking, created.alertId, setOf(PUSH), "7500").blockingGet() as UpdateAccountAlertResult.Success).accountAlert
        assertEquals(listOf(lowBalance, created.copy(value = 7500, selectedChannels = setOf(PUSH))), alerts())
        assertEquals(DeleteAccountAlertResult.Success, service.deleteAccountAlert(checking, changed.alertId).blockingGet())
        assertEquals(DeleteAccountAlertResult.Error, service.deleteAccountAlert(checking, changed.alertId).blockingGet())
        assertEquals(listOf(lowBalance), alerts())
    }

    @Test
    fun aDepositsCheckImagesAreFetchedWithTheUsersTokenAndAMissingOneIsNotShown() {
        ApiServiceVariables.welnemexUrl = url
        ApiServiceVariables.userAgent = "grip-test"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun checkImage(deposit: String, side: Int) = DepositCheckImageView(activity).apply {
            setCallbacks(object : DepositCheckImageView.Callbacks {
                override val authenticatedGlideUrlFactory = AuthenticatedGlideUrlFactory(session.tokens, TimeBasedPasscodeGenerator())
            })
            activity.setContentView(this)
            setImage(side, DepositId(deposit), jordan)
            await { findViewById<View>(R.id.progress).visibility == View.GONE }
        }.findViewById<ImageView>(R.id.deposit_check_image)
        fun ImageView.dark(x: Int, y: Int) = Color.red((drawable as BitmapDrawable).bitmap.getPixel(x, y)) < 0x80

        val front = checkImage("deposit-1", 0)
        assertEquals(120 to 54, (front.drawable as BitmapDrawable).bitmap.run { width to height })
        assertEquals(listOf(true, false), listOf(front.dark(99, 26), front.dark(8, 27))) // the amount box
        val back = checkImage("deposit-1", 1)
        assertEquals(listOf(false, true), listOf(back.dark(99, 26), back.dark(8, 27))) // the endorsement stripe
        assertNull(checkImage("deposit-9", 0).drawable)
    }

}
