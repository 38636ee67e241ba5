/*
 * Wraps one UUID, the local id of the detected existing user.
 */
package com.welnemex.android.signin.usecase

import java.util.UUID

data class ExistingUserDetected(val localId: UUID)
