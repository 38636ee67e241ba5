/*
 * A RecyclerView that shows the transfer container's list through a
 * TransferProcessContainerController. It relays row and button taps to its Callbacks or to the
 * current strategy. The strategy arrives through setData from the loading mechanism. A
 * startTransferProcess request made before that is stored and replayed once the data arrives.
 * While the view is attached, an inner subscriber on the callbacks' bus feeds account sync status
 * into the controller. setCallbacks must run before attachment, because attaching, detaching and
 * the controller's click handlers all use mCallbacks without a null check.
 */
package com.welnemex.grip.transfer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.sync.event.AccountsSyncStatusEvent;
import com.welnemex.android.transfer.navigation.TransferEntryPoint;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.transfer.TransferProcessContainerView.TransferProcessStrategy;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListData;
import com.squareup.otto.Subscribe;

import kotlin.Pair;
import kotlin.Unit;

public class TransferProcessContainerRecyclerView extends RecyclerView implements ContentView<TransferProcessStrategy> {

    public interface Callbacks {
        void onAccountClicked(AccountId accountId);

        void onTransferClicked(ScheduledTransferListData transferListData);

        void onShowExternalTransferAccounts();

        GripBus getBus();
    }

    /**
     * Assigned in initialize, which both constructors call, so it is non-null once construction
     * finishes.
     */
    @NonNull
    private TransferProcessContainerController mController;
    /**
     * Null until the first setData call; startTransferProcess checks it to decide between running
     * now and deferring.
     */
    @Nullable
    private TransferProcessStrategy mStrategy;
    /**
     * Pending start request. It is set only while no strategy exists, and cleared after it runs or
     * on detach.
     */
    @Nullable
    private OnDataReceivedListener mOnDataReceivedListener;
    /**
     * Assigned in initialize before any attach, so the bus registration below always has an object
     * to register.
     */
    @Nullable
    private Object mRegisterObject;
    private Callbacks mCallbacks;

    public TransferProcessContainerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TransferProcessContainerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        mRegisterObject = new SyncEventsClass();
        // The four lambdas handle account clicks, transfer clicks, starting a new transfer and
        // showing external transfer accounts, in that order. Each returns Unit.INSTANCE, which the
        // Kotlin function types require.
        mController = new TransferProcessContainerController(
                account -> {
                    mCallbacks.onAccountClicked(account);
                    return Unit.INSTANCE;
                },
                transfer -> {
                    mCallbacks.onTransferClicked(transfer);
                    return Unit.INSTANCE;
                },
                () -> {
                    // The start action does nothing until a strategy has arrived. When one exists,
                    // it starts an animated transfer from no particular entry point.
                    if (mStrategy != null)
                        mStrategy.startTransferProcess(
                                true,
                                TransferEntryPoint.fromNothing()
                        );
                    return Unit.INSTANCE;
                },
                () -> {
                    mCallbacks.onShowExternalTransferAccounts();
                    return Unit.INSTANCE;
                });

        final DefaultItemAnimator animator = new DefaultItemAnimator();
        // Additions and removals run for 120 ms, while changes and moves run for 250 ms.
        animator.setAddDuration(120);
        animator.setChangeDuration(250);
        animator.setMoveDuration(250);
        animator.setRemoveDuration(120);
        setItemAnimator(animator);

        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mController.getAdapter());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration uses the bus from mCallbacks, so the callbacks must be set before the view
        // is attached to a window.
        if (null != mRegisterObject) mCallbacks.getBus().register(mRegisterObject);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mRegisterObject) {
            mCallbacks.getBus().unregister(mRegisterObject);
            // Detaching also drops a pending start request, so a request made before detachment is
            // not replayed after the view is attached again.
            mOnDataReceivedListener = null;
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void startTransferProcess(final boolean animate, @NonNull TransferEntryPoint transferEntryPoint) {
        // With a strategy already known, the request runs at once. Otherwise it replaces any
        // earlier pending request, so only the last call before setData is kept.
        if (mStrategy != null) {
            mStrategy.startTransferProcess(animate, transferEntryPoint);
        } else {
            // Deferred until the strategy has been delivered through setData
            mOnDataReceivedListener = new OnDataReceivedListener() {
                @Override
                public void onDataReceived() {
                    mStrategy.startTransferProcess(animate, transferEntryPoint);
                }
            };
        }
    }

    @Override
    public void setData(@Nullable TransferProcessStrategy data) {
        mStrategy = data;
        // The controller receives the strategy's list data, then a pair holding the
        // external-transfer flag and the count of pending external transfer accounts.
        mController.setData(this.mStrategy.getData());
        mController.setExternalTransferAccountData(
                new Pair<>(
                        mStrategy.hasExternalTransferEnabled(),
                        mStrategy.numberOfPendingExternalTransferAccounts()
                )
        );
        // The pending request runs only after the controller has been updated with the new data.
        // It is then cleared so it fires once.
        if (mOnDataReceivedListener != null) {
            mOnDataReceivedListener.onDataReceived();
            mOnDataReceivedListener = null;
        }
    }

    @Override
    public boolean hasData(@Nullable TransferProcessStrategy data) {
        // Null counts as no data; any non-null strategy counts as data.
        return data != null;
    }

    private class SyncEventsClass {

        @Subscribe
        public void accountsSyncEvent(AccountsSyncStatusEvent event) {
            // Each account sync event passes its status to the controller; events arrive only
            // while the subscriber is registered, between attach and detach.
            mController.setSyncStatus(event.getSyncStatus());
        }
    }

    private interface OnDataReceivedListener {
        void onDataReceived();
    }
}
