/*
 * Drives ActivityOverviewViewModel on fakes: a response whose body is JSON that Gson parses into
 * whatever class is asked for, an API returning it, a fixed user id and no device contacts. Each
 * test fetches, runs the main looper dry, and turns the resulting state into text lines. Resource
 * strings show as their resource names plus their arguments, so the checks hold whatever the
 * wording. The default time zone is moved to Auckland while a test runs and restored afterwards,
 * so the dates prove they are shown in UTC.
 */
package com.welnemex.zelle.ui.activity

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import arrow.core.Either
import com.google.gson.Gson
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.testing.fake
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.network.ZelleActivityApi
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import com.welnemex.zelle.ui.R
import java.util.TimeZone
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Runs server activity through the activity list and reads each row as the user sees it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityOverviewStatesTest {

    /**
     * Maps each R.string id to its field name by reflection; getValue throws on an id that is not
     * a string in this R.
     */
    private val names = R.string::class.java.fields.associate { it.getInt(null) to it.name }

    /** A row's texts: resources by name with their arguments, so the check holds whatever the wording. */
    private fun Any.text(): String = when (this) {
        is StringProvider.ResourceStringProvider -> names.getValue(resId) + args.joinToString("") { " " + it.text() }
        is StringProvider.LiteralStringProvider -> constant
        else -> toString()
    }

    /**
     * The sender is always Ann Lee and the recipient Bo Ray; for example, enrolled = false makes
     * the pending row's detail zelle_recipient_must_enroll.
     */
    private fun payment(id: String, party: String, status: String, date: String, enrolled: Boolean = true, amount: String = "20.00") =
        """{"party":"$party","payment":{"confirmationId":"$id","amount":"$amount","paymentStatus":"$status","dateTime":"$date",
        "sender":{"firstName":"Ann","lastName":"Lee"},"recipient":{"firstName":"Bo","lastName":"Ray","enrolled":$enrolled}}}"""

    /**
     * With no expiry the template prints null into the JSON, so the field is present but null. The
     * responder is always the phone number that shows as "(555) 123-4567".
     */
    private fun request(id: String, party: String, status: String, date: String, expires: String? = null) =
        """{"party":"$party","request":{"confirmationId":"$id","amount":"5.00","requestStatus":"$status","dateTime":"$date",
        "expirationDate":${expires?.let { "\"$it\"" }},"requestor":{"firstName":"Ann","lastName":"Lee"},
        "responder":{"token":{"type":"Phone","value":"+15551234567"}}}}"""

    /**
     * Builds the whole chain from API fake to view model, fetches once, and returns the state as
     * it stands after the main looper has run.
     */
    private fun overview(payments: List<String>, requests: List<String>, code: Int = 200): ActivityOverviewModelState {
        // Both lists are always present in the body, even when empty.
        val body = """{"payments":[${payments.joinToString()}],"requests":[${requests.joinToString()}]}"""
        // getCode answers the given code (500 for the failure case), and body parses the JSON into
        // the class passed as its first argument.
        val response = fake<WelnemexResponse>("getCode" to { _ -> code }, "body" to { a -> Gson().fromJson(body, a[0] as Class<*>) })
        // The deferred is already complete, so awaiting it returns at once.
        val api = fake<ZelleActivityApi>("getUserActivity" to { _ -> CompletableDeferred(response) })
        val userIds = fake<UserIdStorage>("getUserId" to { _ -> UserId("z1") })
        val contacts = fake<DeviceContactStorage>("getContacts" to { _ -> Either.Right(emptyList<Any>()) })
        // Unconfined on both sides runs the fetch inline on the calling thread.
        val dispatchers = object : DispatcherProvider { override val io = Dispatchers.Unconfined; override val ui = Dispatchers.Unconfined }
        val viewModel = ActivityOverviewViewModel(dispatchers, GetActivityUseCase(ZelleActivityService(api, FallbackErrorHandler()), userIds),
            GetDeviceContactsUseCase(contacts), NavigationLiveEvent())
        viewModel.fetchActivity()
        // Idling runs anything the fetch posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the view state is of any other type.
        return viewModel.viewState.value as ActivityOverviewModelState
    }

    // Dates show in UTC whatever the device's zone: 23:30 UTC on Feb 10 is already Feb 11 here.
    private val deviceZone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland")) }

    /**
     * Puts back the zone captured when the field was initialised.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    /** The selected tab, then each row (name | detail | status | amount) of its pending and past lists. */
    private fun ActivityOverviewModelState.shown(): List<String> = activityOverview.run {
        // A null list gives no rows; each row joins name, detail, status and amount with " | ".
        fun List<ActivityItem>?.rows() = orEmpty().map { listOf(it.primary, it.secondary, it.status, it.amount).joinToString(" | ") { p -> p.text() } }
        // The first line names the selected tab; "past" separates the pending rows from the past
        // ones.
        listOf("$tab pending") + pendingActivity.rows() + "past" + pastActivity.rows()
    }

    /**
     * The five payments are given out of order.
     */
    @Test
    fun paymentsSplitIntoPendingAndPastNewestFirstWithTheirStatusAndAmount() {
        // p1 and p2 are pending; p3 to p5 are finished, with p3 received rather than sent.
        val state = overview(
            listOf(
                payment("p1", "Sender", "Pending", "2021-03-01T10:00:00Z", enrolled = false),
                payment("p3", "Receiver", "Success", "2021-02-10T23:30:00Z", amount = "12.50"),
                payment("p2", "Sender", "Pending", "2021-03-04T10:00:00Z"),
                payment("p4", "Sender", "Canceled", "2021-01-05T10:00:00Z"),
                payment("p5", "Sender", "Reversed", "2020-12-24T10:00:00Z"),
            ),
            emptyList(),
        )
        // Pending p2 (Mar 4) comes before p1 (Mar 1). p3 at 23:30 UTC shows Feb 10 although it is
        // already Feb 11 in Auckland. The received payment's amount takes the plus form, and
        // Reversed shows as status unknown.
        assertEquals(listOf(
            "PAYMENTS pending",
            "Bo Ray | zelle_payment_in_progress | zelle_payment_sent | zelle_dollar_arg 20.00",
            "Bo Ray | zelle_recipient_must_enroll | zelle_payment_sent | zelle_dollar_arg 20.00",
            "past",
            "Ann Lee | Feb 10 | zelle_payment_received | zelle_plus_dollar_and_cents_arg 12.50",
            "Bo Ray | Jan 5 | zelle_payment_canceled | zelle_dollar_arg 20.00",
            "Bo Ray | Dec 24 | zelle_payment_status_unknown | zelle_dollar_arg 20.00",
        ), state.shown())
    }

    @Test
    fun requestsOnlyOpenTheRequestsTabAndShowWhoMustAct() {
        // Only requests are given, so the requests tab opens.
        val state = overview(
            emptyList(),
            listOf(
                request("r1", "Requestor", "Pending", "2021-03-01T10:00:00Z", expires = "2021-03-20T00:00:00Z"),
                request("r2", "Responder", "Pending", "2021-03-02T10:00:00Z"),
                request("r3", "Requestor", "Rejected", "2021-02-01T10:00:00Z"),
                request("r4", "Requestor", "Success", "2021-01-01T10:00:00Z"),
            ),
        )
        // r2 leads the pending list because it is newer, and it asks this user to respond. r1
        // shows its expiry instead of a date, Rejected reads as declined, and a paid request reads
        // as received.
        assertEquals(listOf(
            "REQUESTS pending",
            "Ann Lee | Mar 2 | zelle_respond_to_request | zelle_dollar_arg 5.00",
            "(555) 123-4567 | zelle_expiration_date_arg Mar 20 | zelle_request_sent | zelle_dollar_arg 5.00",
            "past",
            "(555) 123-4567 | Feb 1 | zelle_request_declined | zelle_dollar_arg 5.00",
            "(555) 123-4567 | Jan 1 | zelle_payment_received | zelle_plus_dollar_and_cents_arg 5.00",
        ), state.shown())

        // Requests alone waiting also open their tab; more than three pending start the list limited.
        val pastPayment = listOf(payment("p", "Sender", "Success", "2021-01-01T10:00:00Z"))
        // Each case adds one past payment to n pending requests, dated March 1 to n, so the
        // pending requests alone must open the requests tab.
        val opened = listOf(3, 4).map { n ->
            val pending = List(n) { request("q$it", "Responder", "Pending", "2021-03-0${it + 1}T10:00:00Z") }
            overview(pastPayment, pending).let { it.selectedTab to it.activityOverview.limitPending }
        }
        // Three pending requests leave the list unlimited; a fourth makes it start limited.
        assertEquals(listOf(Tab.REQUESTS to false, Tab.REQUESTS to true), opened)
        // A failed load stops loading and offers a retry.
        val failed = overview(emptyList(), emptyList(), code = 500)
        // A 500 leaves the state not loading and holding a dialog.
        assertEquals(false to true, failed.isLoading to (failed.dialogState != null))
        // Its dialog shows both its buttons: Retry and Cancel.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // showNow commits at once, so the dialog's views exist before render is called.
        val dialog = ViewStateConfirmationDialogFragment().withCallbacksOnActivity().also { it.showNow(host.supportFragmentManager, "error") }
        dialog.render(failed.dialogState!!)
        val buttons = dialog.views.run { listOf(positiveButton, negativeButton, topButton, middleButton, bottomButton) }
        // Of the five button slots, only the shown ones count, taken in slot order: positive, then
        // negative.
        assertEquals(listOf("Retry", "Cancel"), buttons.filter { it.isShown }.map { it.text.toString() })
    }
}
