/*
 * Kodein TypeReference subclass capturing the Gson type for runtime lookups.
 */
package com.welnemex.conversations.di

import com.google.gson.Gson
import org.kodein.di.TypeReference

class GsonTypeRef : TypeReference<Gson>()
