/*
 * Robolectric tests that build real screens, view models and use cases around fake collaborators
 * and drive them inside a minimal host activity. Each test gives named fake calls lambdas that
 * return canned data or record arguments, then hosts the fragment or view model. It then acts
 * through views or view-model calls and polls with await until asynchronous state settles. host()
 * attaches the fragment to HostActivity, whose toolbar, drawer and background callbacks do
 * nothing, and idles the main looper so the first render has run. Native graphics mode makes
 * bitmaps hold real pixels, so tests can check decoded images for size and colour.
 */
package com.welnemex.android

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import arrow.core.Either
import arrow.core.Some
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModel
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase
import com.welnemex.grip.util.RxSchedulerProvider
import com.welnemex.testing.await
import io.reactivex.Flowable
import kotlinx.coroutines.flow.emptyFlow
import androidx.paging.PagedList
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCase
import io.reactivex.processors.PublishProcessor
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationDrawerObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarViewModel
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.presentation.versioninfo.appVersion
import com.welnemex.android.settings.view.CropUserProfilePhotoFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.transaction.model.TransactionImages
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.network.ImageUpload
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory
import com.welnemex.android.transaction.testTransaction
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.view.TransactionCameraFragment
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.grip.R
import com.welnemex.grip.theme.InstitutionThemes
import com.welnemex.grip.theme.default
import com.welnemex.android.common.ui.theme.setTheme
import com.welnemex.grip.util.AppDispatcherProvider
import com.welnemex.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.gson.JsonParser
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.ProviderImageId
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.transaction.usecase.TransactionService
import com.welnemex.android.transaction.view.TransactionImagesFragment
import java.math.BigDecimal
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** Screens whose jobs run through the stand-ins in stubs/, built as the app builds them, in a plain host activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StandInScreensTest {
    /**
     * A getter rather than a stored field, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun versionInfoScreenShowsTheAppVersion() {
        // app.appVersion() supplies the version the screen displays, which the assertion below
        // expects as "1.0 (1)".
        val factory = VersionInfoViewModel.Factory(app.appVersion(), fake(), fake())
        val fragment = host(VersionInfoFragment(factory))
        // The licenses view is a ComposeView, so its texts are not plain View children. Its first
        // child is the Compose root, and casting it to ViewRootForTest reaches the semantics tree.
        val root = fragment.requireView().findViewById<ComposeView>(R.id.compose_licenses_view).getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        // Walks the semantics tree depth-first and gathers each Text entry. A node's Text is a
        // list of annotated strings, so each one is added.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        // The unmerged root keeps each node's own texts instead of folding children into their
        // parents.
        collect(root.semanticsOwner.unmergedRootSemanticsNode)
        // texts.toString() is the failure message, so a mismatch prints everything the screen
        // showed. containsAll ignores order and any other texts.
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.version), "1.0 (1)")))
    }

    @Test
    fun receiptPhotoIsCapturedAndUploadedAsTheTransactionImage() {
        // Grants CAMERA in the shadow application before the fragment is built, so the capture
        // path runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Set by the editTransaction answer to the upload the use case sent; the end of the test
        // decodes it.
        var upload: ImageUpload? = null
        // The editTransaction answer records its seventh argument (index 6), the image upload, and
        // returns a Left error so no reply is needed. readTransaction returns transaction "t", the
        // id the screen is opened with below.
        val useCase = EditTransactionUseCase(
            fake("editTransaction" to { args -> upload = args[6] as ImageUpload?; Either.Left(TransactionNetworkService.Error) }),
            fake("readCurrentUserId" to { UserId("u") }),
            fake("readTransaction" to { Some(testTransaction("t", 0)) }),
            fake("getUserTransactionImages" to { TransactionImages() }),
            fake(), AppDispatcherProvider(),
        )
        val fragment = host(
            TransactionCameraFragment(TransactionCameraViewModelFactory(useCase, app, AppDispatcherProvider())),
            TransactionDestinations.TransactionCamera.Args("t"),
        )
        // Pressing the shutter starts a capture. The test waits for showPreview before reading
        // destinationFile, where the capture writes the photo.
        fragment.views.shutter.performClick()
        await { fragment.viewModel.showPreview.value }
        val photo = decode(fragment.viewModel.destinationFile)
        // The photo taken in this environment is 640 by 480. The same size is checked on the
        // uploaded bytes, showing the image is sent at that size.
        assertEquals(640 to 480, photo.width to photo.height)
        // The attach button must be visible once a preview exists, or the click below would test
        // nothing.
        assertEquals(View.VISIBLE, fragment.views.attach.visibility)

        // Attaching runs the edit use case. The Left answer sets uploadImageError, and by then the
        // upload argument has been recorded.
        fragment.views.attach.performClick()
        await { fragment.viewModel.dialogState.value.uploadImageError != null }
        val sent = decode(upload!!.byteArray)
        assertEquals(640 to 480, sent.width to sent.height)
        // 320 and 240 are half of 640 and 480, so this is the centre pixel of the sent image.
        assertEquals(Color.WHITE, sent.getPixel(320, 240))
    }

    /** Back on the camera screen after its view was let go (another screen over it), the shutter still takes the picture. */
    @Test
    fun receiptPhotoIsCapturedWhenTheCameraScreenShowsAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // editTransaction gets no answer here, since this test stops at the preview and never
        // uploads.
        val useCase = EditTransactionUseCase(fake(), fake("readCurrentUserId" to { UserId("u") }),
            fake("readTransaction" to { Some(testTransaction("t", 0)) }), fake("getUserTransactionImages" to { TransactionImages() }), fake(), AppDispatcherProvider())
        val fragment = host(
            TransactionCameraFragment(TransactionCameraViewModelFactory(useCase, app, AppDispatcherProvider())),
            TransactionDestinations.TransactionCamera.Args("t"),
        )
        // Detaching and reattaching in two commitNow calls destroys and rebuilds the fragment's
        // view while the fragment and its view model stay. This is the return to the screen that
        // the test covers.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        com.welnemex.testing.tap(fragment.views.shutter)
        await { fragment.viewModel.showPreview.value }
        // The size matches the first camera test, so the rebuilt view still reaches the same
        // capture.
        assertEquals(640 to 480, decode(fragment.viewModel.destinationFile).let { it.width to it.height })
    }

    @Test
    fun profilePhotoIsCroppedToASquareAndUploaded() {
        val source = File(app.cacheDir, "photo.png")
        // A 1200 by 800 solid blue picture, written as PNG to the file the crop screen opens.
        val picture = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888)
        Canvas(picture).drawColor(Color.BLUE)
        source.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val destination = File(app.cacheDir, "cropped.png")
        // Set by the updateUserProfilePhoto answer to its second argument, the file handed to the
        // upload.
        var uploaded: File? = null
        // The Left(UserProfileError) answer ends the use case with an error, which sets the
        // dialogState the test waits for.
        val useCase = UpdateUserProfilePhotoUseCase(
            fake("readCurrentUserId" to { UserId("u") }),
            fake("updateUserProfilePhoto" to { args -> uploaded = args[1] as File; Either.Left(UserProfileError) }),
            fake(), AppDispatcherProvider(),
        )
        // The args carry the user id, the source URI to read and the destination URI to write the
        // crop to.
        val fragment = host(
            CropUserProfilePhotoFragment(CropUserProfilePhotoViewModelFactory(useCase, UserProfileUtil(fake(), fake()))),
            SettingsDestinations.CropProfilePhoto.Args("u", Uri.fromFile(source), Uri.fromFile(destination)),
        )
        // The done button starts the crop and upload.
        fragment.requireView().findViewById<View>(R.id.done).performClick()
        await { fragment.viewModel.viewState.value.dialogState != null }
        // The uploaded file is the destination itself, so the crop is written there before the
        // upload call.
        assertEquals(destination, uploaded)
        val cropped = decode(destination)
        assertEquals(512 to 512, cropped.width to cropped.height) // the image's 800px square, capped at the fragment's 512
        // A solid blue source stays blue at the centre after cropping and scaling.
        assertEquals(Color.BLUE, cropped.getPixel(cropped.width / 2, cropped.height / 2))
    }

    @Test
    fun transactionSearchShowsTheTransactionsMatchingEachQuery() {
        // Three transactions with dates 3, 2 and 1. The fake returns them in this list order.
        val stored = listOf(testTransaction("coffee1", 3), testTransaction("tea1", 2), testTransaction("coffee2", 1))
        // searchForLimitedTransactions acts as a prefix search: it keeps stored ids that start
        // with the first argument, skips as many as the fifth argument and takes as many as the
        // sixth. For example "coffee" gives coffee1 and coffee2. The change stream never emits, so
        // nothing reloads on its own.
        val dao = fake<TransactionDao>(
            "observeAccountTransactionContentChanges" to { Flowable.never<Unit>() },
            "searchForLimitedTransactions" to { a -> stored.filter { it.id.id.startsWith(a[0] as String) }.drop(a[4] as Int).take(a[5] as Int) },
        )
        // One account "a" is returned from the one-shot read; the observed stream is empty.
        val accounts = fake<AccountLocalDataSource>("getAccounts" to { listOf(testAccount("a")) }, "observeAccounts" to { emptyFlow<Nothing>() })
        // The factory is wired from the real use cases that the app uses, each over the same fake
        // DAO and account source.
        val factory = TransactionSearchViewModelFactory(
            ObserveTransactionQueryUseCase(accounts, dao, RxSchedulerProvider()),
            ObserveAccountsAndTagsUseCase(ObserveEnabledDisplayAccountsUseCase(ObserveAccountsUseCase(accounts)),
                fake("observeTags" to { emptyFlow<Nothing>() }), fake("observePrimaryInstitution" to { emptyFlow<Nothing>() })),
            BackfillTransactionsUseCase(fake(), GetEnabledDisplayAccountsUseCase(GetAccountsUseCase(accounts)), dao, fake(), fake(),
                DefaultApiErrorHandler(fake()), AppDispatcherProvider()),
            AppDispatcherProvider(),
        )
        // The view model starts with the query "coffee".
        val viewModel = factory.create("coffee", null, null).create(TransactionSearchViewModel::class.java)
        // Null until the first results arrive; otherwise the ids of the shown transactions in
        // order.
        fun shown() = viewModel.viewState.value.transactions?.map { it.displayTransaction.transaction.id.id }
        await { shown() != null }
        assertEquals(listOf("coffee1", "coffee2"), shown())
        // Changing the query reruns the search. Waiting for the exact list, rather than any
        // non-null one, keeps the old coffee results from passing the check.
        viewModel.onQueryTextChanged("tea")
        await { shown() == listOf("tea1") }
    }

    @Test
    fun transactionListPagesTheAccountsTransactionsAndReloadsWhenTheyChange() {
        // 450 transactions t0 to t449, where t0 has date 450 and t449 has date 1.
        var stored = (0 until 450).map { testTransaction("t$it", 450L - it) }
        // Each value pushed here tells the list that the account's transactions changed.
        val changes = PublishProcessor.create<Unit>()
        // readLimitedTransactionsByAccount skips as many rows as its second argument and returns
        // as many as its third, in stored order.
        val dao = fake<TransactionDao>(
            "observeAccountTransactionContentChanges" to { changes },
            "readLimitedTransactionsByAccount" to { a -> stored.drop(a[1] as Int).take(a[2] as Int) },
        )
        var list: PagedList<GroupedTransaction>? = null
        // Each new PagedList the use case emits replaces list, so a reload shows up as a new
        // object.
        ObservePagedTransactionsByAccountUseCase(dao, RxSchedulerProvider()).observe(AccountId("a")) { list = it }
        await { list != null }
        assertEquals(300, list!!.size) // the first load is three pages
        // Row 299 is the last one loaded, so reading it fetches the next page: 300 + 100 = 400
        // rows.
        list!!.loadAround(299)
        await { list!!.size == 400 }
        // The rows come in stored order, t0 to t399.
        assertEquals((0 until 400).map { "t$it" }, list!!.map { it.transaction.id.id })

        // Kept so the wait can tell when a new PagedList has replaced this one; only identity is
        // compared.
        val first = list
        // The same dates with new ids prefixed by "n", so rows from the reloaded list can be told
        // from the old ones.
        stored = stored.map { testTransaction("n" + it.id.id, it.date) }
        changes.onNext(Unit)
        await { list !== first }
        // The new list loads around the last place read: 300 rows centred on 299.
        assertEquals((149 until 449).map { "nt$it" }, list!!.map { it.transaction.id.id })
    }

    @Test
    fun checkImageIsFetchedAndShown() {
        val server = MockWebServer()
        // The reply body is a 60 by 30 solid green PNG held in an okio Buffer.
        val png = Buffer().also { out -> Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            .compress(Bitmap.CompressFormat.PNG, 100, out.outputStream()) }
        // Each render of the screen fetches the selected image again, so every request is answered.
        server.dispatcher = object : Dispatcher() {
            // Reading a Buffer drains it, so each reply gets a clone and repeat fetches still get
            // the full image.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(png.clone())
        }
        ApiServiceVariables.userAgent = "agent" // set by GripApplication at start
        // Reads the institution object from the seed JSON, with the path taken from the test's
        // working directory. It is parsed with the same Gson setup the institution API uses.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject["institution"]
        val institution = gsonBuilder(InstitutionApi.serializers, InstitutionApi.deserializers).create().fromJson(seed, PrimaryInstitution::class.java)
        val id = TransactionId("t")
        val cache = TransactionImagesCache().apply {
            // The cache holds one provider image with id "c", pointing at the mock server's /check
            // path.
            updateImages(id, listOf(ProviderImage(ProviderImageId("c"), server.url("/check").toString(), BigDecimal.TEN, "101")))
        }
        // observeUserImagesForTransaction answers with one empty list, so the user adds no images
        // of their own. The primary institution comes from the seed parsed above.
        val images = ObserveTransactionImagesUseCase(cache,
            TransactionService(fake(), { UserId("u") }, fake(), fake("observeUserImagesForTransaction" to { Flowable.just(emptyList<Nothing>()) }), fake()),
            RequirePrimaryInstitutionUseCase(fake("getPrimaryInstitution" to { institution })))
        // The URL factory is built with the token "jwt" and no time-based passcode configuration;
        // the request check below looks for that token in the Authorization header.
        val fragment = host(
            TransactionImagesFragment(
                TransactionImagesViewModelFactory(AppDispatcherProvider(), EditTransactionUseCase(fake(), fake(), fake(), fake(), fake(), AppDispatcherProvider()), images),
                AuthenticatedGlideUrlFactory(fake("jwt" to { "jwt" }, "timeBasedPasscodeConfiguration" to { null }), TimeBasedPasscodeGenerator()),
            ),
            TransactionDestinations.TransactionImages.Args("t"),
        )
        val photo = fragment.requireView().findViewById<ImageView>(R.id.view_image)
        // Waits until the image view both has a drawable and is visible, so the check below sees
        // the loaded image.
        await { photo.drawable != null && photo.visibility == View.VISIBLE }
        // takeRequest returns the first request the server received.
        val request = server.takeRequest()
        // The screen appends side=front to the image URL. The token and the user agent set above
        // must both reach the server.
        assertEquals(listOf("/check?side=front", "jwt", "agent"), listOf(request.path, request.getHeader("Authorization"), request.getHeader("User-Agent")))
        // (30, 15) is the centre of the 60 by 30 image.
        assertEquals(Color.GREEN, (photo.drawable as BitmapDrawable).bitmap.getPixel(30, 15))
        server.shutdown()
    }

    private fun <F : Fragment> host(fragment: F, args: Parcelable? = null): F {
        // Stores any args under KEY_PARCELABLE_BUNDLE_ARGS before the fragment is added, so they
        // are in place when it is created.
        args?.let { fragment.arguments = bundleOf("KEY_PARCELABLE_BUNDLE_ARGS" to it) }
        // setup() runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its view exists when host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work posted to the main looper during creation before the test acts.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun decode(file: File) = decode(file.readBytes())
    /**
     * BitmapFactory returns null when the bytes are not a decodable image.
     */
    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)


    /**
     * Implements the toolbar, navigation drawer and background image callbacks with no effect, so
     * fragments that call their host do nothing here.
     */
    class HostActivity : AppCompatActivity(), ToolbarCallbacks, NavigationDrawerCallbacks, BackgroundImageCallbacks {
        override val toolbarViewModel = ToolbarViewModel()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the views built during creation use the
            // institution's default theme.
            setTheme(InstitutionThemes.default)
            super.onCreate(savedInstanceState)
        }
        override fun showToolbarElevation() = Unit
        override fun hideToolbarElevation() = Unit
        override fun setToolbarNavigationFocusable(focusable: Boolean) = Unit
        override fun openDevOptions() = Unit
        override fun <T> navigate(navigationObject: NavigationDrawerObject<T>) = Unit
        override fun openNavigationDrawer() = Unit
        override fun closeNavigationDrawer() = Unit
        // The drawer always reports closed.
        override fun isNavigationDrawerOpen() = false
        override fun setNavigationDrawerLocked(locked: Boolean) = Unit
        override fun setHighlightedNavigationDrawerItem(selectedNavigationItem: SelectableNavigationItem?) = Unit
        override fun showBackgroundImage() = Unit
        override fun hideBackgroundImage() = Unit
        override fun showBackgroundImageAsSecondaryPage() = Unit
    }
}
