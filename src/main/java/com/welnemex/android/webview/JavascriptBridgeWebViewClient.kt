package com.welnemex.android.webview

/**
 * Type strings matched against messages sent across the JavaScript bridge.
 */
private const val SYNC_MESSAGE_TYPE = "request-sync"

private const val CLOSE_MESSAGE_TYPE = "request-close"

private const val CLOSE_FORM_MESSAGE_TYPE = "close-form"

private const val CLICK_LINK_MESSAGE_TYPE = "click-link"
