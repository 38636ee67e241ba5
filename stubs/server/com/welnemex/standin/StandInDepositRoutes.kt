/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Remote deposit: the multi-check deposit provider's session (accounts, batches, checks added, changed and
 * removed, submission within the deposit limits, the deposit history and its check images), the RDC limits
 * and what the user's deposits have used of them (depositLimitExceeded also refuses the dispatcher's camera
 * deposits past them), and enrolling accounts for deposit. A submitted deposit waits for review (status
 * Submitted): no balance moves. Also the dashboard's marketing ads (a token per ad
 * served from the institution's seeded list, the document for that token, the click-through recorded) and
 * transaction images (a small PNG drawn here for each image id the transaction holds).
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import java.awt.Color
import java.awt.image.BufferedImage
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

internal fun StandInDispatcher.depositRoutes() {
    ensentaRoutes()
    rdcRoutes()
    marketingRoutes()
    depositImageRoutes()
}

/** GET /users/{u}/accounts/{a}/transactions/{t}/images/{id} for a seeded image id (uploaded ones: StandInSettingsRoutes.kt). */
internal fun StandInDispatcher.seededTransactionImage(c: StandInDispatcher.Call): MockResponse {
    val transaction = c.item("transactions", c.p("t"))
    val ids = transaction.getAsJsonArray("userImageIds")?.map { it.asString }.orEmpty()
    if (transaction.get("accountId")?.asString != c.p("a") || c.p("id") !in ids) return status(404)
    return image(png(c.p("id")))
}

// ---- deposit limits (institution "remoteDeposit".limits) and what the user's deposits used of them

private fun StandInDispatcher.remoteDeposit() = state.institution.getAsJsonObject("remoteDeposit") ?: JsonObject()

private fun StandInDispatcher.limits() = remoteDeposit().getAsJsonObject("limits") ?: JsonObject()

