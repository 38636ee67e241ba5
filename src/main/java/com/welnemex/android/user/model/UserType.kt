/*
 * Two user types; accept calls the matching Visitor method and returns its result, so callers map
 * types without writing a when.
 */
package com.welnemex.android.user.model

enum class UserType {
  INDIVIDUAL, BUSINESS;

  fun <E> accept(visitor: Visitor<E>): E {
    return when (this) {
      INDIVIDUAL -> visitor.visitIndividual()
      BUSINESS -> visitor.visitBusiness()
    }
  }

  interface Visitor<out E> {
    fun visitBusiness(): E
    fun visitIndividual(): E
  }
}
