/*
 * Binds one document row in a recycler list from a DisplayDocument each time bind runs, setting
 * the title, a subtitle of document type plus an optional account label, an icon and a download
 * progress bar. The card section decides whether a divider shows, and a click passes the
 * underlying Document to the supplied listener. The progress bar stores the last bound document in
 * its tag, so bindProgress can tell a rebind of the same document from a recycled view.
 */
package com.welnemex.android.document.view

import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setProgressCompat
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.document.R
import com.welnemex.android.document.databinding.RowDocumentListDocumentBinding
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.presentation.DisplayDocument
import com.welnemex.android.document.presentation.singularDisplayString

data class DocumentListRowModel(
  val displayDocument: DisplayDocument,
  val clickListener: (Document) -> Unit,
  val elevatedSection: CardBackground.Section
) : ViewBindingRecyclerModel<RowDocumentListDocumentBinding>(
  inflate = RowDocumentListDocumentBinding::inflate
) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowDocumentListDocumentBinding>) {
    super.bind(holder)
    holder.views.apply {
      // The divider shows only for BOTTOM and MIDDLE sections; any other section hides it.
      this.divider.isVisible =
        (elevatedSection == CardBackground.Section.BOTTOM || elevatedSection == CardBackground.Section.MIDDLE)
      this.cardSection.setElevatedSection(elevatedSection)
      this.documentListRow.setOnSingleClickListener {
        clickListener(displayDocument.document)
      }
      // Taps are disabled while a download is in progress, so a running download cannot be started
      // again from this row.
      this.documentListRow.isClickable = displayDocument.downloadStatus !is DownloadDocumentProgressStatus.Progress
      this.title.text = displayDocument.document.title
      val subtext = displayDocument.document.type.singularDisplayString().provideString(
        context = this.subtext.context
      )
      // With a label the subtitle joins type and label, e.g. "Statement" and "Checking" give
      // "Statement, Checking".
      this.subtext.text = if (displayDocument.accountLabel == null) {
        subtext
      } else {
        "$subtext, ${displayDocument.accountLabel}"
      }
      // Only a Complete download shows the open icon; every other status, in-progress included,
      // shows the download icon.
      icon.setImageResource(
        if (displayDocument.downloadStatus == DownloadDocumentProgressStatus.Complete) {
          R.drawable.icon_open_in_new
        } else {
          R.drawable.icon_solid_download_24
        }
      )
      // Any status other than Progress passes null, which hides and resets the bar.
      this.downloadProgress.bindProgress((displayDocument.downloadStatus as? DownloadDocumentProgressStatus.Progress)?.progress)
    }
  }

  private fun ProgressBar.bindProgress(progress: Float?) {
    // A null progress resets to 0 without animation, so a recycled row starts empty. A fraction is
    // scaled to percent, e.g. 0.42 -> 42. For the same document it only moves forward; a lower value
    // is ignored. A newly bound document sets its value without animation.
    isInvisible = progress == null
    // Document equality decides this, and it must be read before the tag is overwritten with the
    // current document.
    val sameDocument = tag == displayDocument.document
    tag = displayDocument.document
    when {
      progress == null -> this.setProgressCompat(0, false)
      !sameDocument -> this.setProgressCompat((progress * 100).toInt(), false)
      (progress * 100).toInt() >= this.progress -> {
        this.setProgressCompat((progress * 100).toInt(), true)
      }
    }
  }
}
