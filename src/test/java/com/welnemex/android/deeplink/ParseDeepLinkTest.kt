/*
 * Checks parseDeepLink on URLs of known shapes. Links into the app come back as a Right DeepLink,
 * a recovery link as a Left SignInDeepLink, and anything unrecognised as null. The optional second
 * argument is the host the link is expected to belong to.
 */
package com.welnemex.android.deeplink

import arrow.core.left
import arrow.core.right
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParseDeepLinkTest {

    private val user = "0b4a3c3e-5d1f-4a8e-9a57-6f1f2d3c4b5a"
    private val account = "9c8b7a6d-5e4f-4321-8765-0a1b2c3d4e5f"
    /**
     * Forty characters, twenty letters followed by twenty hex digits, used as a transaction id.
     */
    private val transaction = "a".repeat(20) + "0123456789ABCDEF0123"

    @Test
    fun appLinksNameTheirScreenAndIds() {
        assertEquals(DeepLink.Account(user, account).right(), parseDeepLink("https://bank.example/users/$user/accounts/$account", "bank.example"))
        assertEquals(
            DeepLink.Transaction(user, account, transaction).right(),
            parseDeepLink("https://bank.example/users/$user/accounts/$account/transactions/$transaction")
        )
        // A launch path carries no ids and opens the dashboard with a null argument.
        assertEquals(DeepLink.Dashboard(null).right(), parseDeepLink("https://bank.example/app/launch"))
    }

    @Test
    fun aRecoveryLinkIsASignInLink() {
        assertEquals(
            SignInDeepLink.AccountRecoveryMagicLink(MagicLinkId("abcdefgh12345678")).left(),
            parseDeepLink("https://bank.example/forgot/abcdefgh12345678")
        )
    }

    @Test
    fun otherHostsAndUnknownPathsAreRefused() {
        assertNull(parseDeepLink("https://elsewhere.example/users/$user/transfers", "bank.example"))
        // A trailing slash after transfers is enough to leave the path unrecognised.
        assertNull(parseDeepLink("https://bank.example/users/$user/transfers/", "bank.example"))
        // xyz is not accepted as a transaction id, so the whole link is refused.
        assertNull(parseDeepLink("https://bank.example/users/$user/accounts/$account/transactions/xyz"))
        assertNull(parseDeepLink("not a url"))
        // The payment-network host is accepted even though it differs from the expected host.
        assertEquals(DeepLink.Zelle(null).right(), parseDeepLink("https://p2p.payhub.example/anything", "bank.example"))
    }
}
