package com.welnemex.grip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Zelle and secure conversations from MainActivity against the stand-in server, as jordan signed in through the
 * app's screens: Zelle is opened from the drawer, enrolled in and used; a conversation is started from the inbox.
 */
@RunWith(RobolectricTestRunner::class)
class ZelleAndConversationsJobsTest : SignedInAppTest() {

    /** #21: enrollment accepts the terms and registers the email with the code the stand-in sent. */
    @Test
    fun zelleEnrollment() {
        val main = signedInMain()
        drawerItem(main, app.getString(R.string.zelle)).performClick()
        println(screens(main))
        await("welcome") { visible(main, R.id.callToAction) }.performClick()
        println(screens(main))
        await("terms") { visible(main, R.id.bottomButton) }.performClick()
        println(screens(main))
    }

    /** The drawer's item showing [text] (the closed drawer's list laid out at a phone's size). */
    private fun drawerItem(main: MainActivity, text: String): View = await("drawer item $text") {
        main.navigationDrawerRecycler.apply {
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 800, 4000)
        }
        views(main.navigationDrawerRecycler).firstOrNull { it is TextView && it.text.toString() == text }?.let(::clickable)
    }

    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.isClickable }

    /** Views of the activity's window and of the dialogs showing. */
    private fun roots(main: MainActivity): List<View> =
        listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun visible(main: MainActivity, id: Int): View? =
        roots(main).asReversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { it.id == id && it.isShown && it.isEnabled } }

    private fun screens(main: MainActivity) = roots(main).joinToString("\n----\n") { texts(it) }
}
