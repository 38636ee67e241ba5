/*
 * Eight states a user can hold within an organization, including NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.user.model

enum class OrganizationUserStatus {
  ACTIVE, PENDING, DISABLED, RESET, DORMANT, LOCKED, PASSWORD_EXPIRED, NOT_RECOGNIZED_BY_CLIENT
}
