/*
 * Captures DateTimeFactory as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.DateTimeFactory

import org.kodein.di.TypeReference

class DateTimeFactoryType : TypeReference<DateTimeFactory>()
