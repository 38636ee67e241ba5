/*
 * Captures ChangeProcessorFactory as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ChangeProcessorFactory

import org.kodein.di.TypeReference

class ChangeProcessorFactoryType : TypeReference<ChangeProcessorFactory>()
