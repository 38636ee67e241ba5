/*
 * A stand-in for the bank's API (its server can't be had here): helpers of StandInDispatcher (see its header).
 * Refusals after sign-in: a user's "refusedWith" (an errorCode, set in the user's record as the sign-in challenges'
 * "locked" or "mustChangePassword" are) makes each signed-in call answer 403 with it (ForbiddenResponseBody): 25 an
 * expired password, 42 credentials out of sync, 22 a locked and 23 a dormant account. The call that mends it goes
 * through and, when it succeeds, ends the refusal (StandInDispatcher's password routes): a password change
 * (POST /password) for 25, the password given again (PUT /users/password) for 42. A device's sign-out
 * (DELETE /users/{u}/devices/v2/single) always goes through: a locked user signs out to reset the password.
 */
package com.welnemex.standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The 403 of a signed-in call by [userId] while the user is refused, or null when the call goes on. */
internal fun StandInDispatcher.refusal(request: RecordedRequest, userId: String): MockResponse? {
    val code = state.users.getValue(userId).get("refusedWith")?.asInt ?: return null
    val call = "${request.method} ${request.requestUrl?.encodedPath}"
    val signOut = request.method == "DELETE" && call.endsWith("/devices/v2/single")
    return if (signOut || code == 25 && call == "POST /password" || code == 42 && call == "PUT /users/password") null else forbidden(code)
}
