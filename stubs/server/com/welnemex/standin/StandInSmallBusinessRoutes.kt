/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Small business and documents: ACH entitlements and batches (the v1 paged active and history lists, the batch
 * list and detail, initiation, which moves the batch's net amount from its account), wires (list, transmit with
 * the user's wire PIN, which moves the amount from the debit account), the user's organization (summary, users,
 * their accounts and entitlements) and documents (list, a small PDF made from the document's title, delivery
 * settings and the disclosure acceptance). All from the user's "achEntitlements", "achBatches",
 * "achBatchHistory", "wires", "wirePin", "organization" and "documents" in the seed.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.math.BigDecimal
import java.time.LocalDate

internal fun StandInDispatcher.smallBusinessRoutes() {
    achRoutes()
    wireRoutes()
    organizationRoutes()
    documentListRoutes()
}

/** Batches still waiting to be initiated (the batch-processing list). */
private val AWAITING_INITIATION = setOf("PendingApproval", "Ready")

private fun jsonArray(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

/** WireTransmissionResult / NetworkBatchInitiationResponse refusing: a 200 with successful=false and the message the app shows. */
private fun StandInDispatcher.refused(message: String) = ok(wrap("successful" to false, "message" to message, "confirmationNumber" to null))

// ---- ACH

private fun StandInDispatcher.achRoutes() {
    fun entitlements(c: StandInDispatcher.Call) = state.users.getValue(c.u).getAsJsonObject("achEntitlements")
    fun entitled(c: StandInDispatcher.Call, name: String) = entitlements(c)?.getAsJsonObject("entitlements")?.get(name)?.asBoolean == true
    fun batches(c: StandInDispatcher.Call) = state.collection(c.u, "achBatches").map { it.asJsonObject }

    on("GET", "/v0/users/{u}/ach/entitlements") { c -> entitlements(c)?.let { ok(it) } ?: status(403) }
    // KtorAchNetworkService: offset is 1-based (the paging sources start at 1), limit the page size.
    on("GET", "/v1/users/{u}/ach/batches") { c ->
        if (!entitled(c, "viewBatchList")) status(403) else page(c, batches(c).map(::activeBatch))
    }
    on("GET", "/v1/users/{u}/ach/batches/history") { c ->
        if (!entitled(c, "viewHistoryList")) status(403)
        else page(c, state.collection(c.u, "achBatchHistory").map { it.asJsonObject }.sortedByDescending { it.str("processedDate") })
    }
    // NetworkAchBatches: the batches waiting for initiation and the dates they may take effect on.
    on("GET", "/users/{u}/ach/batches") { c ->
        if (!entitled(c, "viewBatchList")) return@on status(403)
        val waiting = batches(c).filter { it.str("status") in AWAITING_INITIATION }
        ok(wrap("batches" to jsonArray(waiting.map(::batchOverview)),
            "effectiveDates" to jsonArray(effectiveDates(entitled(c, "sameDay")).map { JsonPrimitive(it.toString()) })))
    }
    on("GET", "/users/{u}/ach/batches/{id}") { c -> ok(batchDetail(c.u, c.item("achBatches", c.p("id")))) }
    // NetworkBatchInitiationResponse: a refusal the app shows is a 200 with successful=false and the message.
    on("POST", "/users/{u}/ach/batches/{id}/initiate") { c ->
        if (!entitled(c, "initiate")) return@on status(403)
        val batch = c.item("achBatches", c.p("id"))
        if (batch.str("status") !in AWAITING_INITIATION) return@on refused("This batch has already been initiated.")
        val date = c.body.str("effectiveDate")
        if (date == null || effectiveDates(entitled(c, "sameDay")).none { it.toString() == date }) {
            return@on refused("Choose one of the offered effective dates.")
        }
        val offset = c.body.get("offsetAccount")?.takeIf { it.isJsonObject }?.asJsonObject
        val account = if (offset == null) state.find(c.u, "accounts", batch.str("accountId") ?: "") else {
            if (batch.str("companyType") != "Offset") return@on refused("This batch takes no offset account.")
            depositAccounts(c.u).firstOrNull { it.str("fullNumber") == offset.str("accountNumber") }
        } ?: return@on refused("The account for this batch is not available.")
        val net = netAmount(batch)
        if (net.signum() > 0 && spendable(account) < net) return@on refused("Insufficient funds in ${account.str("name")}.")
        state.moveBalance(c.u, account.str("id")!!, net.negate())
        val confirmation = state.newId("ACH").uppercase()
        batch.addProperty("status", "Initiated")
        batch.addProperty("effectiveDate", date)
        batch.addProperty("confirmationNumber", confirmation)
        batch.addProperty("initiatedFromAccountId", account.str("id"))
        batch.add("resetAmountToZero", c.body.get("resetAmountToZero"))
        ok(wrap("successful" to true, "message" to "${batch.str("batchName")} will take effect on $date.", "confirmationNumber" to confirmation))
    }
}

/** One page of [all]: NetworkActiveAchBatchResponse / NetworkHistoricalAchBatchResponse. */
private fun StandInDispatcher.page(c: StandInDispatcher.Call, all: List<JsonObject>): MockResponse {
    val offset = c.query("offset")?.toIntOrNull() ?: 1
    val limit = c.query("limit")?.toIntOrNull() ?: 50
    if (offset < 1 || limit < 1) return json(400, wrap("message" to "offset starts at 1 and limit is above 0"))
    val results = all.drop(offset - 1).take(limit)
    return ok(wrap("results" to jsonArray(results), "hasMoreResults" to (offset - 1 + results.size < all.size),
        "totalNumberOfAvailableResults" to all.size))
}

private fun activeBatch(batch: JsonObject) = JsonObject().apply {
    listOf("id", "totalDebits", "totalCredits", "batchName", "secCode", "batchDescription", "achCompanyName",
        "achCompanyId", "companyType", "status", "discretionaryData").forEach { add(it, batch.get(it)) }
}

private fun StandInDispatcher.batchOverview(batch: JsonObject) = wrap(
    "batchId" to batch.get("id"), "name" to batch.get("batchName"), "code" to batch.get("secCode"),
    "companyName" to batch.get("achCompanyName"), "totalDebits" to batch.get("totalDebits"), "totalCredits" to batch.get("totalCredits"))

/** NetworkAchBatchDetail: an offset batch may be settled against any of the user's deposit accounts; the pre-check is whether its account covers it. */
private fun StandInDispatcher.batchDetail(userId: String, batch: JsonObject): JsonObject {
    val offsetAllowed = batch.str("companyType") == "Offset"
    val account = state.find(userId, "accounts", batch.str("accountId") ?: "")
    val net = netAmount(batch)
    val funded = account != null && (net.signum() <= 0 || spendable(account) >= net)
    return batchOverview(batch).apply {
        addProperty("offsetAllowed", offsetAllowed)
        add("offsetAccounts", jsonArray(if (offsetAllowed) depositAccounts(userId).map {
            wrap("pseudoName" to it.get("name"), "accountNumber" to it.get("fullNumber"), "accountType" to it.get("accountSubType"))
        } else emptyList()))
        addProperty("preInitSuccess", funded)
        add("preInitMessage", StandInState.toJson(if (funded) null else "Insufficient funds in ${account?.str("name") ?: "the batch's account"}."))
    }
}

/** What the batch takes from its account: the credits it pays out less the debits it collects. */
private fun netAmount(batch: JsonObject) = BigDecimal(batch.str("totalCredits")).subtract(BigDecimal(batch.str("totalDebits")))

/** The next five business days, today among them when same-day ACH is allowed. */
private fun effectiveDates(sameDay: Boolean) = businessDays(LocalDate.now().let { if (sameDay) it else it.plusDays(1) }, 5)

// ---- wires

private fun StandInDispatcher.wireRoutes() {
    val pending = setOf("Ready", "NeedsApproval")
    on("GET", "/users/{u}/wires") { c ->
        ok(wrap("wires" to jsonArray(state.collection(c.u, "wires").filter { it.asJsonObject.str("status") in pending })))
    }
    // WireTransmissionResult: a refusal the app shows is a 200 with successful=false and the message.
    on("POST", "/users/{u}/wires/{id}/transmit") { c ->
        val wire = c.item("wires", c.p("id"), "wireId")
        if (wire.str("status") !in pending) return@on refused("This wire has already been transmitted.")
        val pin = state.users.getValue(c.u).str("wirePin")
        if (pin == null || c.body.str("pin") != pin) return@on refused("The PIN is incorrect.")
        val account = accounts(c.u).firstOrNull { it.str("name") == wire.str("debitAccountName") }
            ?: return@on refused("The debit account is not available.")
        val amount = BigDecimal(wire.str("amount"))
        if (spendable(account) < amount) return@on refused("Insufficient funds in ${account.str("name")}.")
        state.moveBalance(c.u, account.str("id")!!, amount.negate())
        val confirmation = state.newId("WIRE").uppercase()
        wire.addProperty("status", "Transmitted")
        wire.addProperty("confirmationNumber", confirmation)
        wire.addProperty("transmittedAt", now())
        ok(wrap("successful" to true, "message" to "${wire.str("name")} was transmitted.", "confirmationNumber" to confirmation))
    }
}

// ---- organization (the signed-in user's own; an admin may read the other members')

private fun StandInDispatcher.organizationRoutes() {
    fun organization(c: StandInDispatcher.Call) =
        state.users.getValue(c.u).getAsJsonObject("organization")?.takeIf { it.str("organizationId") == c.p("o") }
    fun members(organization: JsonObject) = organization.getAsJsonArray("users").map { it.asJsonObject }
    fun isAdmin(c: StandInDispatcher.Call, organization: JsonObject) =
        members(organization).any { it.str("id") == c.u && it.str("adminLevel") == "Admin" }
    /** The member [c] asks about, when the signed-in user may see them: themself, or anyone for an admin. */
    fun member(c: StandInDispatcher.Call, organization: JsonObject): JsonObject? =
        members(organization).firstOrNull { it.str("id") == c.p("m") }?.takeIf { c.p("m") == c.u || isAdmin(c, organization) }

    on("GET", "/v0/organizations/{o}") { c ->
        val organization = organization(c) ?: return@on status(403)
        ok(JsonObject().apply {
            listOf("organizationId", "organizationName", "email", "address", "phone", "branch", "customerDescription")
                .forEach { k -> organization.get(k)?.let { add(k, it) } }
        })
    }
    on("GET", "/v0/organizations/{o}/users") { c ->
        val organization = organization(c)?.takeIf { isAdmin(c, it) } ?: return@on status(403)
        ok(wrap("users" to jsonArray(members(organization).map { m ->
            JsonObject().apply { listOf("id", "name", "adminLevel", "status", "email", "alias").forEach { k -> m.get(k)?.let { add(k, it) } } }
        })))
    }
    on("GET", "/v0/users/{m}/organizations/{o}/accounts") { c ->
        val organization = organization(c) ?: return@on status(403)
        val member = member(c, organization) ?: return@on status(403)
        val access = member.getAsJsonArray("accountIds").map { it.asString }.toSet()
        ok(wrap("accounts" to jsonArray(organization.getAsJsonArray("accountIds").mapNotNull { state.find(c.u, "accounts", it.asString) }.map { a ->
            wrap("accountId" to a.get("id"), "accountName" to a.get("name"), "maskedAccountNumber" to a.get("numbers"),
                "accountType" to (a.get("accountSubType") ?: a.get("accountType")), "haveAccess" to (a.str("id") in access))
        })))
    }
    on("GET", "/v0/users/{m}/organizations/{o}/entitlements") { c ->
        val organization = organization(c) ?: return@on status(403)
        val member = member(c, organization) ?: return@on status(403)
        ok(wrap("entitlementGroups" to member.getAsJsonArray("entitlementGroups")))
    }
    // A member's entitlements on one of the organization's accounts; on an account they can't reach, all are withheld.
    on("GET", "/v0/users/{m}/organizations/{o}/accounts/{a}/entitlements") { c ->
        val organization = organization(c) ?: return@on status(403)
        val member = member(c, organization) ?: return@on status(403)
        if (organization.getAsJsonArray("accountIds").none { it.asString == c.p("a") }) return@on status(404)
        val groups = (member.getAsJsonArray("accountEntitlementGroups") ?: organization.getAsJsonArray("accountEntitlementGroups")).deepCopy()
        if (member.getAsJsonArray("accountIds").none { it.asString == c.p("a") }) {
            groups.flatMap { it.asJsonObject.getAsJsonArray("entitlements") }.map { it.asJsonObject }.forEach { e ->
                e.add("value", if (e.str("type") == "money") JsonPrimitive("0.00") else JsonPrimitive(false))
            }
        }
        ok(wrap("entitlementGroups" to groups))
    }
}

// ---- documents (the settings reads are StandInDispatcher.documentRoutes)

private fun StandInDispatcher.documentListRoutes() {
    fun documentSettings(c: StandInDispatcher.Call): JsonObject {
        val user = state.users.getValue(c.u)
        return user.getAsJsonObject("documentSettings") ?: JsonObject().also { user.add("documentSettings", it) }
    }
    fun disclosureAccepted(c: StandInDispatcher.Call) = documentSettings(c).get("disclosureAcceptance")?.takeIf { it.isJsonObject }
        ?.asJsonObject?.str("disclosureId") == state.institution.getAsJsonObject("documentDisclosure")?.str("disclosureId")
    /** Why [settings] (DocumentsSettingsSerializer's shape) can't be kept, if it can't: the institution's methods, and paperless only after the disclosure. */
    fun refusal(c: StandInDispatcher.Call, settings: JsonObject?): MockResponse? {
        val institution = state.institution.getAsJsonObject("documentSettings") ?: JsonObject()
        val methods = institution.getAsJsonObject("deliverySettings")?.getAsJsonArray("supportedDeliveryMethods")?.map { it.asString } ?: listOf("paper")
        val notifications = institution.getAsJsonArray("supportedNotificationMethods")?.map { it.asString } ?: emptyList()
        val method = settings?.str("deliveryMethod")
        val notification = settings?.getAsJsonObject("notifications")?.str("notificationMethod")
        return when {
            method == null || method !in methods && !(method == "bothPaperAndElectronic" && methods.containsAll(listOf("paper", "electronic"))) ->
                json(400, wrap("reason" to "UnsupportedDeliveryMethod"))
            notification != null && notification !in notifications -> json(400, wrap("reason" to "UnsupportedNotificationMethod"))
            method != "paper" && !disclosureAccepted(c) -> json(400, wrap("reason" to "DisclosureNotAccepted"))
            else -> null
        }
    }

    // NetworkDocumentsResponse: those dated on or after startDate, of any of the accountId parameters (all when none).
    on("GET", "/v0/users/{u}/documents/all") { c ->
        val start = c.query("startDate")?.let(LocalDate::parse) ?: return@on json(400, wrap("message" to "startDate is required"))
        val accounts = c.request.requestUrl!!.queryParameterValues("accountId").filterNotNull().toSet()
        ok(wrap("documents" to jsonArray(state.collection(c.u, "documents").map { it.asJsonObject }
            .filter { !LocalDate.parse(it.str("date")!!.take(10)).isBefore(start) }
            .filter { d -> accounts.isEmpty() || d.getAsJsonArray("accountIds").any { it.asString in accounts } })))
    }
    on("GET", "/users/{u}/documents/{id}") { c ->
        val document = c.item("documents", c.p("id"), "documentId")
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
            .setHeader("Content-Disposition", "attachment; filename=\"${document.str("documentFilename")}\"")
            .setBody(Buffer().write(pdf(document.str("documentTitle") ?: document.str("documentId")!!)))
    }
    on("PUT", "/users/{u}/documents/settings/all-accounts") { c ->
        val settings = c.body.get("settings")?.takeIf { it.isJsonObject }?.asJsonObject
        refusal(c, settings)?.let { return@on it }
        documentSettings(c).add("allAccounts", settings)
        ok(wrap("settings" to settings))
    }
    // Each entry (AccountDocumentsSettingsSerializer: accountId beside the settings) replaces that account's.
    on("PUT", "/users/{u}/documents/settings/per-account") { c ->
        val entries = c.body.getAsJsonArray("settings")?.map { it.asJsonObject } ?: return@on status(400)
        entries.forEach { e ->
            if (state.find(c.u, "accounts", e.str("accountId") ?: "") == null) return@on status(404)
            refusal(c, e)?.let { return@on it }
        }
        val perAccount = documentSettings(c).getAsJsonArray("perAccount") ?: JsonArray().also { documentSettings(c).add("perAccount", it) }
        entries.forEach { e ->
            perAccount.firstOrNull { it.asJsonObject.str("accountId") == e.str("accountId") }?.let { perAccount.remove(it) }
            perAccount.add(e)
        }
        ok(wrap("settings" to perAccount))
    }
    // UserDocumentDisclosureAcceptanceResult: only the institution's current disclosure can be accepted.
    on("PUT", "/users/{u}/documents/disclosures/acceptance") { c ->
        val current = state.institution.getAsJsonObject("documentDisclosure")?.str("disclosureId")
        if (current == null || c.body.str("disclosureId") != current) return@on json(400, wrap("reason" to "NotCurrentDisclosure"))
        val acceptance = wrap("disclosureId" to current, "date" to now())
        documentSettings(c).add("disclosureAcceptance", acceptance)
        ok(wrap("disclosureAcceptance" to acceptance))
    }
}

/** A one-page PDF (PDF 1.4, Helvetica) showing [title]: objects, their cross-reference table and trailer. */
private fun pdf(title: String): ByteArray {
    val text = title.map { if (it.code in 32..126) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val content = "BT /F1 18 Tf 72 720 Td ($text) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.length} >>\nstream\n$content\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}
