package com.welnemex.android.document.view

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.presentation.DisplayDocument
import java.time.Year

/**
 * [RecyclerController] implementation that displays a list of [Document]s with a [RecyclerModel]
 * rows based on when the documents were posted ex. by year. If there is only one document in that grouping, the
 * shape will be all sides rounded, if the document is first it will be rounded on the top, if
 * last it will be rounded on the bottom, if the document is neither it's not rounded.
 *
 * @property[documents] [Map] of [Year]s and their respective [Document]s to be displayed.
 * @property[clickListener] Callback function that handles when a [Document] is
 * clicked.
 */
class DocumentListController(
    val clickListener: (Document) -> Unit
) : RecyclerController() {

    var documents: Map<Year, List<DisplayDocument>>? by RebuildProperty(null)
    var documentsTitle by RebuildProperty("")

    override fun createModels(): List<RecyclerModel<*>> {
        // A null map and an empty map both produce only the single empty-state row.
        return when (documents.isNullOrEmpty()) {
            true -> {
                listOf(DocumentListEmptyModel(documentsTitle).id(EMPTY))
            }

            false -> {
                buildList {
                    // Years appear in the map's own iteration order; nothing is sorted here.
                    // Inside this lambda, `documents` is that year's list, shadowing the property.
                    // A year with an empty list still gets its header but no rows.
                    documents?.forEach { (year, documents) ->
                        addAll(DocumentListDateHeaderModel(year = "$year").id("$year") +
                            documents.mapIndexed { index, document ->
                                DocumentListRowModel(
                                    displayDocument = document, clickListener = clickListener,
                                    elevatedSection = when {
                                        // The single-row case is checked first, so a lone document
                                        // is rounded on all sides rather than only on top. Three
                                        // documents give TOP, MIDDLE, BOTTOM.
                                        documents.size == 1 -> CardBackground.Section.ALL_SIDES
                                        index == 0 -> CardBackground.Section.TOP
                                        index == documents.size - 1 -> CardBackground.Section.BOTTOM
                                        else -> CardBackground.Section.MIDDLE
                                    },
                                ).id(document.document.id.toString())
                            })
                    }
                }
            }
        }
    }

    companion object {
        private const val EMPTY = "EMPTY"
    }
}
