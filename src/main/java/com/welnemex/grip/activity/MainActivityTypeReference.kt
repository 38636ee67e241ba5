/*
 * Kodein type token naming MainActivity for bindings and lookups against it.
 */
package com.welnemex.grip.activity

import org.kodein.di.TypeReference

internal class MainActivityTypeReference : TypeReference<MainActivity>()
