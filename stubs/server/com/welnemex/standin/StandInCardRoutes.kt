/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Payment cards: the card list with each card's display worked out from its status, lock/unlock and the
 * other status changes (lost, stolen, reordered, activated), the advanced card rules (alerts and blocks by
 * transaction and merchant type, spending limits) and travel notices, kept on the card in "cards"; marking a
 * secure message read.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate

private val RULE_STATES = setOf("NONE", "NOTIFY", "BLOCK")

/** The status a card takes for each status the app sends (NetworkUpdateCardStatusRequest). */
private val STATUS_AFTER = mapOf("On" to "Active", "Activate" to "Active", "Off" to "Locked", "Lost" to "Lost", "Stolen" to "Stolen", "Reordered" to "Reordered")

/** NetworkCardDisplay of a card: only an active or locked card shows the lock toggle. */
private fun StandInDispatcher.display(card: JsonObject): JsonObject = when (val status = card.get("status")?.asString ?: "Active") {
    "Active" -> wrap("shouldDisplayToggle" to true, "isCardToggleActive" to true, "cardStateCategory" to "NORMAL", "friendlyStatus" to "Active", "supportMessage" to null)
    "Locked" -> wrap("shouldDisplayToggle" to true, "isCardToggleActive" to false, "cardStateCategory" to "INFO", "friendlyStatus" to "Locked", "supportMessage" to null)
    "Reordered" -> wrap("shouldDisplayToggle" to false, "isCardToggleActive" to false, "cardStateCategory" to "INFO", "friendlyStatus" to "Replacement ordered", "supportMessage" to "Activate your new card when it arrives.")
    else -> wrap("shouldDisplayToggle" to false, "isCardToggleActive" to false, "cardStateCategory" to "WARNING", "friendlyStatus" to "Reported ${status.lowercase()}", "supportMessage" to "Order a replacement card to keep using this account.")
}

/** The card as NetworkCard reads it. */
private fun StandInDispatcher.networkCard(card: JsonObject) = card.deepCopy().apply { remove("advancedRules"); remove("status"); add("display", display(card)) }

/** The card's rules as NetworkAdvancedCardRules reads them. */
private fun StandInDispatcher.advancedRules(card: JsonObject) = card.getAsJsonObject("advancedRules").deepCopy().apply {
    add("cardId", card.get("id")); add("type", card.get("type")); add("commonName", card.get("name")); add("cardNumber", card.get("number")); add("display", display(card))
}

/** The card of the path, of the path's card type. */
private fun StandInDispatcher.card(c: StandInDispatcher.Call): JsonObject =
    state.find(c.u, "cards", c.p("id"))?.takeIf { it.get("type").asString == c.p("type") } ?: throw NoSuchElementException(c.p("id"))

/** The array or object under [key], or null where it is absent or null (the app's Gson sends nulls). */
private fun JsonObject.array(key: String) = get(key)?.takeIf { it.isJsonArray }?.asJsonArray
private fun JsonObject.obj(key: String) = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

private fun JsonObject.strings(key: String) = array(key)?.map { it.asString } ?: emptyList()

