/*
 * Dialog kinds for the accept-request flow; only the generic initialization error exists.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

enum class DialogType { INIT_GENERIC_ERROR }
