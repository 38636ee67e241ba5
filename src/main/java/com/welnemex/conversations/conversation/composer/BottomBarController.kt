/*
 * Builds the composer's bottom bar as a recycler list. There are two fixed buttons, attach image
 * and attach file, followed by one button per noun configuration. Button clicks call the listeners
 * given to the constructor, and noun buttons pass their configuration's type.
 * indexOfNounTypeButton relies on the same ordering that createModels produces.
 */
package com.welnemex.conversations.conversation.composer

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.di.NounConfiguration
import com.example.conversations.R

class BottomBarController(
    private val nounClickListener: (String) -> Unit,
    private val attachImageListener: () -> Unit,
    private val attachFileListener: () -> Unit,
) : RecyclerController() {
    var nounConfigurations by RebuildProperty(emptyList<NounConfiguration>())

    /**
     * Builds the models once at creation, so the two fixed buttons appear before any noun
     * configurations are set.
     */
    init {
        requestModelBuild()
    }

    /**
     * Maps a noun type to its position in the bar. For example, with configurations of types [a,
     * b], type b is at index 1 and returns 3. An unknown type returns -1.
     */
    fun indexOfNounTypeButton(type: String): Int {
        val index = nounConfigurations.indexOfFirst { it.type == type }
        return if (index != -1) index + 2 else -1 // + 2 for outstanding image and file buttons
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // + 2 for outstanding image and file buttons
        val totalButtonCount = nounConfigurations.size + 2
        // The image button sits at position 0 and the file button at 1, with nouns from 2 onward.
        // Reordering these breaks the offset in indexOfNounTypeButton.
        return listOf(
            BottomBarButtonModel(
                totalButtonCount,
                R.drawable.icon_outline_assets_24,
                R.string.img_description_attach_image,
                R.plurals.photo,
                attachImageListener,
            ).id(CONVERSATIONS_DOMAIN, ATTACH_IMAGES),
            BottomBarButtonModel(
                totalButtonCount,
                R.drawable.icon_outline_file_24,
                R.string.img_description_attach_file,
                R.plurals.file,
                attachFileListener,
            ).id(CONVERSATIONS_DOMAIN, ATTACH_FILE),
        ) +
            nounConfigurations.map {
                BottomBarButtonModel(
                    totalButtonCount,
                    it.icon,
                    it.contentDescription,
                    it.label,
                ) {
                    // it.type is taken from the configuration this button was built from, so each
                    // button reports its own type.
                    nounClickListener(it.type)
                }.id(NOUN_DOMAIN, it.type)
            }
    }

    companion object {
        private const val CONVERSATIONS_DOMAIN = "CONVERSATIONS"
        private const val NOUN_DOMAIN = "NOUNS"

        private const val ATTACH_IMAGES = "ATTACH_IMAGES"
        private const val ATTACH_FILE = "ATTACH_FILE"
    }
}
