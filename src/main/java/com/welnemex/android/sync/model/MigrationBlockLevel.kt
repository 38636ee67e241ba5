package com.welnemex.android.sync.model

/**
 * Migration Block Level enums
 */
enum class MigrationBlockLevel {
    /**
     * Migration.blockLevel stores this as a raw string, lowercase in the JSON example ("soft").
     */
    NONE, SOFT, HARD
}
