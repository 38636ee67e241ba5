/*
 * Update functions map one screen state to the next, and performUpdate applies them.
 */
package com.welnemex.grip.password

typealias PasswordManagementViewStateUpdate = (PasswordManagementViewState) -> PasswordManagementViewState