internal fun StandInDispatcher.otherMoreRoutes() {
    on("GET", "/v3/users/{u}/cards") { c -> ok(wrap("data" to JsonArray().apply { state.collection(c.u, "cards").forEach { add(networkCard(it.asJsonObject)) } })) }

    // Lost, stolen and reordered cards can't be locked or unlocked; a new card is activated only once one was reordered.
    on("PUT", "/v3/users/{u}/cards/{id}/{type}/status") { c ->
        val card = card(c)
        val requested = c.body.get("status")?.asString
        val next = STATUS_AFTER[requested] ?: return@on status(400)
        val actions = card.getAsJsonObject("availableCardActions")
        val current = card.get("status")?.asString ?: "Active"
        val allowed = when (requested) {
            "On", "Off" -> current == "Active" || current == "Locked"
            "Lost", "Stolen" -> actions.get("canReportLostStolen").asBoolean
            "Reordered" -> actions.get("canReorder").asBoolean
            else -> actions.get("canActivateNew").asBoolean
        }
        if (!allowed) return@on status(400)
        card.addProperty("status", next)
        when (requested) {
            "Lost", "Stolen" -> actions.addProperty("canReportLostStolen", false)
            "Reordered" -> { actions.addProperty("canReorder", false); actions.addProperty("canActivateNew", true) }
            "Activate" -> { actions.addProperty("canActivateNew", false); actions.addProperty("canReportLostStolen", true); actions.addProperty("canReorder", true) }
        }
        ok(wrap("data" to wrap("display" to display(card), "availableCardActions" to actions))) // UpdateCardStatusResult.Success
    }

    on("GET", "/v3/users/{u}/cards/advanced/configuration") { c ->
        ok(wrap("data" to JsonArray().apply { state.collection(c.u, "cards").map { it.asJsonObject }.filter { it.has("advancedRules") }.forEach { add(advancedRules(it)) } }))
    }

    // NetworkUpdateAdvancedCardRulesRequest: unknown delivery options or rule states, or spending limits that are not above
    // zero or a per-transaction limit above the monthly one, refuse the whole update (400); rules of types the card
    // doesn't have are left out and named in the answer's failures (UpdateAdvancedCardRulesResult.Success).
    on("PUT", "/v3/users/{u}/cards/{id}/{type}/advanced/configuration") { c ->
        val rules = card(c).getAsJsonObject("advancedRules") ?: return@on status(404)
        val available = rules.strings("availableDeliveryOptions")
        if (!(c.body.strings("selectedNotifyDeliveryOptions") + c.body.strings("selectedBlockDeliveryOptions")).all { it in available }) return@on status(400)
        val changes = c.body.obj("configurations") ?: return@on status(400)
        val configurations = rules.getAsJsonObject("configurations")
        fun limit(key: String) = changes.obj(key)?.get("blockAmount")?.takeIf { !it.isJsonNull }?.asInt
        val byMonth = limit("spendingLimitByMonth")
        val byTransaction = limit("spendingLimitByTransaction")
        if (listOfNotNull(byMonth, byTransaction).any { it <= 0 } || (byMonth != null && byTransaction != null && byTransaction > byMonth)) return@on status(400)
        val states = listOf("allTransactions", "international").mapNotNull { changes.get(it)?.takeIf { s -> !s.isJsonNull }?.asString } +
            listOf("transactionTypes", "merchantTypes").flatMap { key -> changes.array(key)?.map { it.asJsonObject.get("state").asString } ?: emptyList() }
        if (!states.all { it in RULE_STATES }) return@on status(400)

        val failures = JsonObject()
        listOf("allTransactions", "international", "spendingLimitByMonth", "spendingLimitByTransaction").forEach { key ->
            changes.get(key)?.takeIf { !it.isJsonNull }?.let { configurations.add(key, it) }
        }
        listOf("transactionTypes", "merchantTypes").forEach { key ->
            val known = configurations.array(key)?.map { it.asJsonObject } ?: emptyList()
            val unknown = JsonArray()
            changes.array(key)?.map { it.asJsonObject }?.forEach { change ->
                known.firstOrNull { it.get("id").asInt == change.get("id").asInt }?.add("state", change.get("state")) ?: unknown.add(change.get("id"))
            }
            if (unknown.size() > 0) failures.add(key, unknown)
        }
        listOf("selectedNotifyDeliveryOptions", "selectedBlockDeliveryOptions").forEach { key -> c.body.get(key)?.let { rules.add(key, it) } }
        ok(wrap("data" to advancedRules(card(c)), "failures" to failures.takeIf { it.size() > 0 }))
    }

    // NetworkTravelNotice: dates yyyy-MM-dd, the end not before the start, on a card that takes travel notices; 204.
    on("PUT", "/users/{u}/cards/{id}/travel-notice") { c ->
        val card = c.item("cards", c.p("id"))
        val start = c.body.get("startDate")?.asString?.let(LocalDate::parse)
        val end = c.body.get("endDate")?.asString?.let(LocalDate::parse)
        if (!card.get("canManageTravelNotices").asBoolean || start == null || end == null || end < start) return@on status(400)
        card.add("travelNotice", wrap("comment" to (c.body.get("comment")?.asString ?: ""), "startDate" to start.toString(), "endDate" to end.toString()))
        status(204)
    }
    on("DELETE", "/users/{u}/cards/{id}/travel-notice") { c -> if (c.item("cards", c.p("id")).remove("travelNotice") != null) status(204) else status(404) }

    // ChangeMessageVo: read, and the first time it was read (epoch millis, kept as the ISO time NetworkMessage reads); 204.
    on("PUT", "/users/{u}/messages/{id}") { c ->
        val message = c.item("messages", c.p("id"))
        c.body.get("read")?.let { message.add("read", it) }
        val readAt = c.body.get("originallyReadAt")?.asLong
        if (readAt != null && readAt > 0 && message.get("originallyReadAt")?.isJsonNull != false) message.addProperty("originallyReadAt", Instant.ofEpochMilli(readAt).toString())
        status(204)
    }
}
