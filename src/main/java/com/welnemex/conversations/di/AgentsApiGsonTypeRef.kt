/*
 * Kodein TypeReference subclass that captures the Gson type at runtime.
 */
package com.welnemex.conversations.di

import com.google.gson.Gson
import org.kodein.di.TypeReference

class AgentsApiGsonTypeRef : TypeReference<Gson>()
