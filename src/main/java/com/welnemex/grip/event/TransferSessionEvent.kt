/*
 * Holds a nullable, mutable session id; because it is a var, equality and hashCode change when it
 * is reassigned.
 */
package com.welnemex.grip.event

data class TransferSessionEvent(var sessionId: String?)
