package com.welnemex.grip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings rows, cards, travel notices, alerts, wires, ACH batches and developer options as jordan uses them from
 * MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsCardsAndBusinessJobsTest : SignedInAppTest() {

    /** #24.1, #24.2: the travel notices row opens its screen, which lists both of jordan's cards (the first row read too). */
    @Test
    fun settingsRowOpensTravelNoticesWithEveryCard() {
        val main = signedInMain()
        main.showSettings()
        tapRow(main, app.getString(R.string.travel_notices))
        val shown = await("travel notices") { texts(content(main)).takeIf { "Debit Card" in it && "Rewards Visa" in it } }
        assertTrue(shown, app.getString(R.string.travel_notices) !in shown.lines())
    }

    /** #24.5: a ready wire is approved with jordan's wire PIN. */
    @Test
    fun wireApprovedWithPin() {
        val main = signedInMain()
        main.showWires()
        await("wire list") { viewWithText(content(main), "Flour Supplier Invoice 4471") }.let(::clickable).performClick()
        await("PIN entry") { main.findViewById<EditText>(R.id.pin) }.setText("2468")
        await("approve enabled") { main.findViewById<BodyFooterButtonView>(R.id.approve)?.takeIf { it.isButtonEnabled } }.clickButton()
        await("wire transmitted") { server.collection(jordan.profileId, "wires").firstOrNull { it.asJsonObject.get("status").asString == "Transmitted" } }
            .also { assertEquals("wire-flour", it.asJsonObject.get("wireId").asString) }
    }

    private fun content(main: MainActivity): View = main.findViewById(R.id.fragment_frame)

    /** Taps the settings row named [name] where its item makes it clickable. */
    private fun tapRow(main: MainActivity, name: String) =
        await("$name row") { viewWithText(content(main), name)?.let(::clickable) }.performClick()

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** The nearest view from [view] up that takes taps. */
    private fun clickable(view: View): View =
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
}
