/*
 * Lists alert delivery channels plus a NOT_RECOGNIZED_BY_CLIENT entry.
 */
package com.welnemex.android.alert.model

enum class AlertChannelType {
  EMAIL, PUSH, SMS, NOT_RECOGNIZED_BY_CLIENT
}
