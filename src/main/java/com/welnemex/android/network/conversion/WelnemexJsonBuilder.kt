package com.welnemex.android.network.conversion

import kotlinx.serialization.json.Json

/**
 * The one kotlinx.serialization [Json] of the API clients (Ktor and Retrofit). Fields the app does not
 * model are skipped when reading.
 */
object WelnemexJsonBuilder {
    @JvmStatic
    val sharedJson: Json = Json { ignoreUnknownKeys = true }
}
