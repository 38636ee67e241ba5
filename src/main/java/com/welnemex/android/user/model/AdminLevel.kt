/*
 * Four admin levels, with NOT_RECOGNIZED_BY_CLIENT alongside ADMIN, VIEWER and USER.
 */
package com.welnemex.android.user.model

enum class AdminLevel {
  ADMIN, VIEWER, USER, NOT_RECOGNIZED_BY_CLIENT
}
