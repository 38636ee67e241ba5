/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * These serve the check images of the user's deposits, GET /users/{u}/deposits/{d}/{front|back}.jpeg, as the
 * deposit details screen and its image dialog ask for them. A deposit keeps no pictures of its own here, so each
 * side is drawn as a JPEG from the stored deposit: a check-shaped picture whose paper is tinted from the deposit's
 * id and amount; the front carries a dark amount box, the back an endorsement stripe along its edge. An unknown
 * deposit or side is a 404.
 */
package com.welnemex.standin

internal fun StandInDispatcher.depositImageRoutes() {
    on("GET", "/users/{u}/deposits/{d}/{image}") { c ->
        val deposit = c.item("deposits", c.p("d"))
        val front = when (c.p("image")) { "front.jpeg" -> true; "back.jpeg" -> false; else -> return@on status(404) }
        // A 120x54 JPEG of that side of the deposit's check (picture: StandInCheckImageRoutes.kt).
        binary("image/jpeg", encoded(picture(120, 54, deposit.get("id").asString + deposit.get("amount").asString) {
            if (front) fillRect(84, 20, 30, 12) else fillRect(0, 0, 16, 54)
        }, "jpeg"))
    }
}
