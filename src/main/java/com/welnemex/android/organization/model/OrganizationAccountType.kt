/*
 * Account type enum with one constant; OrganizationAccount stores its type as a String.
 */
package com.welnemex.android.organization.model

enum class OrganizationAccountType {
  PLACEHOLDER
}
