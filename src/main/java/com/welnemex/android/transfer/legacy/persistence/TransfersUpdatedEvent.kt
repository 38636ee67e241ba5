/*
 * Empty marker class that holds no state.
 */
package com.welnemex.android.transfer.legacy.persistence

class TransfersUpdatedEvent
