package com.welnemex.android.institution.model

/**
 * Represent ways to perform activities against a card in Institution
 */
enum class InstitutionCardAbility {
    /**
     * UNKNOWN is declared first, so it has ordinal 0 and sorts before the others.
     */
    UNKNOWN, ACTIVATE, LOST, STOLEN, REORDER
}
