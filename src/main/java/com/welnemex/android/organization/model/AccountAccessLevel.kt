/*
 * Two-state access flag for an organization account: no access or access.
 */
package com.welnemex.android.organization.model

enum class AccountAccessLevel {
  NO_ACCESS,
  HAS_ACCESS,
}
