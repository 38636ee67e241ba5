/*
 * Enumerates five fixed verification method kinds; ordinals follow declaration order.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class VerifyAuthMethod {
  AUTHY,
  OTP,
  TOTP,
  EMAIL,
  SYMANTEC_VIP
}
