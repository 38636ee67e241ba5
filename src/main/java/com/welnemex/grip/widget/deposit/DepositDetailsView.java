/*
 * Shows one deposit's details: a status title with text, icon and matching colour, the submission
 * date, the amount, the target account name, and thumbnails of the check's front and back. Loaded
 * DepositDetailsData arrives through setData, which fills the title with setTitle and then the
 * other fields with setContent. The view is the callback for both thumbnails. It passes image
 * clicks and requests for the authenticated Glide URL factory on to the host's Callbacks. For that
 * reason setCallbacks must be called before a thumbnail uses either.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.deposit.DisplayDeposit;
import com.welnemex.android.deposit.DisplayDepositKt;
import com.welnemex.android.deposit.model.DepositId;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider.DepositDetailsData;
import com.welnemex.grip.util.deposit.CheckSide;

import java.text.DecimalFormat;

public class DepositDetailsView extends LinearLayout
    implements ContentView<DepositDetailsData>, DepositDetailsThumbnailView.Callbacks {

  public interface Callbacks {
    void onDepositImageSelected(DepositId id, DepositImageType imageType, String cacheKey);

    AuthenticatedGlideUrlFactory getAuthenticatedGlideUrlFactory();
  }

  private ThemableImageView mStatusIcon;
  private TextView mDepositStatus;
  private TextView mSubmitted;
  private TextView mAmount;
  private TextView mToAccount;
  private DepositDetailsThumbnailView mFrontThumbnail;
  private DepositDetailsThumbnailView mBackThumbnail;
  /**
   * Decimal formatter from DecimalFormatUtil, with its negative-number notation removed in
   * initialize.
   */
  private DecimalFormat mCurrencyFormat;
  private Callbacks mCallbacks;

  public DepositDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public DepositDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  protected void initialize(@NonNull Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_deposit_details, this, true);
    mDepositStatus = findViewById(R.id.deposit_details_status);
    mStatusIcon = findViewById(R.id.deposit_status_icon);

    mSubmitted = findViewById(R.id.deposit_date);
    mAmount = findViewById(R.id.deposit_amount);
    mToAccount = findViewById(R.id.account_name);

    mFrontThumbnail = findViewById(R.id.front);
    mBackThumbnail = findViewById(R.id.back);

    // Both thumbnails report to this view, which passes their events on to mCallbacks.
    mFrontThumbnail.setCallbacks(this);
    mBackThumbnail.setCallbacks(this);

    // Each thumbnail is told which side of the check it stands for. The deposit and user ids that
    // both are given later are the same.
    mFrontThumbnail.setCheckSide(CheckSide.FRONT);
    mBackThumbnail.setCheckSide(CheckSide.BACK);

    mCurrencyFormat = DecimalFormatUtil.getDecimalFormatter();
    DecimalFormatUtil.removeNegativeNotation(mCurrencyFormat);

    // INVISIBLE keeps the view's space in the layout while it is hidden. Nothing in this class
    // makes it visible again.
    setVisibility(View.INVISIBLE);
  }

  @Override
  public void onImageClicked(@NonNull DepositId depositId,
      @NonNull DepositImageType imageType, @NonNull String cacheKey) {

    // mCallbacks is used without a null check, so a click before setCallbacks throws a
    // NullPointerException.
    mCallbacks.onDepositImageSelected(depositId, imageType, cacheKey);
  }

  public void setCallbacks(@NonNull Callbacks callbacks) {
    mCallbacks = callbacks;
  }

  @Override
  public void setData(@NonNull DepositDetailsData output) {
    // Title and content are both built from the same DisplayDeposit, the title first.
    setTitle(output.getDisplayDeposit());
    setContent(output);
  }

  @Override
  public boolean hasData(DepositDetailsData output) {
    // Any non-null result counts as data, and null does not.
    return output != null;
  }

  @Override
  public AuthenticatedGlideUrlFactory getAuthenticatedGlideUrlFactory() {
    // Needs setCallbacks to have run first, for the same reason as onImageClicked.
    return mCallbacks.getAuthenticatedGlideUrlFactory();
  }

  public void setContent(@NonNull DepositDetailsData output) {
    mSubmitted.setText(DisplayDepositKt.formattedDate(output.getDisplayDeposit()));
    mAmount.setText(DisplayDepositKt.formattedAmount(output.getDisplayDeposit()));
    mToAccount.setText(DisplayDepositKt.name(output.getDisplayDeposit(), getContext()));

    // Both thumbnails get the same deposit id and user id, and only the CheckSide set in
    // initialize sets them apart.
    mFrontThumbnail.populate(DisplayDepositKt.id(output.getDisplayDeposit()), output.getUserId());
    mBackThumbnail.populate(DisplayDepositKt.id(output.getDisplayDeposit()), output.getUserId());
  }

  private void setTitle(@NonNull DisplayDeposit deposit) {
    // statusColor gives a theme attribute. It is resolved here to one colour int, which is used
    // for both the status text and the icon tint so the two always match.
    @ColorInt
    int statusColorOf = AttributeExtensionsKt.getColorIntFromAttr(getContext(), DisplayDepositKt.statusColor(deposit));

    mDepositStatus.setText(DisplayDepositKt.statusText(deposit));
    mDepositStatus.setTextColor(statusColorOf);

    mStatusIcon.setImageResource(DisplayDepositKt.statusIcon(deposit));
    mStatusIcon.setImageColor(statusColorOf);
  }
}
