/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Profile, devices, accounts and transactions edits, the parts that syncRoutes/accountRoutes call: the mailing
 * address change, the device registrations (one per signed-in token, listed as the app's
 * NetworkGetDeviceResponse), the transaction edit (a multipart form: the "changeTransaction" JSON part sets the
 * notes, tags and kept receipt images, each file part adds an image) and the receipt images it keeps, in the
 * user's "devices" and "transactionImages".
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welnemex.standin.StandInState.Companion.event
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.decodeBase64

internal fun StandInDispatcher.settingsMoreRoutes() {
    on("GET", "/users/{u}/accounts/{a}/transactions/{t}/images/{id}") { c ->
        val image = state.collection(c.u, "transactionImages").map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == c.p("id") && it.get("transactionId").asString == c.p("t") } ?: return@on seededTransactionImage(c)
        binary("image/png", image.get("data").asString.decodeBase64()!!)
    }
}

/** PUT users/{u}/address (UpdateUserAddressRequest): the profile keeps the address in the shape AddressDeserializer reads. */
internal fun StandInDispatcher.updateAddress(c: StandInDispatcher.Call): MockResponse {
    val sent = c.body.getAsJsonObject("address") ?: return status(400)
    val address = JsonObject()
    listOf("streetAddress" to "streetAddress1", "streetAddress2" to "streetAddress2", "city" to "city", "state" to "state", "zip" to "zip")
        .forEach { (kept, given) -> sent.get(given)?.takeUnless { it.isJsonNull }?.let { address.add(kept, it) } }
    if (listOf("streetAddress", "city", "state", "zip").any { address.get(it)?.asString.isNullOrBlank() }) return status(400)
    state.users.getValue(c.u).getAsJsonObject("profile").add("address", address)
    return status(204)
}

/** PUT /users/{u}/devices/v2 (the app's DeviceInfo): the registration of the calling token is made or refreshed. */
internal fun StandInDispatcher.registerDevice(c: StandInDispatcher.Call): MockResponse {
    val token = c.request.getHeader("Authorization")
    val devices = state.collection(c.u, "devices")
    val registration = devices.map { it.asJsonObject }.firstOrNull { it.get("jwt")?.asString == token }
        ?: JsonObject().apply {
            addProperty("jwtDeviceRegistrationId", state.newId("registration"))
            addProperty("institutionId", state.institution.get("id").asString)
            addProperty("deviceId", state.newId("device"))
            addProperty("jwt", token)
            devices.add(this)
        }
    registration.add("deviceInfo", c.body)
    registration.addProperty("lastSeenAt", nowMillis())
    registration.add("deletedAt", null)
    return status(204)
}

/** GET /users/{u}/devices/v2: NetworkGetDeviceResponse, without the tokens the registrations are kept under. */
internal fun StandInDispatcher.deviceRegistrations(c: StandInDispatcher.Call): MockResponse =
    ok(wrap("registrations" to JsonArray().apply {
        state.collection(c.u, "devices").forEach { add(it.asJsonObject.deepCopy().apply { remove("jwt") }) }
    }))

/** The registration made under [token] goes when its session signs out. */
internal fun StandInDispatcher.removeRegistration(userId: String, token: String?) {
    val devices = state.collection(userId, "devices")
    devices.firstOrNull { it.asJsonObject.get("jwt")?.asString == token }?.let { devices.remove(it) }
}

/**
 * PUT users/{u}/accounts/{a}/transactions/{t} (KtorTransactionNetworkService.editTransaction): 200 with
 * NetworkTransactionChanged, a task that ends, and each uploaded part's new image id under the part's name.
 */
internal fun StandInDispatcher.editTransaction(c: StandInDispatcher.Call): MockResponse {
    val transaction = c.item("transactions", c.p("t")).takeIf { it.get("accountId").asString == c.p("a") } ?: return status(404)
    val boundary = c.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return status(400)
    var change: JsonObject? = null
    val uploads = LinkedHashMap<String, String>()
    MultipartReader(c.request.body.clone(), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            val name = Regex(";\\s*name=\"?([^\";]+)\"?").find(disposition)?.groupValues?.get(1) ?: continue
            if (name == "changeTransaction") change = JsonParser.parseString(part.body.readUtf8()).asJsonObject
            else uploads[name] = part.body.readByteString().base64()
        }
    }
    val changes = change ?: return status(400)
    val images = state.collection(c.u, "transactionImages")
    val kept = changes.getAsJsonArray("receiptImageIds")?.map { it.asString }.orEmpty()
        .filter { it in transaction.getAsJsonArray("userImageIds").map { id -> id.asString } }
    images.filter { it.asJsonObject.get("transactionId").asString == c.p("t") && it.asJsonObject.get("id").asString !in kept }
        .forEach { images.remove(it) }
    val uploaded = JsonObject()
    uploads.forEach { (localId, data) ->
        val id = state.newId("image")
        images.add(wrap("id" to id, "transactionId" to c.p("t"), "data" to data))
        uploaded.addProperty(localId, id)
    }
    transaction.add("notes", changes.get("notes"))
    transaction.add("tags", JsonArray().apply { changes.getAsJsonArray("tags")?.forEach { add(it.asJsonObject.get("tag")) } })
    transaction.add("userImageIds", JsonArray().apply { kept.forEach { add(it) }; uploaded.entrySet().forEach { add(it.value) } })
    transaction.addProperty("updated", nowMillis())
    return ok(wrap("taskId" to state.newTask(c.u, event("TransactionEnriched", "transaction" to transaction), event("TaskEnded")), "uploadedReceiptImages" to uploaded))
}
