/*
 * Immutable display state for the password sync dialog.
 */
package com.welnemex.grip.password

data class SyncCredentialsViewState(
	val username: String,
	val showDialog: Boolean,
	val showProgress: Boolean,
	val showSuccess: Boolean,
	val showError: Boolean,
	val password: String?
) {
	/**
	 * A null or whitespace-only password disables submit.
	 */
	val submitEnabled: Boolean = password != null && password.isNotBlank()
}
