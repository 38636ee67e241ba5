/*
 * Shared short log tag strings kept as compile-time constants, so call sites reuse one spelling
 * per tag.
 */
package com.welnemex.android.utils

/**
 * Common log tags.
 */
object WelnemexLogTags {
  const val BUS = "bus"
  const val CAMERA = "camera"
  const val CONVERSATION = "conversation"
  const val TEMP_SSO = "sso"
  const val DEEP_LINK = "deeplink"
  const val APP_EVENT = "appevent"

  const val DOCUMENTS_ISSUE = "docsissue"
}
