/*
 * Enumerates six status values for a card, with LOST and STOLEN beside ON and OFF.
 */
package com.welnemex.android.paymentcard.model

enum class CardStatus { ON, OFF, LOST, STOLEN, REORDERED, ACTIVATE }
