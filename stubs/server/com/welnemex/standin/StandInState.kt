/*
 * A stand-in for the bank's API (its server can't be had here): the server's state, held in memory
 * and seeded from stubs/server/seed.json. Used by StandInDispatcher; nothing is written back to the
 * seed file.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.math.BigDecimal
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class StandInState(seed: JsonObject) {

    /** One signed-in (or half signed-in, waiting for its two-factor code) session. */
    data class Session(val userId: String, var complete: Boolean)

    /** A server task the app polls with GET /users/{u}/tasks/{t}?sinceVersion=. */
    class Task(val userId: String) {
        val events = mutableListOf<JsonObject>()
    }

    val institution: JsonObject = seed.getAsJsonObject("institution")
    val institutionApp: JsonObject = seed.getAsJsonObject("institutionApp")
    val otherInstitutions: JsonArray = seed.getAsJsonArray("otherInstitutions") ?: JsonArray()
    val rules: JsonObject = seed.getAsJsonObject("rules") ?: JsonObject()
    val conversationsAbilities: JsonObject = seed.getAsJsonObject("conversationsAbilities") ?: JsonObject()
    /** The bank's records of its members (SSN, account numbers, e-mail, phone; "userId" once enrolled): enrollment and recovery look them up. */
    val members: JsonArray = seed.getAsJsonArray("members") ?: JsonArray()

    /** The users by id; each holds its credentials, profile and collections (accounts, transactions, ...). */
    val users: MutableMap<String, JsonObject> = LinkedHashMap()
    val sessions: MutableMap<String, Session> = HashMap()
    val tasks: MutableMap<String, Task> = HashMap()

    /** The last code sent for each user's two-factor verification. */
    val sentCodes: MutableMap<String, String> = HashMap()
    /** The channel (a sign-in option's type or a two-factor method) each user's last code went by. */
    val sentVia: MutableMap<String, String> = HashMap()
    /** The sign-in channel each user picked, by which the next code goes. */
    val chosenChannels: MutableMap<String, String> = HashMap()

    private val ids = AtomicLong(1000)

    init {
        seed.getAsJsonArray("users").forEach { u ->
            val user = u.asJsonObject
            users[user.getAsJsonObject("profile").get("id").asString] = user
        }
    }

    fun newId(prefix: String): String = "$prefix-${ids.incrementAndGet()}"

    fun userByUsername(username: String): JsonObject? =
        users.values.firstOrNull { it.getAsJsonObject("profile").get("username").asString.equals(username, ignoreCase = true) }

    /** A user's collection (accounts, payees, ...), created empty on first use. */
    fun collection(userId: String, name: String): JsonArray {
        val user = users.getValue(userId)
        return user.getAsJsonArray(name) ?: JsonArray().also { user.add(name, it) }
    }

    fun find(userId: String, name: String, id: String, idKey: String = "id"): JsonObject? =
        collection(userId, name).map { it.asJsonObject }.firstOrNull { it.get(idKey)?.asString == id }

    fun remove(userId: String, name: String, id: String, idKey: String = "id"): Boolean {
        val list = collection(userId, name)
        val index = list.indexOfFirst { it.asJsonObject.get(idKey)?.asString == id }
        if (index < 0) return false
        list.remove(index)
        return true
    }

    /** A JWT-shaped token (header.payload.signature) naming the user; the server keeps what it means. */
    fun issueToken(userId: String, complete: Boolean): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val payload = enc.encodeToString("""{"sub":"$userId","iat":${System.currentTimeMillis() / 1000},"jti":"${UUID.randomUUID()}"}""".toByteArray())
        val token = "$header.$payload.stand-in"
        sessions[token] = Session(userId, complete)
        return token
    }

    fun newTask(userId: String, vararg events: JsonObject): String {
        val id = UUID.randomUUID().toString()
        tasks[id] = Task(userId).also { it.events.addAll(events) }
        return id
    }

    /** Adds [delta] to an account's balance (and available balance when it has one). */
    fun moveBalance(userId: String, accountId: String, delta: BigDecimal): Boolean {
        val account = find(userId, "accounts", accountId) ?: return false
        account.addProperty("balance", BigDecimal(account.get("balance").asString).add(delta).toPlainString())
        account.get("availableBalance")?.takeIf { !it.isJsonNull }?.let {
            account.addProperty("availableBalance", BigDecimal(it.asString).add(delta).toPlainString())
        }
        return true
    }

    companion object {
        fun load(file: File): StandInState = StandInState(JsonParser.parseString(file.readText()).asJsonObject)

        fun event(type: String, vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply {
            addProperty("type", type)
            fields.forEach { (k, v) -> add(k, toJson(v)) }
        }

        fun toJson(v: Any?): JsonElement = when (v) {
            null -> com.google.gson.JsonNull.INSTANCE
            is JsonElement -> v
            is Number -> com.google.gson.JsonPrimitive(v)
            is Boolean -> com.google.gson.JsonPrimitive(v)
            else -> com.google.gson.JsonPrimitive(v.toString())
        }
    }
}
