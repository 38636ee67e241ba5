/*
 * Binds the transaction_details layout to typed fields: a NestedScrollView root plus thirty-four
 * required child views. inflate builds the view tree from the layout and passes its root to bind,
 * while bind alone can wrap a tree inflated elsewhere. bind looks up every id one after another
 * and builds the binding only when all are found, so each public field is non-null and final for
 * the binding's lifetime. The first absent id aborts the whole bind with an exception naming that
 * id.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.recyclerview.DynamicGridSpanRecyclerView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.transaction.R;
import com.google.android.material.card.MaterialCardView;

public final class TransactionDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose NestedScrollView return type gives callers
   * scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amount;

  /**
   * Typed as a LinearLayout rather than a Button; its icon is a separate required view held in
   * askUsAboutThisTransactionImage.
   */
  @NonNull
  public final LinearLayout askUsAboutThisTransaction;

  @NonNull
  public final ThemableIconImageView askUsAboutThisTransactionImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView displayName;

  /**
   * Unlike the section icons, which are ThemableIconImageView, this is a ThemableImageView, and
   * bind casts the looked-up view to exactly this type.
   */
  @NonNull
  public final ThemableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * images, notes and tags share one shape: a ConstraintLayout section with an icon and a title;
   * notes and tags also carry a subtext, images has none.
   */
  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final ThemableIconImageView imagesImage;

  @NonNull
  public final TextView imagesTitle;

  @NonNull
  public final TextView institutionAccount;

  @NonNull
  public final TextView memo;

  /**
   * Held as a plain View, like the other two dividers, so only base View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final ConstraintLayout merchantDetails;

  @NonNull
  public final MaterialCardView merchantDetailsCard;

  /**
   * A Guideline is an invisible ConstraintLayout helper, yet it is still a required lookup, so
   * dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline merchantHeaderAlignment;

  @NonNull
  public final ConstraintLayout notes;

  @NonNull
  public final ThemableIconImageView notesImage;

  @NonNull
  public final TextView notesSubtext;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView pendingContent;

  /**
   * bind sets no adapter or layout manager here; it only finds the RecyclerView.
   */
  @NonNull
  public final RecyclerView similarTransactions;

  @NonNull
  public final TextView similarTransactionsHeader;

  @NonNull
  public final View similarTransactionsHeaderDivider;

  @NonNull
  public final ConstraintLayout tags;

  @NonNull
  public final ThemableIconImageView tagsImage;

  @NonNull
  public final TextView tagsSubtext;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final ConstraintLayout transactionDetailsContent;

  /**
   * Declared as DynamicGridSpanRecyclerView, so if the layout put a plain RecyclerView at this id,
   * the cast in bind would throw ClassCastException.
   */
  @NonNull
  public final DynamicGridSpanRecyclerView transactionImages;

  /**
   * A ProgressView, a different widget class from the ProgressBar used in row_user_image.
   */
  @NonNull
  public final ProgressView transactionImagesLoading;

  @NonNull
  public final LinearLayout transactionMenu;

  /**
   * The only Button field; bind sets no click listener on it or on any other view.
   */
  @NonNull
  public final Button viewAllTransactionsButton;

  @NonNull
  public final View viewAllTransactionsDivider;

  /**
   * Private, so bind is the only way to get an instance; it stores views without null checks
   * because bind has already rejected each null.
   */
  private TransactionDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextView amount,
      @NonNull LinearLayout askUsAboutThisTransaction,
      @NonNull ThemableIconImageView askUsAboutThisTransactionImage, @NonNull TextView date,
      @NonNull TextView displayName, @NonNull ThemableImageView image,
      @NonNull FrameLayout imageContainer, @NonNull ConstraintLayout images,
      @NonNull ThemableIconImageView imagesImage, @NonNull TextView imagesTitle,
      @NonNull TextView institutionAccount, @NonNull TextView memo, @NonNull View menuDivider,
      @NonNull ConstraintLayout merchantDetails, @NonNull MaterialCardView merchantDetailsCard,
      @NonNull Guideline merchantHeaderAlignment, @NonNull ConstraintLayout notes,
      @NonNull ThemableIconImageView notesImage, @NonNull TextView notesSubtext,
      @NonNull TextView notesTitle, @NonNull TextView pendingContent,
      @NonNull RecyclerView similarTransactions, @NonNull TextView similarTransactionsHeader,
      @NonNull View similarTransactionsHeaderDivider, @NonNull ConstraintLayout tags,
      @NonNull ThemableIconImageView tagsImage, @NonNull TextView tagsSubtext,
      @NonNull TextView tagsTitle, @NonNull ConstraintLayout transactionDetailsContent,
      @NonNull DynamicGridSpanRecyclerView transactionImages,
      @NonNull ProgressView transactionImagesLoading, @NonNull LinearLayout transactionMenu,
      @NonNull Button viewAllTransactionsButton, @NonNull View viewAllTransactionsDivider) {
    this.rootView = rootView;
    this.amount = amount;
    this.askUsAboutThisTransaction = askUsAboutThisTransaction;
    this.askUsAboutThisTransactionImage = askUsAboutThisTransactionImage;
    this.date = date;
    this.displayName = displayName;
    this.image = image;
    this.imageContainer = imageContainer;
    this.images = images;
    this.imagesImage = imagesImage;
    this.imagesTitle = imagesTitle;
    this.institutionAccount = institutionAccount;
    this.memo = memo;
    this.menuDivider = menuDivider;
    this.merchantDetails = merchantDetails;
    this.merchantDetailsCard = merchantDetailsCard;
    this.merchantHeaderAlignment = merchantHeaderAlignment;
    this.notes = notes;
    this.notesImage = notesImage;
    this.notesSubtext = notesSubtext;
    this.notesTitle = notesTitle;
    this.pendingContent = pendingContent;
    this.similarTransactions = similarTransactions;
    this.similarTransactionsHeader = similarTransactionsHeader;
    this.similarTransactionsHeaderDivider = similarTransactionsHeaderDivider;
    this.tags = tags;
    this.tagsImage = tagsImage;
    this.tagsSubtext = tagsSubtext;
    this.tagsTitle = tagsTitle;
    this.transactionDetailsContent = transactionDetailsContent;
    this.transactionImages = transactionImages;
    this.transactionImagesLoading = transactionImagesLoading;
    this.transactionMenu = transactionMenu;
    this.viewAllTransactionsButton = viewAllTransactionsButton;
    this.viewAllTransactionsDivider = viewAllTransactionsDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to create layout params from, so the
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through: the inflater gets false so it only borrows parent
    // for layout params, and the addView below does the attaching; with attachToParent true a null
    // parent would throw there.
    View root = inflater.inflate(R.layout.transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after
    // the break.
    int id;
    // Lookups run in alphabetical id order, not layout order, and each null breaks out at once;
    // with both date and memo absent, id holds the date id and only that view is reported.
    missingId: {
      // findChildViewById searches each child of rootView and its descendants and returns null
      // when no view has the id; the root itself is never matched.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ask_us_about_this_transaction;
      LinearLayout askUsAboutThisTransaction = ViewBindings.findChildViewById(rootView, id);
      if (askUsAboutThisTransaction == null) {
        break missingId;
      }

      id = R.id.ask_us_about_this_transaction_image;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // at this id throws ClassCastException instead of breaking out.
      ThemableIconImageView askUsAboutThisTransactionImage = ViewBindings.findChildViewById(rootView, id);
      if (askUsAboutThisTransactionImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // R.id.image is also the id of the ImageView in row_user_image; the search covers only this
      // root's tree, where the view must be a ThemableImageView.
      id = R.id.image;
      ThemableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // images_image and images_title are looked up from rootView, not from images, so they only
      // have to exist somewhere under the root.
      id = R.id.images;
      ConstraintLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.images_image;
      ThemableIconImageView imagesImage = ViewBindings.findChildViewById(rootView, id);
      if (imagesImage == null) {
        break missingId;
      }

      id = R.id.images_title;
      TextView imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      id = R.id.institution_account;
      TextView institutionAccount = ViewBindings.findChildViewById(rootView, id);
      if (institutionAccount == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.merchant_details;
      ConstraintLayout merchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (merchantDetails == null) {
        break missingId;
      }

      id = R.id.merchant_details_card;
      MaterialCardView merchantDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (merchantDetailsCard == null) {
        break missingId;
      }

      id = R.id.merchant_header_alignment;
      Guideline merchantHeaderAlignment = ViewBindings.findChildViewById(rootView, id);
      if (merchantHeaderAlignment == null) {
        break missingId;
      }

      id = R.id.notes;
      ConstraintLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_image;
      ThemableIconImageView notesImage = ViewBindings.findChildViewById(rootView, id);
      if (notesImage == null) {
        break missingId;
      }

      id = R.id.notes_subtext;
      TextView notesSubtext = ViewBindings.findChildViewById(rootView, id);
      if (notesSubtext == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.pending_content;
      TextView pendingContent = ViewBindings.findChildViewById(rootView, id);
      if (pendingContent == null) {
        break missingId;
      }

      id = R.id.similar_transactions;
      RecyclerView similarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (similarTransactions == null) {
        break missingId;
      }

      id = R.id.similar_transactions_header;
      TextView similarTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (similarTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.similar_transactions_header_divider;
      View similarTransactionsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (similarTransactionsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tags;
      ConstraintLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_image;
      ThemableIconImageView tagsImage = ViewBindings.findChildViewById(rootView, id);
      if (tagsImage == null) {
        break missingId;
      }

      id = R.id.tags_subtext;
      TextView tagsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tagsSubtext == null) {
        break missingId;
      }

      id = R.id.tags_title;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      // Order has no effect on which views are found, since each lookup starts again from rootView
      // and none depends on an earlier one.
      id = R.id.transaction_details_content;
      ConstraintLayout transactionDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsContent == null) {
        break missingId;
      }

      id = R.id.transaction_images;
      // transaction_images is checked before transaction_images_loading, so if both are absent
      // only transaction_images appears in the error.
      DynamicGridSpanRecyclerView transactionImages = ViewBindings.findChildViewById(rootView, id);
      if (transactionImages == null) {
        break missingId;
      }

      id = R.id.transaction_images_loading;
      ProgressView transactionImagesLoading = ViewBindings.findChildViewById(rootView, id);
      if (transactionImagesLoading == null) {
        break missingId;
      }

      id = R.id.transaction_menu;
      LinearLayout transactionMenu = ViewBindings.findChildViewById(rootView, id);
      if (transactionMenu == null) {
        break missingId;
      }

      id = R.id.view_all_transactions_button;
      Button viewAllTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTransactionsButton == null) {
        break missingId;
      }

      id = R.id.view_all_transactions_divider;
      View viewAllTransactionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTransactionsDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // NestedScrollView.
      return new TransactionDetailsBinding((NestedScrollView) rootView, amount,
          askUsAboutThisTransaction, askUsAboutThisTransactionImage, date, displayName, image,
          imageContainer, images, imagesImage, imagesTitle, institutionAccount, memo, menuDivider,
          merchantDetails, merchantDetailsCard, merchantHeaderAlignment, notes, notesImage,
          notesSubtext, notesTitle, pendingContent, similarTransactions, similarTransactionsHeader,
          similarTransactionsHeaderDivider, tags, tagsImage, tagsSubtext, tagsTitle,
          transactionDetailsContent, transactionImages, transactionImagesLoading, transactionMenu,
          viewAllTransactionsButton, viewAllTransactionsDivider);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/amount; this runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code guarding bind must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
