package com.welnemex.android.alertconfig.model

// Display definitions keyed by alert type id, together with the ordered alert categories.
data class AlertDisplayDictionary(
    private val definitionsMap: Map<String, AlertDisplayDefinition>,
    val categories: List<AlertCategory>
) {
    // Builds the lookup map from the definitions, keyed by their alert type id.
    constructor(definitions: List<AlertDisplayDefinition>, categories: List<AlertCategory>) : this(
        definitions.associateBy { it.alertTypeId },
        categories
    )

    /**
     * Returns null for an unknown id. When built from a list with duplicate ids, the last
     * definition wins.
     */
    operator fun get(alertTypeId: String): AlertDisplayDefinition? {
        return definitionsMap[alertTypeId]
    }
}
