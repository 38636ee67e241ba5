/*
 * Renders a TransferClass row whose primary text is the string resource that toNameResource maps
 * the class to; all other row behavior comes from ProcessOptionRowView.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welnemex.android.aggtransfer.model.TransferClass;
import com.welnemex.grip.view.process.ProcessOptionRowView;

public class TransferClassOptionRowView extends ProcessOptionRowView<TransferClass>{

  public TransferClassOptionRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TransferClassOptionRowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void populatePrimaryTextViewData(TextView primaryTextView, TransferClass data) {
    primaryTextView.setText(TransferClassExtensionsKt.toNameResource(data));
  }
}
