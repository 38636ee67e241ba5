/*
 * Closed set of categories that an EnsentaError can carry.
 */
package com.welnemex.android.ensenta.model

enum class ErrorType {
  Unknown,
  UserBlocked,
  EnsentaLimitExceeded,
  EnsentaSessionTimeout
}
