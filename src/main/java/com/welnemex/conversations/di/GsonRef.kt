/*
 * Kodein type token for Gson, captured by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.google.gson.Gson
import org.kodein.di.TypeReference

class GsonRef : TypeReference<Gson>()