private fun JsonObject.decimal(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString?.let(::BigDecimal)

private fun JsonObject.int(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asInt

/** Every deposit of the user not rejected (RDC deposits and multi-check deposits): when it was made and its amount. */
private fun StandInDispatcher.depositsMade(u: String): List<Pair<LocalDate, BigDecimal>> =
    (state.collection(u, "deposits").map { it.asJsonObject to "amount" } + state.collection(u, "ensentaDeposits").map { it.asJsonObject to "currentAmount" })
        .filter { (d, _) -> d.get("status")?.asString != "Rejected" }
        .map { (d, amountKey) -> Instant.parse(d.get("createdAt").asString).atZone(ZoneOffset.UTC).toLocalDate() to BigDecimal(d.get(amountKey).asString) }

/** NetworkRemoteDepositLimit: the limits, and the count and amount deposited today and in the period (the last periodDays days). */
private fun StandInDispatcher.velocity(u: String): JsonObject {
    val limits = limits()
    val today = LocalDate.now(ZoneOffset.UTC)
    val periodStart = today.minusDays((limits.int("periodDays") ?: 30).toLong() - 1)
    val made = depositsMade(u)
    val daily = made.filter { it.first == today }
    val period = made.filter { !it.first.isBefore(periodStart) }
    return wrap(
        "dailyDepositsCount" to daily.size, "dailyDepositsLimit" to limits.int("dailyDepositsLimit"),
        "dailyAmount" to daily.fold(BigDecimal.ZERO) { s, d -> s + d.second }.toPlainString(), "dailyAmountLimit" to limits.decimal("dailyAmountLimit")?.toPlainString(),
        "periodDepositsCount" to period.size, "periodDepositsLimit" to limits.int("periodDepositsLimit"),
        "periodAmount" to period.fold(BigDecimal.ZERO) { s, d -> s + d.second }.toPlainString(), "periodAmountLimit" to limits.decimal("periodAmountLimit")?.toPlainString(),
        "singleDepositAmountLimit" to limits.decimal("singleDepositAmountLimit")?.toPlainString(),
    )
}

/** Why a new deposit of [amount] would pass a limit, or null when it keeps them all. */
internal fun StandInDispatcher.depositLimitExceeded(u: String, amount: BigDecimal): String? {
    val v = velocity(u)
    fun over(used: String, limit: String) = v.decimal(limit)?.let { v.decimal(used)!! + amount > it } == true
    fun count(used: String, limit: String) = v.int(limit)?.let { v.int(used)!! + 1 > it } == true
    return when {
        v.decimal("singleDepositAmountLimit")?.let { amount > it } == true -> "A single deposit can be at most $${v.decimal("singleDepositAmountLimit")}."
        over("dailyAmount", "dailyAmountLimit") -> "This deposit would pass your daily limit of $${v.decimal("dailyAmountLimit")}."
        count("dailyDepositsCount", "dailyDepositsLimit") -> "You have made the most deposits allowed today (${v.int("dailyDepositsLimit")})."
        over("periodAmount", "periodAmountLimit") -> "This deposit would pass your limit of $${v.decimal("periodAmountLimit")} for the period."
        count("periodDepositsCount", "periodDepositsLimit") -> "You have made the most deposits allowed in the period (${v.int("periodDepositsLimit")})."
        else -> null
    }
}

// ---- multi-check deposits (EnsentaApi: errors as {"type", "message"}, which NetworkError reads)

private val SESSION_IDLE_LIMIT: Duration = Duration.ofMinutes(20)

private fun StandInDispatcher.ensentaError(code: Int, type: String, message: String) = json(code, wrap("type" to type, "message" to message))

/** The user's deposit-type accounts, in order; an account's index is its place here. */
internal fun StandInDispatcher.depositAccounts(u: String) = accounts(u).filter { it.get("accountType")?.asString == "Deposit" }

/** An open batch of the user (404 once submitted or never made), or an answer refusing the call when its session sat idle too long. */
private fun StandInDispatcher.openBatch(c: StandInDispatcher.Call, onBatch: (JsonObject) -> MockResponse): MockResponse {
    val batch = state.find(c.u, "ensentaBatches", c.p("b"), "batchId")?.takeIf { it.get("status").asString == "Open" } ?: return status(404)
    if (Instant.parse(batch.get("lastActivity").asString).plus(SESSION_IDLE_LIMIT).isBefore(Instant.now())) {
        return ensentaError(401, "ensentaSessionTimeout", "Your deposit session has expired.")
    }
    batch.addProperty("lastActivity", now())
    return onBatch(batch)
}

private fun JsonObject.items() = getAsJsonArray("items").map { it.asJsonObject }

/** Reads the check: a check number, the funds availability, and a risk when the same check front was deposited before. */
private fun StandInDispatcher.process(u: String, batch: JsonObject, item: JsonObject) {
    if (!item.has("checkNumber")) item.addProperty("checkNumber", state.newId("check").substringAfter('-'))
    val front = item.get("checkFront").asString
    val earlier = state.collection(u, "ensentaDeposits").flatMap { it.asJsonObject.getAsJsonArray("depositItems").map { i -> i.asJsonObject } } +
        batch.items().filter { it !== item }
    item.add("riskFactors", JsonArray().apply {
        if (earlier.any { it.get("checkFront")?.asString == front }) add(wrap("rejected" to true, "description" to "This check appears to have been deposited already."))
    })
}

/** BatchItemProcessingResult of an item. */
private fun StandInDispatcher.processingResult(item: JsonObject) = wrap(
    "fundsAvailabilityText" to remoteDeposit().get("fundsAvailabilityText"), "amount" to item.get("amount"),
    "checkNumber" to item.get("checkNumber"), "riskFactors" to item.get("riskFactors"),
)

/** A check (or transfer) amount the request carries, when it is a positive number. */
internal fun amountOf(body: JsonObject) = body.get("amount")?.asString?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }

/** A base64 image the request carries, when it decodes to some bytes. */
private fun imageOf(body: JsonObject, key: String) = body.get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.decodeBase64()?.size ?: 0 > 0 }

/** A deposit of the history as the app reads it (Deposit), without the check images it keeps. */
private fun historyView(deposit: JsonObject) = deposit.deepCopy().apply {
    getAsJsonArray("depositItems").forEach { it.asJsonObject.remove("checkFront"); it.asJsonObject.remove("checkBack") }
}

