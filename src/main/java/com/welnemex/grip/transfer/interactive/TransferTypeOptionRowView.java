/*
 * Renders an InteractiveTransferType row whose primary text is the string resource from
 * toNameResource, the same mapping ReviewTransferView uses for its type label; everything else
 * comes from ProcessOptionRowView.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welnemex.android.aggtransfer.model.InteractiveTransferType;
import com.welnemex.grip.view.process.ProcessOptionRowView;

public class TransferTypeOptionRowView extends ProcessOptionRowView<InteractiveTransferType>{

  public TransferTypeOptionRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TransferTypeOptionRowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void populatePrimaryTextViewData(TextView primaryTextView, InteractiveTransferType data) {
    primaryTextView.setText(TransferTypeExtensionsKt.toNameResource(data));
  }
}
