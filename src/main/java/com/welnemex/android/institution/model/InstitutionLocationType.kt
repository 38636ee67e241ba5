/*
 * Names the two location kinds; `accept` passes each one to its own visitor method and returns
 * that method's result.
 */
package com.welnemex.android.institution.model

enum class InstitutionLocationType {
    BRANCH,
    ATM
    ;

    fun <E> accept(visitor: Visitor<E>): E = when(this) {
        ATM -> visitor.visitAtm(this)
        BRANCH -> visitor.visitBranch(this)
    }

    interface Visitor<E> {
        fun visitBranch(type: InstitutionLocationType): E
        fun visitAtm(type: InstitutionLocationType): E
    }
}
