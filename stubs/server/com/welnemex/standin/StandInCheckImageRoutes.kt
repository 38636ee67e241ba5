/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * These serve the pictures the app shows beside stored records, each drawn as a PNG from the record (nothing canned):
 * - GET /users/{u}/accounts/{a}/check-image/transaction/{t}: the cleared-check images of a transaction of account a
 *   (NetworkTransactionCheckImages {"checkImages": [{id, checkNumber, amount}]}): a check transaction (one with a
 *   checkNumber) has one image whose id is the transaction's; other transactions have none; an unknown one is a 404.
 * - GET /users/{u}/accounts/{a}/check-image/{id}?side=front|back: that check, 160x72, its paper tinted from the
 *   transaction's id and amount; the front carries a dark amount box, the back an endorsement stripe.
 * - GET /node/messages/image/{m}/{name}: an image a message's HTML names (src="/a/consumer/api/node/messages/image/m/name"),
 *   a 120x40 banner tinted from the message's id and title; an image the message doesn't name is a 404.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import javax.imageio.ImageIO

internal fun StandInDispatcher.checkImageRoutes() {
    on("GET", "/users/{u}/accounts/{a}/check-image/{id}") { c ->
        val transaction = c.item("transactions", c.p("id")).takeIf { it.isCheckOf(c.p("a")) } ?: return@on status(404)
        val front = when (c.query("side") ?: "front") { "front" -> true; "back" -> false; else -> return@on status(400) }
        png(picture(160, 72, transaction.get("id").asString + transaction.get("amount").asString) {
            if (front) fillRect(112, 28, 40, 16) else fillRect(0, 0, 20, 72)
        })
    }
    on("GET", "/node/messages/image/{m}/{name}") { c ->
        val message = c.item("messages", c.p("m"))
        if ("/node/messages/image/${c.p("m")}/${c.p("name")}\"" !in message.get("messageHtml").asString) return@on status(404)
        png(picture(120, 40, message.get("id").asString + message.get("title").asString) { fillRect(8, 8, 24, 24) })
    }
}

/** The check images of transaction {t} (accountRoutes answers that path from here). */
internal fun StandInDispatcher.transactionCheckImages(c: StandInDispatcher.Call) = c.item("transactions", c.p("t")).let { t ->
    ok(wrap("checkImages" to JsonArray().apply {
        if (t.isCheckOf(c.p("a"))) add(wrap("id" to t.get("id").asString, "checkNumber" to t.get("checkNumber").asString,
            "amount" to BigDecimal(t.get("amount").asString).abs().toPlainString()))
    }))
}

private fun JsonObject.isCheckOf(account: String) = get("accountId")?.asString == account && get("checkNumber")?.isJsonNull == false

private fun StandInDispatcher.png(picture: BufferedImage) = binary("image/png", encoded(picture, "png"))

/** [picture] written as [format] ("png", "jpeg"). */
internal fun encoded(picture: BufferedImage, format: String): ByteString =
    ByteArrayOutputStream().also { ImageIO.write(picture, format, it) }.toByteArray().toByteString()

/** A picture of [width]x[height] whose light paper is tinted from [seed], with dark marks drawn by [marks]. */
internal fun picture(width: Int, height: Int, seed: String, marks: java.awt.Graphics2D.() -> Unit): BufferedImage {
    val tint = seed.hashCode()
    return BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply {
            color = Color(0xC0 or (tint shr 16 and 0x3F), 0xC0 or (tint shr 8 and 0x3F), 0xC0 or (tint and 0x3F))
            fillRect(0, 0, width, height)
            color = Color.DARK_GRAY
            marks()
            dispose()
        }
    }
}
