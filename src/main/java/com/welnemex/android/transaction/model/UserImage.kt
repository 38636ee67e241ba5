/*
 * Overrides equals and hashCode so the bitmap arrays compare by content, not by reference.
 */
package com.welnemex.android.transaction.model

data class UserImage(val id: UserImageId, val bitmap: ByteArray?) {

    // Compares image bytes by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserImage

        if (id != other.id) return false
        // Two null bitmaps are equal, while one null and one non-null bitmap are not.
        if (bitmap != null) {
            if (other.bitmap == null) return false
            if (!bitmap.contentEquals(other.bitmap)) return false
        } else if (other.bitmap != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // contentHashCode keeps the hash consistent with equals. A null bitmap adds 0, so an id
        // hash of h gives 31*h.
        result = 31 * result + (bitmap?.contentHashCode() ?: 0)
        return result
    }
}
