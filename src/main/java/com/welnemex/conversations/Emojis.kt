package com.welnemex.conversations

/**
 * True when the text, ignoring whitespace, is not empty and holds only emoji: pictographic symbols,
 * skin tone modifiers and the joiners, variation selectors, keycap marks and tags that combine them.
 */
fun CharSequence.isOnlyEmojis(): Boolean {
    var index = 0
    var emojiCount = 0
    while (index < length) {
        val codePoint = Character.codePointAt(this, index)
        index += Character.charCount(codePoint)
        if (Character.isWhitespace(codePoint)) continue
        if (!codePoint.isEmojiPart()) return false
        emojiCount++
    }
    return emojiCount > 0
}

private fun Int.isEmojiPart(): Boolean {
    val type = Character.getType(this)
    return type == Character.OTHER_SYMBOL.toInt() ||
        type == Character.MODIFIER_SYMBOL.toInt() && this >= 0x1F3FB ||
        this == 0x200D || this == 0xFE0E || this == 0xFE0F || this == 0x20E3 ||
        this in 0xE0020..0xE007F
}
