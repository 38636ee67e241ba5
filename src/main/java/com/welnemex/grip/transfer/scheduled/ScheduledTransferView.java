/*
 * Hosts the scheduled transfer screen inside a root with three children: the configuration
 * content, a progress view and the empty view. A LoadingViewStateDecorator loads
 * ScheduledTransferData asynchronously for the TransferEntryPoint passed to setEntryPoint. It
 * reloads when accounts, transfers, transfer accounts or institutions are updated. A
 * DefaultViewStateHandler switches between the three children by id and reports content and empty
 * states back here, and this view forwards them to Callbacks. Most public methods forward straight
 * to the configuration view.
 */
package com.welnemex.grip.transfer.scheduled;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.transfer.legacy.model.TransferFrequency;
import com.welnemex.android.transfer.navigation.TransferEntryPoint;
import com.welnemex.android.transferaccount.model.TransferAccountId;
import com.welnemex.android.transferaccount.model.TransferType;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.LoadingViewStateDecorator;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.DefaultViewStateHandler;
import com.welnemex.grip.loader.dataprovider.DataProviderFactory;
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount;
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount;
import com.welnemex.grip.transfer.scheduled.data.ScheduledTransferData;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.util.Date;
import java.util.List;

public class ScheduledTransferView extends FrameLayout implements DefaultViewStateHandler.StateListener {

    /**
     * Extends both child callback interfaces so that one object can be handed to the configuration
     * view and to the empty view.
     */
    public interface Callbacks extends ScheduledTransferConfigurationView.Callbacks, ScheduledTransferEmptyView.Callbacks {
        boolean isReadOnlyTransfer();
        void onTransferConfigurationLoaded();
        void onTransferConfigurationEmpty();
    }

    private ScheduledTransferConfigurationView mConfiguration;
    private ScheduledTransferEmptyView mEmpty;

    private Callbacks mCallbacks;

    /**
     * Kept in a field so that setEntryPoint can reach the loading mechanism after construction.
     */
    private LoadingViewStateDecorator
            <ScheduledTransferData, ScheduledTransferConfigurationView, AsyncTaskLoadingMechanism<ScheduledTransferData, TransferEntryPoint>> mDecorator;

    public ScheduledTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ScheduledTransferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflation must happen before the lookups, and the ids used by getViewConfiguration must
        // exist in this layout.
        LayoutInflater.from(context).inflate(R.layout.view_scheduled_transfer_root, this, true);
        mConfiguration = (ScheduledTransferConfigurationView) findViewById(R.id.scheduled_transfer_configuration);
        mEmpty = (ScheduledTransferEmptyView) findViewById(R.id.scheduled_transfer_empty);

        final DefaultViewStateHandler viewStateHandler =
                new DefaultViewStateHandler(this, getViewConfiguration());
        // This view listens for state changes so it can pass the content and empty states on to
        // Callbacks.
        viewStateHandler.setStateListener(this);

        mDecorator = new LoadingViewStateDecorator<>(mConfiguration,
            new AsyncTaskLoadingMechanism<>(buildFactory()),
            viewStateHandler,
            ReloadTrigger.reloadOn()
                    .accountsUpdated()
                    .transfersUpdated()
                    .transferAccountsUpdated()
                    .institutionsUpdated()
                    .build());
    }

    /**
     * Maps each state to a child id: content is the configuration view, loading is the progress
     * view and empty is the empty view.
     */
    private DefaultViewStateHandler.Configuration getViewConfiguration() {
        return new DefaultViewStateHandler.ConfigurationBuilder()
                .withContentId(R.id.scheduled_transfer_configuration)
                .withLoadingId(R.id.scheduled_transfer_progress)
                .withEmptyId(R.id.scheduled_transfer_empty)
                .build();
    }

    /**
     * Builds a new ScheduledTransferDataProvider from each entry point, and isValidInput reports a
     * null entry point as invalid.
     */
    private DataProviderFactory<ScheduledTransferData, TransferEntryPoint> buildFactory() {
        return new DataProviderFactory<ScheduledTransferData, TransferEntryPoint>() {
            @Override
            public DataProvidedLoader.DataProvider<ScheduledTransferData> create(TransferEntryPoint input) {
                return new ScheduledTransferDataProvider(input);
            }

            @Override
            public boolean isValidInput(TransferEntryPoint input) {
                return input != null;
            }
        };
    }

    /**
     * This and the following accessors and select methods forward unchanged to the configuration
     * view. This class adds no state or checks of its own.
     */
    public String getConfirmationDisclaimer() {
        return mConfiguration.getConfirmationDisclaimer();
    }

    public void selectSubmit() {
        mConfiguration.selectSubmit();
    }

    public void selectDelete() {
        mConfiguration.selectDelete();
    }

    public void selectFromAccount(@NonNull TransferAccountId fromAccountId) {
        mConfiguration.selectFromAccount(fromAccountId);
    }

    public boolean isTransferEditable() {
        return mConfiguration.isTransferEditable();
    }

    public boolean isTransferDeletable() {
        return mConfiguration.isTransferDeletable();
    }

    public boolean isTransferExternal() {
        return mConfiguration.isTransferExternal();
    }

    @NonNull
    public InstitutionId getPrimaryInstitutionId() {
        return mConfiguration.getPrimaryInstitutionId();
    }

    @NonNull
    public List<AdaptedDisplayFromAccount> getAvailableFromAccounts() {
        return mConfiguration.getAvailableFromAccounts();
    }

    @NonNull
    public List<AdaptedDisplayToAccount> getAvailableToAccounts() {
        return mConfiguration.getAvailableToAccounts();
    }

    public void selectToAccount(@NonNull TransferAccountId toAccountId) {
        mConfiguration.selectToAccount(toAccountId);
    }

    public void selectType(@NonNull TransferType transferType) {
        mConfiguration.selectType(transferType);
    }

    public void selectDate(Date date) {
        mConfiguration.selectDate(date);
    }

    public void selectFrequency(TransferFrequency transferFrequency) { mConfiguration.selectFrequency(transferFrequency); }

    /**
     * Stores the callbacks for state events and passes the same object to both children, which it
     * serves through interface inheritance.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
        mConfiguration.setCallbacks(callbacks);
        mEmpty.setCallbacks(callbacks);
    }

    public void setEntryPoint(TransferEntryPoint entryPoint) {
        // The entry point becomes the loading mechanism's input, which the factory turns into a
        // data provider.
        mDecorator.getLoadingMechanism().setInput(entryPoint);
    }

    public boolean isRecurring() {
        return mConfiguration.isRecurring();
    }

    @Override
    public void onLoadingState() {
        // Not used.
    }

    @Override
    public void onContentState() {
        // Runs when the handler shows the content view. mCallbacks must already be set, or this
        // throws NullPointerException.
        mCallbacks.onTransferConfigurationLoaded();
    }

    @Override
    public void onEmptyState() {
        // Runs when the handler shows the empty view, with the same requirement that callbacks are
        // set first.
        mCallbacks.onTransferConfigurationEmpty();
    }

}
