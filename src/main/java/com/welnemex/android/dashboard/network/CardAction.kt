/*
 * Pairs a card action's label with its institution link id.
 */
package com.welnemex.android.dashboard.network

data class CardAction(val label: String,
                      val institutionLinkId: String)
