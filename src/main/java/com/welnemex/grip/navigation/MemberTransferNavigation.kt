/*
 * Declares a single no-argument navigation call, showMemberTransfer, for implementers to provide.
 */
package com.welnemex.grip.navigation

interface MemberTransferNavigation {
  fun showMemberTransfer()
}