private fun StandInDispatcher.ensentaRoutes() {
    val base = "/v0/users/{u}/ensenta"
    on("GET", "$base/accounts") { c ->
        state.users.getValue(c.u).get("remoteDepositBlocked")?.let { return@on ensentaError(403, "ensentaBlacklisted", it.asString) }
        val accounts = JsonArray().apply {
            depositAccounts(c.u).forEachIndexed { i, a ->
                add(wrap("accountId" to a.get("id"), "accountIndex" to i, "maskedAccountNumber" to a.get("numbers"), "accountName" to a.get("name"),
                    "availableBalance" to (a.get("availableBalance")?.takeIf { !it.isJsonNull } ?: a.get("balance")), "sortIndex" to a.get("sortIndex")))
            }
        }
        val limits = velocity(c.u)
        val messages = JsonArray().apply {
            limits.decimal("singleDepositAmountLimit")?.let { add("Up to $$it in a single deposit.") }
            limits.decimal("dailyAmountLimit")?.let { add("Up to $$it a day; $${limits.decimal("dailyAmount")} deposited today.") }
            limits.int("dailyDepositsLimit")?.let { add("Up to $it deposits a day.") }
        }
        ok(wrap("accounts" to accounts, "endorsementMessage" to remoteDeposit().get("endorsementMessage"), "limitMessages" to messages))
    }
    on("POST", "$base/batch") { c ->
        val index = c.body.get("accountIndex")?.asInt ?: return@on status(400)
        val account = depositAccounts(c.u).getOrNull(index) ?: return@on ensentaError(400, "invalidAccount", "No account has index $index.")
        val batch = wrap("batchId" to state.newId("batch"), "accountId" to account.get("id"), "maskedAccountNumber" to account.get("numbers"),
            "note" to c.body.get("note"), "status" to "Open", "lastActivity" to now(), "items" to JsonArray())
        state.collection(c.u, "ensentaBatches").add(batch)
        ok(wrap("batchId" to batch.get("batchId")))
    }
    on("GET", "$base/batch/{b}") { c ->
        openBatch(c) { batch ->
            val items = batch.items()
            ok(wrap("processedItemNumbers" to JsonArray().apply { items.forEach { add(it.get("itemNumber")) } },
                "needReviewItemCount" to items.count { it.getAsJsonArray("riskFactors").size() > 0 }))
        }
    }
    on("POST", "$base/batch/{b}/item") { c ->
        openBatch(c) { batch ->
            val number = c.body.get("itemNumber")?.asInt ?: return@openBatch status(400)
            val amount = amountOf(c.body) ?: return@openBatch ensentaError(400, "invalidAmount", "Enter the check's amount.")
            val front = imageOf(c.body, "checkFront") ?: return@openBatch ensentaError(400, "invalidImage", "The front of the check could not be read.")
            val back = imageOf(c.body, "checkBack") ?: return@openBatch ensentaError(400, "invalidImage", "The back of the check could not be read.")
            if (batch.items().any { it.get("itemNumber").asInt == number }) return@openBatch ensentaError(400, "duplicateItem", "Item $number is already in the batch.")
            val first = batch.items().isEmpty()
            val item = wrap("itemNumber" to number, "amount" to amount.toPlainString(), "checkFront" to front, "checkBack" to back)
            process(c.u, batch, item)
            batch.getAsJsonArray("items").add(item)
            // The first check is read at once; later ones are read in the background (the app polls the batch for them).
            if (first) json(201, processingResult(item)) else status(202)
        }
    }
    on("GET", "$base/batch/{b}/item/{i}") { c ->
        openBatch(c) { batch -> batch.items().firstOrNull { it.get("itemNumber").asString == c.p("i") }?.let { ok(processingResult(it)) } ?: status(404) }
    }
    on("PUT", "$base/batch/{b}/item/{i}") { c ->
        openBatch(c) { batch ->
            val item = batch.items().firstOrNull { it.get("itemNumber").asString == c.p("i") } ?: return@openBatch status(404)
            val amount = amountOf(c.body) ?: return@openBatch ensentaError(400, "invalidAmount", "Enter the check's amount.")
            item.addProperty("amount", amount.toPlainString())
            imageOf(c.body, "checkFront")?.let { item.addProperty("checkFront", it) }
            imageOf(c.body, "checkBack")?.let { item.addProperty("checkBack", it) }
            process(c.u, batch, item)
            ok(processingResult(item))
        }
    }
    on("DELETE", "$base/batch/{b}/item/{i}") { c ->
        openBatch(c) { batch ->
            val items = batch.getAsJsonArray("items")
            val i = items.indexOfFirst { it.asJsonObject.get("itemNumber").asString == c.p("i") }
            if (i < 0) status(404) else { items.remove(i); status(204) }
        }
    }
    on("POST", "$base/batch/{b}") { c ->
        openBatch(c) { batch ->
            val numbers = c.body.getAsJsonArray("items")?.map { it.asInt }.orEmpty()
            val items = numbers.map { n -> batch.items().firstOrNull { it.get("itemNumber").asInt == n } ?: return@openBatch status(404) }
            if (items.isEmpty()) return@openBatch ensentaError(400, "noItems", "Add a check before you submit the deposit.")
            if (items.any { i -> i.getAsJsonArray("riskFactors").any { it.asJsonObject.get("rejected").asBoolean } }) {
                return@openBatch ensentaError(400, "itemRejected", "Remove the rejected checks before you submit the deposit.")
            }
            val total = items.fold(BigDecimal.ZERO) { s, i -> s + BigDecimal(i.get("amount").asString) }
            depositLimitExceeded(c.u, total)?.let { return@openBatch ensentaError(400, "ensentaLimitExceeded", it) }
            // The deposit waits for the bank's review: it is recorded as Submitted and no balance moves.
            val at = now()
            val deposit = wrap("id" to state.newId("ensenta"), "accountId" to batch.get("accountId"), "maskedAccountNumber" to batch.get("maskedAccountNumber"),
                "receiptNumber" to state.newId("receipt").substringAfter('-'), "status" to "Submitted", "submittedAmount" to total.toPlainString(),
                "adjustmentAmount" to "0.00", "currentAmount" to total.toPlainString(), "numberOfChecks" to items.size, "createdAt" to at,
                "lastStatusDateTime" to at, "note" to batch.get("note"),
                "depositItems" to JsonArray().apply {
                    items.forEach { i ->
                        add(wrap("itemNumber" to i.get("itemNumber"), "checkNumber" to i.get("checkNumber"), "submittedAmount" to i.get("amount"),
                            "adjustmentAmount" to "0.00", "currentAmount" to i.get("amount"), "status" to "Submitted", "returnReason" to null,
                            "checkFront" to i.get("checkFront"), "checkBack" to i.get("checkBack")))
                    }
                })
            state.collection(c.u, "ensentaDeposits").add(deposit)
            batch.addProperty("status", "Submitted")
            ok(wrap("numberOfChecks" to items.size, "currentAmount" to total.toPlainString(), "status" to "Submitted",
                "receiptNumber" to deposit.get("receiptNumber"), "maskedAccountNumber" to deposit.get("maskedAccountNumber"),
                "transactionDate" to at, "note" to batch.get("note")))
        }
    }
    on("GET", "$base/transactions") { c ->
        val page = (c.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val perPage = (c.query("perPage")?.toIntOrNull() ?: 25).coerceAtLeast(1)
        val deposits = state.collection(c.u, "ensentaDeposits").map { it.asJsonObject }.sortedByDescending { it.get("createdAt").asString }
        ok(wrap("deposits" to JsonArray().apply { deposits.drop((page - 1) * perPage).take(perPage).forEach { add(historyView(it)) } }))
    }
    // The check images the app's image loader asks for (EnsentaApi.batchItem*ImageUrl, historyItem*ImageUrl).
    on("GET", "$base/batch/{b}/item/{i}/{side}") { c ->
        openBatch(c) { batch -> checkImage(batch.items().firstOrNull { it.get("itemNumber").asString == c.p("i") }, c.p("side")) }
    }
    on("GET", "$base/transactions/{t}/images/{i}/{side}") { c ->
        val deposit = c.item("ensentaDeposits", c.p("t"))
        checkImage(deposit.getAsJsonArray("depositItems").map { it.asJsonObject }.firstOrNull { it.get("itemNumber").asString == c.p("i") }, c.p("side"))
    }
}

private fun StandInDispatcher.checkImage(item: JsonObject?, side: String): MockResponse {
    val key = when (side) { "front" -> "checkFront"; "back" -> "checkBack"; else -> return status(404) }
    return item?.get(key)?.asString?.decodeBase64()?.let { image(it) } ?: status(404)
}

/** An image answer, its type told from its first bytes. */
private fun StandInDispatcher.image(bytes: ByteString) = binary(if (bytes.startsWith(PNG_SIGNATURE)) "image/png" else "image/jpeg", bytes)

// ---- RDC: limits and enrolling accounts

private fun StandInDispatcher.rdcRoutes() {
    on("GET", "/v1/users/{u}/rdcVelocity") { c -> ok(velocity(c.u)) }
    // NetworkCreateDepositAccountsByAccountsRequest {"accountIds"} or NetworkCreateDepositAccountsRequest {"rdcAccounts"};
    // answers as GET /users/{u}/rdcAccounts does (NetworkDepositAccountsResponse).
    on("POST", "/users/{u}/rdcAccounts") { c ->
        val rdc = state.collection(c.u, "rdcAccounts")
        val enrolled = rdc.mapNotNull { it.asJsonObject.get("accountId")?.takeIf { a -> !a.isJsonNull }?.asString }.toSet()
        val accounts = depositAccounts(c.u)
        fun type(account: JsonObject?) = if (account?.get("accountSubType")?.asString == "Savings") "Savings" else "Checking"
        val added = when {
            c.body.has("accountIds") -> c.body.getAsJsonArray("accountIds").map { id ->
                val account = accounts.firstOrNull { it.get("id").asString == id.asString && id.asString !in enrolled }
                    ?: return@on json(400, wrap("reason" to "AccountNotEnrollable"))
                // The user's own accounts here are known to the bank: they are approved at once.
                wrap("id" to state.newId("rdc"), "name" to account.get("name"), "accountId" to account.get("id"), "rdcAccountType" to type(account), "status" to "Approved")
            }
            c.body.has("rdcAccounts") -> c.body.getAsJsonArray("rdcAccounts").map { it.asJsonObject }.map { r ->
                // An account number of the user's is linked and approved; any other waits for the bank's review.
                val account = accounts.firstOrNull { it.get("fullNumber")?.asString == r.get("accountNumber")?.asString }
                wrap("id" to state.newId("rdc"), "name" to r.get("name"), "accountId" to account?.get("id"),
                    "rdcAccountType" to (r.get("rdcAccountType")?.takeIf { !it.isJsonNull }?.asString ?: type(account)),
                    "status" to if (account != null && account.get("id").asString !in enrolled) "Approved" else "Pending")
            }
            else -> emptyList()
        }
        if (added.isEmpty()) return@on json(400, wrap("reason" to "NoAccounts"))
        added.forEach { rdc.add(it) }
        val nowEnrolled = enrolled + added.mapNotNull { it.get("accountId")?.takeIf { a -> !a.isJsonNull }?.asString }
        ok(wrap("rdcAccounts" to rdc, "enrollableAccountIds" to JsonArray().apply { accounts.map { it.get("id").asString }.filter { it !in nowEnrolled }.forEach { add(it) } }))
    }
}

// ---- marketing (DashboardApi): a token names one ad of the institution's list, served in turn

private fun StandInDispatcher.marketingRoutes() {
    fun ads() = state.institution.getAsJsonArray("marketingAds")?.map { it.asJsonObject }.orEmpty()
    fun tokenOf(c: StandInDispatcher.Call) = c.query("token")?.let { state.find(c.u, "marketingTokens", it, "token") }
    on("GET", "/v0/marketing/token") { c ->
        val ads = ads().takeIf { it.isNotEmpty() } ?: return@on status(404)
        val user = state.users.getValue(c.u)
        val served = user.get("marketingAdsServed")?.asInt ?: 0
        user.addProperty("marketingAdsServed", served + 1)
        val token = UUID.randomUUID().toString()
        state.collection(c.u, "marketingTokens").add(wrap("token" to token, "adId" to ads[served % ads.size].get("id"), "issuedAt" to now()))
        ok(wrap("token" to token))
    }
    on("GET", "/v0/marketing/serve/document") { c ->
        val token = tokenOf(c) ?: return@on status(404)
        val ad = ads().firstOrNull { it.get("id").asString == token.get("adId").asString } ?: return@on status(404)
        status(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(ad.get("html").asString)
    }
    on("POST", "/v0/marketing/clickthrough") { c ->
        val token = tokenOf(c) ?: return@on status(404)
        state.collection(c.u, "marketingClickthroughs").add(wrap("token" to token.get("token"), "adId" to token.get("adId"), "at" to now()))
        status(204)
    }
}

// ---- a small PNG drawn here (8-bit RGB), its colour taken from the image id

private val PNG_SIGNATURE = ByteString.of(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0x0D, 0x0A, 0x1A, 0x0A)

private fun png(id: String, width: Int = 32, height: Int = 16): ByteString {
    val colour = id.hashCode() and 0xFFFFFF
    return encoded(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply {
            color = Color(colour)
            fillRect(0, 0, width, height)
            // A lighter band through the middle, as a check's memo line.
            color = Color(colour or 0x606060)
            fillRect(2, height / 3, width - 4, height * 2 / 3 - height / 3)
            dispose()
        }
    }, "png")
}
