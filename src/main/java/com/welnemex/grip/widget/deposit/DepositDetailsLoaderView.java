/*
 * Loads and shows the details of one deposit, chosen by DepositId, inside a frame that hosts a
 * DepositDetailsView. A LoadingViewStateDecorator joins four parts: the inner view as content
 * target, an AsyncTaskLoadingMechanism whose factory builds a DepositDataProvider for the current
 * id, a DefaultViewStateHandler bound to this frame, and a trigger that reloads when deposits are
 * updated. Callers give the id through setDepositId and the image callbacks through setCallbacks,
 * which passes them straight to the inner view.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welnemex.android.deposit.model.DepositId;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.LoadingViewStateDecorator;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.DefaultViewStateHandler;
import com.welnemex.grip.loader.dataprovider.DataProviderFactory;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider.DepositDetailsData;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

public class DepositDetailsLoaderView extends FrameLayout {

  private LoadingViewStateDecorator<DepositDetailsData, DepositDetailsView,
      AsyncTaskLoadingMechanism<DepositDetailsData, DepositId>> mDecorator;

  private DepositDetailsView mDetails;

  public DepositDetailsLoaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public DepositDetailsLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  private void initialize() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_deposit_details_loader, this, true);

    // The inflated layout must hold a DepositDetailsView with id content_view, because it is the
    // decorator's content target.
    mDetails = findViewById(R.id.content_view);

    DataProviderFactory<DepositDetailsData, DepositId> providerFactory = new DataProviderFactory<DepositDetailsData, DepositId>() {
      @Override
      public boolean isValidInput(DepositId input) {
        // Reports a null id as invalid input to the loading mechanism, and create is given the id
        // that the mechanism holds as its input.
        return input != null;
      }

      @Override
      public DataProvidedLoader.DataProvider<DepositDetailsData> create(DepositId depositId) {
        return new DepositDataProvider(depositId);
      }
    };

    ReloadTrigger trigger = ReloadTrigger.reloadOn()
        .depositsUpdated()
        .build();

    mDecorator = new LoadingViewStateDecorator<>(
        mDetails,
        new AsyncTaskLoadingMechanism<>(providerFactory),
        new DefaultViewStateHandler(this),
        trigger);
  }

  public void setDepositId(DepositId depositId) {
    // The id reaches DepositDataProvider only through the mechanism's input, so details cannot
    // load until this has been called.
    mDecorator.getLoadingMechanism().setInput(depositId);
  }

  public void setCallbacks(DepositDetailsView.Callbacks callbacks) {
    mDetails.setCallbacks(callbacks);
  }
}
