/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * These serve the check images of the user's deposits, GET /users/{u}/deposits/{d}/{front|back}.jpeg, as the
 * deposit details screen and its image dialog ask for them. A deposit keeps no pictures of its own here, so each
 * side is drawn as a JPEG from the stored deposit: a check-shaped picture whose paper is tinted from the deposit's
 * id and amount; the front carries a dark amount box, the back an endorsement stripe along its edge. An unknown
 * deposit or side is a 404.
 */
package com.welnemex.standin

import com.google.gson.JsonObject
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal fun StandInDispatcher.depositImageRoutes() {
    on("GET", "/users/{u}/deposits/{d}/{image}") { c ->
        val deposit = c.item("deposits", c.p("d"))
        val front = when (c.p("image")) { "front.jpeg" -> true; "back.jpeg" -> false; else -> return@on status(404) }
        status(200).setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(checkPicture(deposit, front)))
    }
}

/** A 120x54 JPEG of one side of [deposit]'s check. */
private fun checkPicture(deposit: JsonObject, front: Boolean): ByteArray {
    val tint = (deposit.get("id").asString + deposit.get("amount").asString).hashCode()
    val paper = Color(0xC0 or (tint shr 16 and 0x3F), 0xC0 or (tint shr 8 and 0x3F), 0xC0 or (tint and 0x3F))
    val picture = BufferedImage(120, 54, BufferedImage.TYPE_INT_RGB)
    picture.createGraphics().apply {
        color = paper
        fillRect(0, 0, 120, 54)
        color = Color.DARK_GRAY
        if (front) fillRect(84, 20, 30, 12) else fillRect(0, 0, 16, 54)
        dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(picture, "jpeg", it) }.toByteArray()
}
