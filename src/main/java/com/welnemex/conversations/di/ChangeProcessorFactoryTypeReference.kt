/*
 * Keeps ChangeProcessorFactory as a Kodein type token despite generic erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ChangeProcessorFactory
import org.kodein.di.TypeReference

public class ChangeProcessorFactoryTypeReference : TypeReference<ChangeProcessorFactory>()
