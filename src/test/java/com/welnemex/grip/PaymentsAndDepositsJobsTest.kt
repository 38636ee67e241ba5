package com.welnemex.grip

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Transfers, bill pay and remote deposit jobs in the running app against the stand-in server, each started from
 * MainActivity after signing in through the real screens (see [SignedInAppTest]).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsAndDepositsJobsTest : SignedInAppTest() {

    /** #22.1: the deposits screen opens and lists the seeded $250.00 deposit. */
    @Test
    fun depositsScreenListsDeposits() {
        val main = signedInMain()
        main.showDeposit()
        await("deposit listed") { screenTexts(main).takeIf { "$250.00" in it } }
    }

    /** #22.5: "Make a payment" opens the payment form. */
    @Test
    fun payABill() {
        val main = signedInMain()
        main.showBillPay()
        await("make a payment") { main.findViewById<View>(R.id.make_a_payment) }.performClick()
        await("payees") { screenTexts(main).takeIf { "Electric" in it } }
        println(dump(main.findViewById(android.R.id.content)))
    }

    private fun screenTexts(main: MainActivity) = texts(main.findViewById(android.R.id.content))

    private fun dump(v: View, indent: String = ""): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val line = "$indent${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${if (v is TextView) " '${v.text}'" else ""}${if (v.isShown) "" else " (hidden)"}\n"
        return line + if (v is ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), "$indent  ") } else ""
    }
}
