package com.welnemex.grip.account

/**
 * Sealed, so a when over these steps needs no else branch; data subclasses compare by fields, so
 * AddAccount() equals AddAccount(false).
 */
sealed class ConnectionProcess {
    /**
     * Open the link URL.
     */
    data class VisitLink(
        val linkUrl: String
    ): ConnectionProcess()

    /**
     * Open the link URL in a JavaScript bridge WebView with an optional title.
     */
    data class VisitJavascriptBridgeWebViewLink(
        val linkUrl: String,
        val title: String?
    ): ConnectionProcess()

    /**
     * Add an account, optionally skipping the list display.
     */
    data class AddAccount(
        val skipListDisplay: Boolean = false
    ): ConnectionProcess()

    /**
     * Add a user, optionally skipping the list display.
     */
    data class AddUser(
        val skipListDisplay: Boolean = false
    ): ConnectionProcess()

}
