/*
 * Two-valued status for a record, either PENDING or SENT.
 */
package com.welnemex.conversations.noun.model

enum class NounStatus { PENDING, SENT }
