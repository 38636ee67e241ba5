/*
 * The empty state for scheduled transfers. It inflates two rows, one to make an external transfer
 * and one to open another account, and forwards taps on them to Callbacks. The external transfer
 * row is hidden unless the institution allows inbound or outbound external transfers. When the
 * view is built it hands itself, as a DataConsumer, to a LoadingMechanismViewDecorator with an
 * async loader and a trigger that reloads on institution updates. setData applies the loaded
 * abilities.
 */
package com.welnemex.grip.transfer.scheduled;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.institution.model.InstitutionAbilitiesVo;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.widget.IconTwoLineRowView;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.DataConsumer;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

/**
 * {@link android.widget.LinearLayout} that decides how to present the empty state depending on what
 * type of transfer the institution is enabled for.
 */
public class ScheduledTransferEmptyView extends LinearLayout implements DataConsumer<InstitutionAbilitiesVo> {

    /**
     * Receives the row taps. It must be set through setCallbacks before a tap, because the click
     * listeners call it without a null check.
     */
    public interface Callbacks {
        void onMakeExternalTransfer();
        void onOpenAnotherAccount();
    }

    /**
     * Kept in a field because setData changes its visibility later. The other row is needed only
     * during initialize.
     */
    private IconTwoLineRowView mMakeExternalTransfersView;
    private Callbacks mCallbacks;

    public ScheduledTransferEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ScheduledTransferEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_scheduled_transfer_empty_root, this, true);
        mMakeExternalTransfersView = (IconTwoLineRowView) findViewById(R.id.make_external_transfer);
        IconTwoLineRowView openAnotherAccountView = (IconTwoLineRowView) findViewById(R.id.open_another_account);
        // Formats open_another_account_description with the institution name read from the theme
        // attribute institution_name.
        openAnotherAccountView.setDescription(context.getString(R.string.open_another_account_description,
                AttributeExtensionsKt.getStringFromAttr(context, R.attr.institution_name)));
        // The lambdas read mCallbacks at tap time, so callbacks set after construction are used. A
        // tap before setCallbacks throws NullPointerException.
        mMakeExternalTransfersView.setOnClickListener(v -> mCallbacks.onMakeExternalTransfer());
        openAnotherAccountView.setOnClickListener(v -> mCallbacks.onOpenAnotherAccount());
        // Loading starts during construction, after the rows are inflated and looked up, because
        // setData needs mMakeExternalTransfersView.
        this.loadInstitutionAbilities();
    }

    private void loadInstitutionAbilities() {
        // Load the institution abilities, reloading whenever institutions are updated.
        final ReloadTrigger trigger = ReloadTrigger.reloadOn().institutionsUpdated().build();
        final StandardDataProviderFactory<InstitutionAbilitiesVo> factory =
                new StandardDataProviderFactory<InstitutionAbilitiesVo>() {
                    @Override
                    public DataProvidedLoader.DataProvider<InstitutionAbilitiesVo> create() {
                        // Each call to create fetches the abilities data provider from the
                        // application's injectable component.
                        return GripApplication.getInjectableComponent().getInstitutionAbilityProvider();
                    }
                };
        new LoadingMechanismViewDecorator<>(this, new AsyncTaskLoadingMechanism<>(factory), trigger);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void setData(InstitutionAbilitiesVo vo) {
        // Example: if inbound is true and outbound is false, the row is VISIBLE. If both are
        // false, it is GONE.
        mMakeExternalTransfersView.setVisibility(isExternalTransfersEnabled(vo) ? VISIBLE : GONE);
    }

    /**
     * True when either direction of external transfer is enabled. A null vo would throw here.
     */
    private boolean isExternalTransfersEnabled(InstitutionAbilitiesVo institutionAbilities) {
        return (institutionAbilities.externalTransferInbound ||
                institutionAbilities.externalTransferOutbound);
    }

}
