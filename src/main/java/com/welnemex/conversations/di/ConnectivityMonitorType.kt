/*
 * Captures ConnectivityMonitor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConnectivityMonitor

import org.kodein.di.TypeReference

class ConnectivityMonitorType : TypeReference<ConnectivityMonitor>()
