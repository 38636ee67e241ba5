/*
 * Wraps the transfer container content in a loading decorator that decides which kind of transfer
 * process the main institution supports. The decorator runs TransferProcessTypeProvider through an
 * AsyncTaskLoadingMechanism. Its view-state handler switches between the progress view and the
 * content view. It repeats the load whenever institutions are updated. The result is an Option
 * holding SCHEDULED or INTERACTIVE, or none. Callbacks and immediate-start requests are forwarded
 * straight to the inner content view.
 */
package com.welnemex.grip.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.welnemex.android.institution.model.InstitutionAbilitiesVo;
import com.welnemex.android.transfer.navigation.TransferEntryPoint;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.LoadingViewStateDecorator;
import com.welnemex.grip.loader.DataProvidedLoader.DataProvider;
import com.welnemex.grip.loader.DefaultViewStateHandler;
import com.welnemex.grip.loader.DefaultViewStateHandler.Configuration;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.transfer.TransferProcessContainerView.TransferProcessType;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

public class TransferProcessContainerLoaderView extends FrameLayout {

    private TransferProcessContainerView mContent;

    public TransferProcessContainerLoaderView(@NonNull Context context,
                                              @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors run the same setup, so the view behaves the same whether or not it is
        // inflated with a default style attribute.
        initialize(context);
    }

    public TransferProcessContainerLoaderView(@NonNull Context context,
                                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflated with attachToRoot true, so the layout's children become children of this
        // FrameLayout and the findViewById below can reach the content view.
        LayoutInflater.from(context).inflate(R.layout.view_transfer_process_container_loader_root,
                this, true);
        mContent = findViewById(R.id.transfer_container_content);
        // Reloads the process type whenever the institutions are updated
        new LoadingViewStateDecorator<>(
                mContent,
                new AsyncTaskLoadingMechanism(buildFactory()),
                new DefaultViewStateHandler(this, getViewConfiguration()),
                ReloadTrigger.reloadOn().institutionsUpdated().build()
        );
    }

    private Configuration getViewConfiguration() {
        // These ids name the views the handler toggles: the progress view while loading, and the
        // content view once data is ready.
        return new DefaultViewStateHandler.ConfigurationBuilder()
                .withContentId(R.id.transfer_container_content)
                .withLoadingId(R.id.transfer_container_progress)
                .build();
    }

    private StandardDataProviderFactory<Option<TransferProcessType>>
    buildFactory() {
        // create() returns a new TransferProcessTypeProvider on each call, so every reload gets
        // its own provider instance.
        return new StandardDataProviderFactory<Option<TransferProcessType>>() {
            @Override
            public DataProvider<Option<TransferProcessType>>
            create() {
                return new TransferProcessTypeProvider();
            }
        };
    }

    public void setCallbacks(TransferProcessContainerView.Callbacks callbacks) {
        mContent.setCallbacks(callbacks);
    }

    public void startProcessImmediately(@NonNull TransferEntryPoint transferEntryPoint) {
        // Passes false as the animate flag, so an immediate start on screen entry is not treated
        // as user-initiated.
        mContent.startTransferProcess(false, transferEntryPoint);
    }

    private static class TransferProcessTypeProvider implements
            DataProvider<Option<TransferProcessType>> {
        @Override
        public Option<TransferProcessType>
        provideData() {
            // Reads the main institution's abilities synchronously on every load, so an
            // institution update picks up changed abilities on the triggered reload.
            InstitutionAbilitiesVo abilities = new MainInstitutionDataProvider().provideData().getAbilities();
            // Scheduled transfers take priority. With schedulableTransfers and
            // accountToAccountEnabled both true, the result is SCHEDULED. With only
            // accountToAccountEnabled true, the result is INTERACTIVE.
            if (abilities.schedulableTransfers) {
                return OptionKt.some(TransferProcessType.SCHEDULED);
            }
            if (abilities.accountToAccountEnabled) {
                return OptionKt.some(TransferProcessType.INTERACTIVE);
            }
            // With neither ability set, the result is none.
            return OptionKt.none();
        }
    }
}
