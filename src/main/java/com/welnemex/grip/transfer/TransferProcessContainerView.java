/*
 * Hosts the transfer screen. Given an optional process type, it either reports that transfers are
 * disabled or loads a strategy for that type and shows it in the inflated recycler. setData hands
 * a present type to the decorator's AsyncTaskLoadingMechanism. Its
 * TransferContainerProviderFactory uses StrategyProviderVisitor to pick AccountDataProvider for
 * interactive or TransferDataProvider for scheduled, and each provider wraps its loaded data in a
 * TransferProcessStrategy. The strategies and the recycler's callbacks all forward to mCallbacks,
 * so setCallbacks must run before data arrives or the recycler calls back.
 */
package com.welnemex.grip.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import arrow.core.Either;
import arrow.core.Option;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.account.model.RenderableAccount;
import com.welnemex.android.transfer.legacy.model.Transfer;
import com.welnemex.android.transfer.navigation.TransferEntryPoint;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.LoadingViewStateDecorator;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.DefaultViewStateHandler;
import com.welnemex.grip.loader.dataprovider.AccountListProvider;
import com.welnemex.grip.loader.dataprovider.DataProviderFactory;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListData;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferProcessData;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.util.List;

import kotlin.Unit;

public class TransferProcessContainerView extends FrameLayout
	implements ContentView<Option<TransferProcessContainerView.TransferProcessType>>,
				TransferProcessContainerRecyclerView.Callbacks
{
	
	// GENERAL INTERFACE
	
	public interface Callbacks {
		void onTransfersDisabled();
		/**
		 * Interactive flows get only the skip flag; the entry point given to startTransferProcess
		 * is dropped for them, unlike onMakeScheduledTransfer.
		 */
		void onMakeInteractiveTransfer(boolean isFinalizeStepSkipped);
		void onMakeScheduledTransfer(boolean isInitialStepSkipped, TransferEntryPoint transferEntryPoint);
		void onAccountClicked(AccountId id);
		void onTransferClicked(Transfer transfer);
		void onShowExternalTransferAccounts();
		GripBus getBus();
	}
	
	/**
	 * Each constant overrides the abstract accept to call its own visit method, so callers branch
	 * on the type without a switch. A new constant must override accept, and a new visit method
	 * must be added to every Visitor, such as StrategyProviderVisitor.
	 */
	public enum TransferProcessType {
		INTERACTIVE {
			@Override
			public <E> E accept(Visitor<E> visitor) {
				return visitor.visitInteractive();
			}
		},
		SCHEDULED {
			@Override
			public <E> E accept(Visitor<E> visitor) {
				return visitor.visitScheduled();
			}
		};
		
		public interface Visitor<E> {
			E visitInteractive();
			E visitScheduled();
		}
		
		public abstract <E> E accept(Visitor<E> visitor);
	}
	
	
	// STATE
	
	private Callbacks mCallbacks;
	private TransferProcessContainerRecyclerView mRecycler;
	/**
	 * Loads a TransferProcessStrategy from the TransferProcessType held by its loading mechanism
	 * and delivers it to mRecycler.
	 */
	private LoadingViewStateDecorator<
		TransferProcessStrategy,
		TransferProcessContainerRecyclerView,
		AsyncTaskLoadingMechanism<TransferProcessStrategy,TransferProcessType>
	> mDecorator;
	
	public TransferProcessContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}
	
	public TransferProcessContainerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}
	
	private void initialize(Context context) {
		// Attaches the inflated layout to this view, so the content and progress ids used below
		// are found among its children.
		LayoutInflater.from(context).inflate(R.layout.view_transfer_process_container_root, this, true);
		mRecycler = (TransferProcessContainerRecyclerView) findViewById(R.id.transfer_content);
		// The recycler reports clicks and bus requests back through this view, which relays each
		// of them to mCallbacks.
		mRecycler.setCallbacks(this);
		
		// Reloads the current strategy whenever accounts, institutions or transfers are updated.
		mDecorator = new LoadingViewStateDecorator<>(
			mRecycler,
			new AsyncTaskLoadingMechanism<>(new TransferContainerProviderFactory()),
			new DefaultViewStateHandler(this, getViewConfiguration()),
			ReloadTrigger.reloadOn()
				.accountsUpdated()
				.institutionsUpdated()
				.transfersUpdated()
				.build());
	}
	
	/**
	 * The content id is the same recycler found in initialize, and the loading id names the
	 * progress view the handler shows while loading.
	 */
	private DefaultViewStateHandler.Configuration getViewConfiguration() {
		return new DefaultViewStateHandler.ConfigurationBuilder()
			.withContentId(R.id.transfer_content)
			.withLoadingId(R.id.transfer_progress)
			.build();
	}
	
	/**
	 * Delegates to the recycler, passing the flag and entry point through unchanged.
	 */
	public void startTransferProcess(boolean isFinalStepSkipped, TransferEntryPoint transferEntryPoint) {
		mRecycler.startTransferProcess(isFinalStepSkipped, transferEntryPoint);
	}
	
	public void setCallbacks(Callbacks callbacks) {
		mCallbacks = callbacks;
	}
	
	
	@Override
	public void setData(Option<TransferProcessType> data) {
		// A present type becomes the loading mechanism's input, which then selects a provider
		// through TransferContainerProviderFactory. Each branch returns Unit.INSTANCE only because
		// fold takes Kotlin functions.
		data.fold(
			// No transfer process type means transfers are disabled.
			() -> { mCallbacks.onTransfersDisabled(); return Unit.INSTANCE; },
			type -> { mDecorator.getLoadingMechanism().setInput(type); return Unit.INSTANCE; }
		);
	}
	
	@Override
	public GripBus getBus() {
		return mCallbacks.getBus();
	}
	
	@Override
	public void onAccountClicked(AccountId id) {
		mCallbacks.onAccountClicked(id);
	}
	
	@Override
	public void onShowExternalTransferAccounts() {
		mCallbacks.onShowExternalTransferAccounts();
	}
	
	@Override
	public void onTransferClicked(ScheduledTransferListData data) {
		// Unwraps the list row to its Transfer before passing it on.
		mCallbacks.onTransferClicked(data.getTransfer());
	}
	
	@Override
	public boolean hasData(Option<TransferProcessType> data) {
		// Only a null Option counts as no data. An empty Option is data and reaches setData, where
		// it turns transfers off.
		return data != null;
	}
	
	
	// TRANSFER PROCESS STRATEGY
	
	public abstract class TransferProcessStrategy {
		/**
		 * The strategies are inner, non-static classes so they can reach the enclosing view's
		 * mCallbacks. getData returns Left with accounts for the interactive flow and Right with
		 * scheduled rows for the scheduled flow.
		 */
		public abstract void startTransferProcess(boolean isFinalStepSkipped, TransferEntryPoint transferEntryPoint);
		public abstract Either<List<RenderableAccount>, List<ScheduledTransferListData>> getData();
		public abstract boolean hasExternalTransferEnabled();
		public abstract int numberOfPendingExternalTransferAccounts();
	}
	
	private class ScheduledTransferProcessStrategy extends TransferProcessStrategy {
		private List<ScheduledTransferListData> mData;
		private final boolean mHasExternalTransferEnabled;
		private final int mNumberOfPendingExternalTransferAccounts;
		
		/**
		 * Copies the list and the external-transfer fields out of the loaded data once; a reload
		 * builds a new strategy rather than updating this one.
		 */
		public ScheduledTransferProcessStrategy(ScheduledTransferProcessData data) {
			mData = data.getListData();
			mHasExternalTransferEnabled = data.getHasExternalTransfersEnabled();
			mNumberOfPendingExternalTransferAccounts = data.getNumberOfPendingExternalTransferAccounts();
		}
		
		@Override
		public void startTransferProcess(boolean isInitialStepSkipped, TransferEntryPoint transferEntryPoint) {
			// The boolean is passed on as skipping the initial step, whereas the interactive
			// strategy treats the same argument as skipping the final step.
			mCallbacks.onMakeScheduledTransfer(isInitialStepSkipped, transferEntryPoint);
		}
		
		@Override
		public Either<List<RenderableAccount>, List<ScheduledTransferListData>> getData() {
			// Scheduled rows go on the Right side of the Either.
			return (Either) new Either.Right<>(mData);
		}
		
		@Override
		public boolean hasExternalTransferEnabled() {
			return mHasExternalTransferEnabled;
		}
		
		@Override
		public int numberOfPendingExternalTransferAccounts() {
			return mNumberOfPendingExternalTransferAccounts;
		}
	}
	
	private class InteractiveTransferProcessStrategy extends TransferProcessStrategy {
		private List<RenderableAccount> mData;
		
		public InteractiveTransferProcessStrategy(List<RenderableAccount> data) {
			mData = data;
		}
		
		@Override
		public void startTransferProcess(boolean isFinalStepSkipped, TransferEntryPoint transferEntryPoint) {
			mCallbacks.onMakeInteractiveTransfer(isFinalStepSkipped);
		}
		
		@Override
		public Either<List<RenderableAccount>, List<ScheduledTransferListData>> getData() {
			// Accounts go on the Left side of the Either.
			return (Either) new Either.Left<>(mData);
		}

		@Override
		public boolean hasExternalTransferEnabled() {
			// Interactive flows report external transfers as off, with zero pending accounts.
			return false;
		}

		@Override
		public int numberOfPendingExternalTransferAccounts() {
			return 0;
		}
	}
	
	
	// DATA PROVIDING
	
	public class TransferContainerProviderFactory implements DataProviderFactory<TransferProcessStrategy, TransferProcessType> {
		
		@Override
		public DataProvidedLoader.DataProvider<TransferProcessStrategy> create(TransferProcessType input) {
			// Double dispatch: INTERACTIVE yields AccountDataProvider and SCHEDULED yields
			// TransferDataProvider. Nothing is fetched until the mechanism calls provideData.
			return input.accept(new StrategyProviderVisitor());
		}
		
		@Override
		public boolean isValidInput(TransferProcessType item) {
			// Rejects a null type as loader input.
			return item != null;
		}
	}
	
	public class StrategyProviderVisitor implements TransferProcessType.Visitor<DataProvidedLoader.DataProvider<TransferProcessStrategy>> {
		@Override
		public DataProvidedLoader.DataProvider<TransferProcessStrategy> visitInteractive() {
			return new AccountDataProvider();
		}
		
		@Override
		public DataProvidedLoader.DataProvider<TransferProcessStrategy> visitScheduled() {
			return new TransferDataProvider();
		}
	}
	
	public class AccountDataProvider implements DataProvidedLoader.DataProvider<TransferProcessStrategy> {
		
		@Override
		public TransferProcessStrategy provideData() {
			// Fetches the account list on each call and wraps it in an interactive strategy.
			return new InteractiveTransferProcessStrategy(new AccountListProvider().provideData());
		}
	}
	
	public class TransferDataProvider implements DataProvidedLoader.DataProvider<TransferProcessStrategy> {
		
		@Override
		public TransferProcessStrategy provideData() {
			// Wraps the scheduled list data, together with its external-transfer flag and pending
			// count, in a scheduled strategy.
			return new ScheduledTransferProcessStrategy(new ScheduledTransferListProvider(-1).provideData());
		}
	}


	
}
