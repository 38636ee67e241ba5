/*
 * Covers user alert channels, legacy account alerts, check images of deposits and transactions,
 * deposit sync, deposit accounts and message HTML images for the seeded user. It wires the app's
 * services, view models and views to a server from StandInServer. Robolectric in native graphics
 * mode lets Glide and BitmapFactory decode real images, so tests check bitmap sizes and pixel
 * shades as well as parsed responses. Tests that load through views or image factories first set
 * ApiServiceVariables.welnemexUrl to the server URL. The session's client and tokens carry the
 * signed-in user's credentials, and await holds each test until the asynchronous state it checks
 * has settled.
 */
package com.welnemex.android.alertconfig

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import arrow.core.Either
import arrow.core.firstOrNone
import com.bumptech.glide.Glide
import com.welnemex.android.account.testAccount
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.widget.HtmlView
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositStatus
import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.usecase.FailedToGetDepositAccounts
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.usecase.SyncDeposits
import com.welnemex.android.sync.usecase.SyncResult
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.ProviderImageId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModel
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.images.Side
import com.welnemex.android.transaction.presentation.images.urlQueryParams
import com.welnemex.android.transaction.testTransaction
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase
import com.welnemex.android.transaction.usecase.TransactionService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.grip.theme.InstitutionThemes
import com.welnemex.grip.util.AppDispatcherProvider
import com.welnemex.grip.util.RxSchedulerProvider
import io.reactivex.Flowable
import kotlinx.coroutines.flow.flowOf
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.concurrent.Executors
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit

