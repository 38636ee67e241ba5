/*
 * A stand-in for the bank's API (its server can't be had here): helpers of StandInDispatcher's sign-in and
 * two-factor routes (see its header). The answer of a verified two-factor code that ends a sign-in, the code sent
 * to a chosen channel, and the check of an authenticator app's time-based code (RFC 6238) against the secret
 * that its enrollment handed out.
 */
package com.welnemex.standin

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** PUT v0/oob/verify's 200 (SuccessfulEnrollmentResponse): the profile with TOTPSecret, TOTPInterval, the date and the institution. */
internal fun StandInDispatcher.verifiedSignIn(user: JsonObject): JsonObject = user.getAsJsonObject("profile").deepCopy().apply {
    addProperty("active", true)
    addProperty("userType", get("userType")?.asString ?: "Individual")
    if (!has("lastEulaAcceptance")) add("lastEulaAcceptance", wrap("eulaId" to state.institution.getAsJsonObject("eula").get("id"), "date" to now()))
    // UserAddressBody names the first street line streetAddress1.
    getAsJsonObject("address")?.let { it.add("streetAddress1", it.get("streetAddress")) }
    user.getAsJsonObject("totp").entrySet().forEach { (k, v) -> add(k, v) }
    addProperty("date", now())
    addProperty("institutionId", state.institution.get("id").asString)
}

/** A new six-digit code for [userId]; there is no e-mail or SMS here, so it is printed where the stand-in runs. */
internal fun StandInDispatcher.sendCode(userId: String, via: String) {
    val code = (100000 + java.util.Random().nextInt(900000)).toString()
    state.sentCodes[userId] = code
    state.sentVia[userId] = via
    println("stand-in server: two-factor code for $userId via $via: $code")
}

/** Whether [answer] is the code of one of the user's authenticator-app enrollments now (or one 30 s step either side). */
internal fun StandInDispatcher.authenticatorCodeMatches(userId: String, answer: String): Boolean {
    val secrets = state.users.getValue(userId).getAsJsonObject("twoFactor").getAsJsonObject("enrollments").getAsJsonArray("enrolledAuthMethods")
        .map { it.asJsonObject }.filter { it.get("authMethod")?.asString == "totp" }.mapNotNull { it.get("secret")?.asString }
    val step = System.currentTimeMillis() / 30_000
    return secrets.any { secret -> (step - 1..step + 1).any { totp(secret, it) == answer } }
}

/** The RFC 6238 code (HMAC-SHA1, six digits) of a base32 [secret] at time [step]. */
private fun totp(secret: String, step: Long): String {
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(base32(secret), "HmacSHA1")) }
    val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
    val offset = hash.last().toInt() and 0xf
    val number = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
    return "%06d".format(number % 1_000_000)
}

/** The base32 alphabet (RFC 4648) of TOTP secrets. */
internal const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

private fun base32(text: String): ByteArray {
    val out = ByteArrayOutputStream()
    var buffer = 0
    var bits = 0
    text.uppercase().filter { it in BASE32 }.forEach { c ->
        buffer = (buffer shl 5) or BASE32.indexOf(c)
        bits += 5
        if (bits >= 8) { out.write((buffer shr (bits - 8)) and 0xff); bits -= 8 }
    }
    return out.toByteArray()
}
