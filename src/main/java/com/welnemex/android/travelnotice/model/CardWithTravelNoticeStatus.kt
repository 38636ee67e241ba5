/*
 * Tells whether a card's travel notice is normal or its creation failed.
 */
package com.welnemex.android.travelnotice.model

enum class CardWithTravelNoticeStatus {
  NORMAL,
  FAILED_CREATION
}
