package com.welnemex.android.deposit.persistence

/**
 * An event signalling that the stored deposits were updated
 */
class DepositsUpdatedEvent