/** Alert settings and deposit check images of the seeded user jordan, through the app's services and views on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StandInAlertsAndDepositsTest {

    /**
     * Started as the instance is built and stopped after each test by stop.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    /**
     * The signed-in user's id as a string, wrapped in UserId where a typed id is needed.
     */
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * Answers the current-user lookups with the session's user.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan })
    private val dispatchers = AppDispatcherProvider()

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun userAlertChannelsChangeWhereTheUserMayChangeThem() = runBlocking {
        // The alert API built straight on the session's client, which sends the signed-in user's
        // requests.
        val alertApi = Retrofit.Builder().baseUrl(url).client(session.client).build().create(AlertConfigApi::class.java)
        // The repository reads and writes through the network data source and the Retrofit
        // service, with errors routed to the quiet error handler.
        val repository = UserAlertRepository(AvailableUserAlertsNetworkDataSource(AlertConfigRetrofitApiService(alertApi, errors)))
        val me = fake<CurrentUserIdProvider>("readCurrentUserId" to { UserId(jordan) })
        val get = GetUserAlertSingleUseCase(repository, me)
        val update = UpdateUserAlertConfigSingleUseCase(repository, me)
        // Returns an alert's name with its email, push and SMS enabled flags. The cast fails the
        // test when the lookup fails.
        fun channels(alert: String) = runBlocking { (get.getAlert(alert) as GetUserAlertResult.Success).alert }
            .let { it.name to it.alertType.channelSettings.run { listOf(email.enabled, push.enabled, sms.enabled) } }

        // New device sign-in starts with email only.
        assertEquals("New device sign-in" to listOf(true, false, false), channels("NewDeviceSignIn"))
        // Turns push on while keeping email on and SMS off.
        assertEquals(UpdateUserAlertConfigResult.Success, update.updateUserAlertConfig("NewDeviceSignIn", true, true, false))
        // Reading it again shows the change was stored by the server.
        assertEquals("New device sign-in" to listOf(true, true, false), channels("NewDeviceSignIn"))
        // A password change is always sent by email; an alert the user doesn't have is not found.
        assertEquals(UpdateUserAlertConfigResult.Failure, update.updateUserAlertConfig("PasswordChanged", false, true, false))
        // After the refused update the alert still has email on.
        assertEquals("Password changed" to listOf(true, true, false), channels("PasswordChanged"))
        // LowBalance is not one of this user's alerts, so the lookup returns Failure.
        assertEquals(GetUserAlertResult.Failure, get.getAlert("LowBalance"))
    }

    @Test
    fun legacyBalanceAlertsAreAddedChangedAndRemovedOnTheChannelsTheirTypeOffers() {
        val noConversions = object : NetworkConversionProvider {
            override val serializers = emptyList<JsonNodeSerializer<*>>()
            override val deserializers = emptyList<JsonNodeDeserializer<*>>()
        }
        // The Rx AlertConfigurationService over Retrofit. Its user lookup is a fake returning the
        // session's id.
        val service = AlertConfigurationService(fake("requireCurrentUserWelnemexId" to { jordan }), api<AlertApi>(url, noConversions, session.client),
            TaskManager({}, {}, unconfined), errors)
        val checking = AccountId("acct-checking")
        // The account's configured alerts. The cast fails the test on an error result.
        fun alerts() = (service.getAccountAlerts(checking).blockingGet() as GetAccountAlertsResult.Success).alerts
        // Labels of the alert types the account offers.
        fun available() = (service.getAllAlertsForAccount(checking).blockingGet() as GetAllAlertsForAccountResult.Success).available.map { it.label }
        // single() requires the checking account to start with exactly one alert.
        val lowBalance = alerts().single()
        // That alert fires when the balance is below 100, by email only.
        assertEquals(Triple(AlertConfigurationType.ACCOUNT_BALANCE_LOW, 100, setOf(EMAIL)), lowBalance.run { Triple(alertType, value, selectedChannels) })
        // Every type the account offers, the configured one too (its alerts are edited on its channels).
        assertEquals(listOf("Balance below", "Balance above", "Withdrawal over", "Deposit over"), available())

        // The threshold is sent as the string "5000" and comes back as the number 5000.
        val created = (service.createAccountAlert(checking, AlertTypeId("type-balance-high"), setOf(EMAIL, PUSH), "5000").blockingGet() as CreateAccountAlertResult.Success).accountAlert
        // The alert id comes from the server, so it is taken from the result.
        assertEquals(AccountAlert(created.alertId, AlertConfigurationType.ACCOUNT_BALANCE_HIGH, 5000, setOf(EMAIL, PUSH)), created)
        // Deposit alerts are sent by push only.
        assertEquals(CreateAccountAlertResult.Error, service.createAccountAlert(checking, AlertTypeId("type-deposit"), setOf(SMS), "50").blockingGet())

        // Updates the new alert to push only and a threshold of 7500.
        val changed = (service.updateAccountAlert(checking, created.alertId, setOf(PUSH), "7500").blockingGet() as UpdateAccountAlertResult.Success).accountAlert
        // The listing keeps the seeded alert first and shows the updated values for the new one.
        assertEquals(listOf(lowBalance, created.copy(value = 7500, selectedChannels = setOf(PUSH))), alerts())
        assertEquals(DeleteAccountAlertResult.Success, service.deleteAccountAlert(checking, changed.alertId).blockingGet())
        // Deleting the same id a second time is an Error, as it no longer exists.
        assertEquals(DeleteAccountAlertResult.Error, service.deleteAccountAlert(checking, changed.alertId).blockingGet())
        assertEquals(listOf(lowBalance), alerts())
    }

    @Test
    fun aDepositsCheckImagesAreFetchedWithTheUsersTokenAndAMissingOneIsNotShown() {
        // Set before building the view, which loads from the configured base URL with this user
        // agent.
        ApiServiceVariables.welnemexUrl = url
        ApiServiceVariables.userAgent = "grip-test"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Builds a check image view, gives it a URL factory using the session's tokens, and
        // attaches it as the activity's content. It then waits until the progress indicator is
        // hidden, whether or not an image arrived, and returns the inner ImageView.
        fun checkImage(deposit: String, side: Int) = DepositCheckImageView(activity).apply {
            setCallbacks(object : DepositCheckImageView.Callbacks {
                override val authenticatedGlideUrlFactory = AuthenticatedGlideUrlFactory(session.tokens, TimeBasedPasscodeGenerator())
            })
            activity.setContentView(this)
            setImage(side, DepositId(deposit), jordan)
            await { findViewById<View>(R.id.progress).visibility == View.GONE }
        }.findViewById<ImageView>(R.id.deposit_check_image)
        // Treats a pixel as dark when its red channel is below 0x80.
        fun ImageView.dark(x: Int, y: Int) = Color.red((drawable as BitmapDrawable).bitmap.getPixel(x, y)) < 0x80

        val front = checkImage("deposit-1", 0)
        // The front image decodes at 120 by 54 pixels.
        assertEquals(120 to 54, (front.drawable as BitmapDrawable).bitmap.run { width to height })
        // On the front, (99, 26) is dark and (8, 27) light.
        assertEquals(listOf(true, false), listOf(front.dark(99, 26), front.dark(8, 27))) // the amount box
        val back = checkImage("deposit-1", 1)
        // The back reverses both pixels.
        assertEquals(listOf(false, true), listOf(back.dark(99, 26), back.dark(8, 27))) // the endorsement stripe
        // For a deposit the server lacks, no drawable is set after loading ends.
        assertNull(checkImage("deposit-9", 0).drawable)
    }

    /** A picture at [url] as the app's Glide loads it, with the user's token (off the main thread, as Glide's futures want). */
    private fun picture(url: String) = Executors.newSingleThreadExecutor().submit<android.graphics.Bitmap> {
        // createAuthenticatedUrl suspends, so it runs in runBlocking. Glide's future is waited on
        // in the executor thread, and the outer get blocks the test until the bitmap is ready or
        // the load fails with an ExecutionException.
        Glide.with(RuntimeEnvironment.getApplication()).asBitmap()
            .load(runBlocking { AuthenticatedGlideUrlFactory(session.tokens, TimeBasedPasscodeGenerator()).createAuthenticatedUrl(url) }).submit().get()
    }.get()

    @Test
    fun aCheckTransactionsDetailsShowItsClearedCheckAndOneTheServerLacksFailsToLoad() {
        ApiServiceVariables.welnemexUrl = url
        // The institution is parsed from the server's own JSON with the app's institution
        // converters.
        val institution = gsonBuilder(InstitutionApi.serializers, InstitutionApi.deserializers).create().fromJson(StandInServer.state!!.institution, PrimaryInstitution::class.java)
        // The device's copies of three transactions. tx-gone has no record on the server.
        val stored = listOf("tx-1003", "tx-1001", "tx-gone").map { testTransaction(it, 0L, accountId = "acct-checking") } // the device's copies
        // Looks up a stored transaction by the id passed as the first argument, as an Option. No
        // related transactions are returned.
        val transactions = fake<TransactionDao>("observeTransaction" to { a -> Flowable.just(stored.firstOrNone { it.id == a[0] }) },
            "observeDisplayTransactionsByMerchantOrMemoWithoutTransaction" to { Flowable.just(emptyList<Transaction>()) })
        val details = ObserveTransactionDetailsStateUseCase(transactions, fake("observeAccounts" to { flowOf(listOf(testAccount("acct-checking"))) }),
            ObservePrimaryInstitutionUseCase(fake("observePrimaryInstitution" to { flowOf(institution) })),
            fake("observeConversationsAbilities" to { Flowable.just(ConversationsAbilities(false, false)) }),
            TransactionService(fake(), { UserId(jordan) }, fake(), fake("observeUserImagesForTransaction" to { Flowable.just(emptyList<UserImage>()) }), quietBus), RxSchedulerProvider())
        // Check images come from the real TransactionApi through a new image cache.
        val factory = TransactionDetailsViewModelFactory(details, GetProviderCheckImagesUseCase(api(url, TransactionApi, session.client), userDao, TransactionImagesCache(), dispatchers),
            EditTransactionUseCase(fake(), fake(), fake(), fake(), fake(), dispatchers))
        // Creates a fresh view model for the transaction and waits until it is shown and image
        // loading has finished. It then returns that state.
        fun shown(t: String) = factory.create(TransactionId(t)).create(TransactionDetailsViewModel::class.java).viewState
            .apply { await { value.displayTransaction != null && !value.isLoadingImages } }.value

        // The check image URL the transaction's provider image is expected to carry.
        val check = "${url}users/$jordan/accounts/acct-checking/check-image/tx-1003"
        // tx-1003 has one provider image at that URL, with the values 120.00 and "1042".
        assertEquals(listOf(ProviderImage(ProviderImageId("tx-1003"), check, BigDecimal("120.00"), "1042")), shown("tx-1003").providerImages)
        // tx-1001 has no check images, and that is not reported as a failure.
        assertEquals(emptyList<ProviderImage>() to false, shown("tx-1001").run { providerImages to failedToLoadImages })
        // The server has no record of tx-gone, so its image fetch fails.
        assertEquals(true, shown("tx-gone").failedToLoadImages)
        // Each side of the check, as the images screen asks for it: the amount box on the front, the endorsement on the back.
        fun android.graphics.Bitmap.dark(x: Int, y: Int) = Color.red(getPixel(x, y)) < 0x80
        // Fetches each side by appending that side's query parameters to the check URL.
        val (front, back) = listOf(Side.FRONT, Side.BACK).map { picture(check + it.urlQueryParams()) }
        // Both sides decode at 160 by 72 pixels.
        assertEquals(listOf(160 to 72, 160 to 72), listOf(front, back).map { it.width to it.height })
        // Pixel (130, 36) is dark only on the front and (8, 36) only on the back.
        assertEquals(listOf(true, false, false, true), listOf(front.dark(130, 36), front.dark(8, 36), back.dark(130, 36), back.dark(8, 36)))
    }

    /** A check whose images failed to load (the server lacked it) loads on retry once the server has it, and the failure clears. */
    @Test
    fun aRetryThatLoadsTheCheckImagesClearsTheFailure() {
        ApiServiceVariables.welnemexUrl = url
        val institution = gsonBuilder(InstitutionApi.serializers, InstitutionApi.deserializers).create().fromJson(StandInServer.state!!.institution, PrimaryInstitution::class.java)
        // A transaction the server lacks when the screen first loads.
        val late = testTransaction("tx-late", 0L, accountId = "acct-checking")
        // Every observed id resolves to the late transaction.
        val details = ObserveTransactionDetailsStateUseCase(fake<TransactionDao>("observeTransaction" to { Flowable.just(listOf(late).firstOrNone()) },
            "observeDisplayTransactionsByMerchantOrMemoWithoutTransaction" to { Flowable.just(emptyList<Transaction>()) }),
            fake("observeAccounts" to { flowOf(listOf(testAccount("acct-checking"))) }), ObservePrimaryInstitutionUseCase(fake("observePrimaryInstitution" to { flowOf(institution) })),
            fake("observeConversationsAbilities" to { Flowable.just(ConversationsAbilities(false, false)) }),
            TransactionService(fake(), { UserId(jordan) }, fake(), fake("observeUserImagesForTransaction" to { Flowable.just(emptyList<UserImage>()) }), quietBus), RxSchedulerProvider())
        val viewModel = TransactionDetailsViewModelFactory(details, GetProviderCheckImagesUseCase(api(url, TransactionApi, session.client), userDao, TransactionImagesCache(), dispatchers),
            EditTransactionUseCase(fake(), fake(), fake(), fake(), fake(), dispatchers)).create(late.id).create(TransactionDetailsViewModel::class.java)
        await { viewModel.viewState.value.run { displayTransaction != null && !isLoadingImages } }
        // The first fetch fails, as the server has no such transaction yet.
        assertEquals(true, viewModel.viewState.value.failedToLoadImages)
        // Adds a deep copy of tx-1003 renamed tx-late, holding the state's lock while the server
        // keeps running. The copy leaves tx-1003's own record unchanged.
        StandInServer.state!!.let { state -> synchronized(state) { state.collection(jordan, "transactions").add(state.find(jordan, "transactions", "tx-1003")!!.deepCopy().apply { addProperty("id", "tx-late") }) } }
        // The retry asks the server again for the transaction's check images.
        viewModel.onRetryImagesFetch()
        await { !viewModel.viewState.value.isLoadingImages }
        // The images now belong to tx-late, and the earlier failure is cleared.
        assertEquals(listOf("tx-late") to false, viewModel.viewState.value.run { providerImages.map { it.id.id } to failedToLoadImages })
    }

    @Test
    fun depositsSyncToTheDeviceAndTheDepositAccountsAreListedForTheSignedInUserOnly() = runBlocking {
        ApiServiceVariables.welnemexUrl = url
        val stored = mutableListOf<Deposit>()
        // The sync callback throws IllegalStateException if the task executor ever invokes it,
        // which would fail the test.
        val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), quietBus, fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            { error("no sync") }, fake(), fake(), fake(), userDao, fake(), errors)
        // Synced deposits are collected in stored. getEtag returns null, so the store has no etag
        // to offer.
        val sync = SyncDeposits(api<SyncApi>(url, SyncApi, session.client), tasks, userDao, fake("setDeposits" to { a -> stored += a[0] as List<Deposit>; Unit }),
            fake("getEtag" to { null }), fake("depositsUpdated" to { Unit }), quietBus, errors)
        assertEquals(SyncResult.Success, sync.run())
        // One accepted deposit of 250.00 is saved.
        assertEquals(listOf(Triple("deposit-1", DepositStatus.ACCEPTED, BigDecimal("250.00"))), stored.map { Triple(it.id.id, it.status, it.amount) })

        // Lists deposit accounts with the current-user lookup answering the given id.
        fun depositAccounts(user: String) = runBlocking {
            GetDepositAccountsUseCase(api(url, DepositAccountApi, session.client), fake("requireCurrentUserWelnemexId" to { user }), errors, dispatchers).run(Unit)
        }
        // Fails with a ClassCastException if the result is a Left.
        val info = (depositAccounts(jordan) as Either.Right).value
        // Checking is enrolled and approved.
        assertEquals(listOf(AccountId("acct-checking") to DepositAccountStatus.APPROVED), info.accounts.map { it.accountId to it.status })
        // Savings is only enrollable.
        assertEquals(listOf(AccountId("acct-savings")), info.enrollableAccountIds)
        assertEquals(Either.Left(FailedToGetDepositAccounts), depositAccounts("user-sam")) // another user's are refused
    }

    @Test
    fun aMessagesHtmlImagesLoadWithTheUsersTokenAndOneItDoesNotNameIsNotFound() = runBlocking {
        val messages = mutableListOf<Message>()
        val store = fake<com.welnemex.android.message.persistence.MessageLocalDataSource>("setMessages" to { a -> messages += a[0] as List<Message>; Unit })
        // Syncs messages from the server into the collecting store.
        assertEquals(SyncMessagesUseCase.Result.Success, SyncMessagesUseCase(api(url, MessageApi, session.client), errors, store, userDao).run())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The HTML view gets the server URL, the session's client and a dark-mode detector fixed
        // to the first theme with dark mode off.
        val html = HtmlView(activity).apply {
            initialize(url, session.client, DarkModeDetector(activity, fake("getTheme" to { InstitutionThemes.allThemes.first() }), fake("isDarkModeEnabled" to { false })))
            // single() requires exactly one synced message.
            setHtml(messages.single().messageHtml)
        }
        val web = html.getChildAt(0) as WebView
        // Reads the first src attribute from the HTML the WebView was given. !! fails if there is
        // none.
        val src = Regex("src=\"([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        // The image is addressed under the message's image path on the server.
        assertEquals("${url}node/messages/image/message-1/welcome.png", src)
        // Asks the view's WebViewClient to intercept a request for the given URL, as the WebView
        // would when it meets the image. !! requires a response every time.
        fun load(src: String) = shadowOf(web).webViewClient.shouldInterceptRequest(web, fake<WebResourceRequest>("getUrl" to { Uri.parse(src) }))!!
        val banner = load(src).run { mimeType to android.graphics.BitmapFactory.decodeStream(data).run { width to height } }
        // The named image comes back as a 120 by 40 PNG.
        assertEquals("image/png" to (120 to 40), banner)
        // For an image name the message doesn't use, the response still exists but its data
        // doesn't decode to a bitmap.
        assertNull(android.graphics.BitmapFactory.decodeStream(load(src.replace("welcome", "other")).data))
    }

}
