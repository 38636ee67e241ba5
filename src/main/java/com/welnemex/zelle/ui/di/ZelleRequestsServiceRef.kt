package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.request.network.ZelleRequestsService

import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the generic type readable at runtime despite erasure.
 */
class ZelleRequestsServiceRef : TypeReference<ZelleRequestsService>()
