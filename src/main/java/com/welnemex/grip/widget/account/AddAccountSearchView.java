/*
 * Lets the user search institutions by name, shows the results in a list, and offers a way to set
 * up an external transfer account. Typed text is normalized and forwarded to
 * Callbacks.searchInstitutions. The owner answers with populateInstitutionSearchResults or
 * showInstitutionSearchError, and a tapped institution goes back out through
 * onInstitutionSelected. Separately, a loading decorator registered with this view as its content
 * supplies institution abilities to setData, which shows or hides the external-transfer message
 * and button. Keyboard state changes margins, padding and list focusability, and the search
 * string, results, error flag and keyboard flag are saved and restored.
 */
package com.welnemex.grip.widget.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.DividerDecorator;
import com.welnemex.android.institution.model.Institution;
import com.welnemex.android.institution.model.InstitutionAbilitiesVo;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.LoadingViewStateDecorator;
import com.welnemex.grip.adapter.InstitutionSearchAdapter;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.DefaultViewStateHandler;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.view.SafeSavedState;
import com.welnemex.grip.view.parcel.SafeParcel;
import com.welnemex.grip.widget.AnimatingErrorBannerView;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.util.List;

public class AddAccountSearchView extends RelativeLayout implements EditSearchView.OnKeyboardClosedListener, ContentView<InstitutionAbilitiesVo> {

	/**
	 * Inputs shorter than this are treated as an empty search.
	 */
	private static final int MINIMUM_CHARACTERS_TO_SEARCH = 2;

	public static interface Callbacks {
		void onInstitutionSelected(InstitutionId id, String name);
		void searchInstitutions(String searchString);
		void setupExternalTransferAccount();
	}

	// Views
	private EditSearchView mSearchBox;
	private RecyclerView mInstitutionList;
	private AddAccountErrorBannerView mErrorBanner;
	private View mNoSearchResultsContainer;
	private TextView mInstitutionNotFoundMessage;
	private Button mExternalTransferAccountSetup;

	// Data / State
	private List<Institution> mInstitutions;
	private InstitutionSearchAdapter mAdapter;
	private String mSearchString;
	/**
	 * Must be set through setCallbacks before any search, selection or setup path runs, because it
	 * is dereferenced without a null check.
	 */
	private Callbacks mCallbacks;	
	private boolean mKeyboardShowing;
	/**
	 * Set when an error is shown and cleared by the retry action; it is saved so a restored view
	 * can show the error again.
	 */
	private boolean mShowingError;
	/**
	 * Set when an error is shown and cleared by the banner's onAnimationFinished callback.
	 */
	private boolean mAnimating;
	/**
	 * Latches to true after onMeasure re-shows an error, so that happens at most once per view
	 * instance.
	 */
	private boolean mForcedError;

	public AddAccountSearchView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public AddAccountSearchView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(final Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_add_account_search_root, this, true);

		int backgroundColor = AttributeExtensionsKt.getColorIntFromAttr(context,
				R.attr.primary_content_background_color);

		setBackgroundColor(backgroundColor);

		initializeDataLoading();

		mSearchBox = (EditSearchView) findViewById(R.id.institution_search_box);
		mInstitutionList = (RecyclerView) findViewById(R.id.institution_list);
		mErrorBanner = (AddAccountErrorBannerView) findViewById(R.id.search_error_banner);
		mNoSearchResultsContainer = findViewById(R.id.no_institutions_found);
		mInstitutionNotFoundMessage = (TextView) findViewById(R.id.institution_not_found_message);
		mExternalTransferAccountSetup = (Button) findViewById(R.id.external_transfers_setup);

		mInstitutionList.setLayoutManager(new LinearLayoutManager(context));
		mInstitutionList.addItemDecoration(
				new DividerDecorator.Builder(context)
						.withItemDivider(R.drawable.divider)
						.withDividerAboveFirstItem(R.drawable.divider)
						.withDividerBelowLastItem(R.drawable.divider)
						.build());

		mSearchBox.setOnKeyboardClosedListener(this);

		mSearchBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				String search = s.toString();
				if (search.length() < MINIMUM_CHARACTERS_TO_SEARCH)
					search = "";
				if (!search.equalsIgnoreCase(mSearchString)) {
					mSearchString = search;
					searchInstitutions();
				}
			}
		});

		// Returning true consumes the touch, so the box's own touch handling does not run; this
		// handler focuses the box, adds keyboard padding, opens the keyboard and makes the list
		// non-focusable instead.
		mSearchBox.setOnTouchListener((view, event) -> {
			mSearchBox.requestFocusFromTouch();
			prepareViewForKeyboard();
			ViewUtil.showKeyboard(mSearchBox);
			mKeyboardShowing = true;
			removeAccessibilityFromList();

			return true;
		});

		mErrorBanner.setOnErrorDismissedListener(new AnimatingErrorBannerView.ErrorActionListener() {
			@Override public void onAnimationFinished() { mAnimating = false; }
			// Retry: hides the banner, clears the error flag so onMeasure will not re-show it, and
			// repeats the search with the current string.
			@Override public void onActionClicked() {
				mErrorBanner.hideError();
				mShowingError = false;
				searchInstitutions();
			}
		});
		mExternalTransferAccountSetup.setOnClickListener((view) -> {
			setupExternalTransferAccount();
		});

		// Starts at "" so that one-character input compares equal and sends no search.
		mSearchString = "";
	}

	private void initializeDataLoading() {
		StandardDataProviderFactory<InstitutionAbilitiesVo> dataProviderFactory =
				new StandardDataProviderFactory<InstitutionAbilitiesVo>() {
					@Override public DataProvidedLoader.DataProvider<InstitutionAbilitiesVo> create() {
						return GripApplication.getInjectableComponent().getInstitutionAbilityProvider();
					}
				};

		// Sets the content-hidden visibility to VISIBLE and uses this view's id as the content id;
		// the trigger reloads the data when institutions are updated.
		DefaultViewStateHandler.Configuration configuration = new DefaultViewStateHandler.ConfigurationBuilder()
				.withContentHiddenVisibility(View.VISIBLE)
				.withContentId(getId())
				.build();

		ReloadTrigger reloadTrigger = ReloadTrigger.reloadOn()
				.institutionsUpdated()
				.build();

		new LoadingViewStateDecorator<>(this,
				new AsyncTaskLoadingMechanism(dataProviderFactory),
				new DefaultViewStateHandler(this, configuration),
				reloadTrigger);
	}

	private void prepareViewForKeyboard() {
		setKeyboardOverListPadding(true);
	}

	private void prepareViewWithoutKeyboard() {
		mKeyboardShowing = false;
		setKeyboardOverListPadding(false);
	}

	/**
	 * Update margins and paddings for when the keyboard is shown over the list (or not, if false)
	 */
	private void setKeyboardOverListPadding(final boolean over) {
		// The margin changes below cast the layout params to MarginLayoutParams, so the parent
		// must supply that type.
		Resources resources = getResources();

		int verticalPadding = (int) resources.getDimension(R.dimen.add_account_vertical_padding);
		int verticalTopPadding = (int) resources.getDimension(R.dimen.add_account_vertical_top_padding);
		int horizontalLeftPadding = (int) resources.getDimension(R.dimen.add_account_horizontal_left_padding);
		int horizontalRightPadding = (int) resources.getDimension(R.dimen.add_account_horizontal_right_padding);
		int verticalBottomPadding;

		// With the keyboard over the list, the bottom margin and bottom padding both use the
		// keyboard-visible dimension; otherwise the bottom margin reuses the vertical padding and
		// the bottom padding uses its own dimension.
		if (over) {
			verticalBottomPadding = (int) resources.getDimension(R.dimen.add_acount_keyboard_visible_bottom_padding);

			((MarginLayoutParams)getLayoutParams()).setMargins(
					horizontalLeftPadding,
					verticalPadding,
					horizontalRightPadding,
					verticalBottomPadding);

			setPadding(horizontalLeftPadding,
					verticalTopPadding,
					horizontalRightPadding,
					verticalBottomPadding);
		} else {
			verticalBottomPadding = (int) resources.getDimension(R.dimen.add_account_vertical_bottom_padding);

			((MarginLayoutParams)getLayoutParams()).setMargins(
					horizontalLeftPadding,
					verticalPadding,
					horizontalRightPadding,
					verticalPadding);

			setPadding(horizontalLeftPadding,
					verticalTopPadding,
					horizontalRightPadding,
					verticalBottomPadding);
		}
	}

	private void showNoResults(final boolean show) {
		// Starting a delayed transition before the visibility change animates the no-results
		// container in or out.
		TransitionManager.beginDelayedTransition(this);
		
		mNoSearchResultsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void showInstitutionSearchError() {
		Resources resources = getResources();

		// Both flags are set before showing, so onMeasure sees an error that is animating and does
		// not show it again.
		mShowingError = true;
		mAnimating = true;
		mErrorBanner.showError(resources.getString(R.string.error),
				resources.getString(R.string.oops_something_went_wrong));
	}

	public void populateInstitutionSearchResults(final List<Institution> institutions) {
		// A null list is stored but leaves the list and the no-results view unchanged; an empty
		// list clears the results and shows the no-results container.
		mInstitutions = institutions;

		if (mInstitutions != null) {
			populateInstitutions();
			this.showNoResults(mInstitutions.size() == 0);
		}
	}

	private void searchInstitutions() {
		mCallbacks.searchInstitutions(mSearchString);
	}

	private void setupExternalTransferAccount() {
		mCallbacks.setupExternalTransferAccount();
	}
	
	public void focusFirstElementForAccessibility() {
		AccessibilityUtil.delayedEventFocusForAccessibility(this.mSearchBox);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Matches the restored case, where mShowingError comes back true from saved state while
		// mAnimating starts out false.
		if (mShowingError && !mAnimating && !mForcedError) {
			mForcedError = true; // re-show a restored error once, after the view has been measured
			showInstitutionSearchError();
		}
	}

	private void populateInstitutions() {
		// The adapter is created on the first results with a selection handler that closes the
		// keyboard, resets the padding and reports the institution's id and name; later results
		// only replace its data.
		if (mAdapter == null) {
			mAdapter = new InstitutionSearchAdapter(mInstitutions, (institution) -> {
				prepareViewWithoutKeyboard();
				ViewUtil.hideKeyboard(mSearchBox);
				mCallbacks.onInstitutionSelected(institution.getId(), institution.getName());
			});
			mInstitutionList.setAdapter(mAdapter);
		} else {
			mAdapter.setData(mInstitutions);
		}
	}

	@Override
	public boolean hasData(InstitutionAbilitiesVo data) {
		return data != null;
	}

	@Override
	public void setData(InstitutionAbilitiesVo data) {
		// Either inbound or outbound transfer ability is enough to show both the not-found message
		// and the setup button, and having neither hides both; hasData treats any non-null value
		// as data.
		int visibility = areExternalTransfersEnabled(data) ? View.VISIBLE : View.GONE;

		mInstitutionNotFoundMessage.setVisibility(visibility);
		mExternalTransferAccountSetup.setVisibility(visibility);
	}

	private boolean areExternalTransfersEnabled(InstitutionAbilitiesVo data) {
		return data.externalTransferInbound || data.externalTransferOutbound;
	}

	public void setCallbacks(final Callbacks callbacks) {
		mCallbacks = callbacks;
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		// Expects the state written by onSaveInstanceState, because it is cast without a type
		// check.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// mSearchString is restored before the box text is set, so if that change reaches the
		// watcher it compares equal and no search is sent.
		mSearchString = savedState.searchString;

		mKeyboardShowing = savedState.showingKeyboard;
		mSearchBox.setText(mSearchString);
		if (mKeyboardShowing) {
			prepareViewForKeyboard();
		} else {
			prepareViewWithoutKeyboard();
		}

		// Only the flag is restored here; onMeasure shows the banner again once the view is
		// measured.
		mShowingError = savedState.showingError;

		if (savedState.institutions != null) {
			populateInstitutionSearchResults(savedState.institutions);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parentParcelable = super.onSaveInstanceState();
		SavedState savedState = new SavedState(parentParcelable);

		savedState.institutions = mInstitutions;
		savedState.searchString = mSearchString;
		savedState.showingError = mShowingError;
		savedState.showingKeyboard = mKeyboardShowing;

		return savedState;
	}

	/**
	 * Institutions are written as id and name pairs, so only those two fields survive a restore;
	 * readFromSafeParcel must read the fields in exactly the order writeToSafeParcel writes them.
	 */
	public static class SavedState extends SafeSavedState {
		public boolean showingKeyboard;
		public boolean showingError;
		public String searchString;
		public List<Institution> institutions;

		public SavedState(final Parcel source) {
			super(source);
		}

		public SavedState(final Parcelable source) {
			super(source);
		}

		@Override
		protected void readFromSafeParcel(SafeParcel safeParcel) {
			institutions = safeParcel.readOptionalList(
					() -> new Institution(
							new InstitutionId(safeParcel.readString()),
							safeParcel.readString()));
			searchString = safeParcel.readString();
			// Booleans are stored as ints: 1 means true, and any other value means false.
			showingError = (safeParcel.readInt() == 1 ? true : false);
			showingKeyboard = (safeParcel.readInt() == 1 ? true : false);
		}

		@Override
		protected void writeToSafeParcel(SafeParcel safeParcel, int flags) {
			safeParcel.writeOptionalList(institutions,
					(institution -> {
						safeParcel.writeString(institution.getId().getId());
						safeParcel.writeString(institution.getName());
					}));
			safeParcel.writeString(searchString);
			safeParcel.writeInt(showingError ? 1 : 0);
			safeParcel.writeInt(showingKeyboard ? 1 : 0);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			};
		};
	}

	@Override
	public void onKeyboardClosed() {
		prepareViewWithoutKeyboard();
		mSearchBox.clearFocus();
	}

	/**
	 * The search key sends the current normalized string even if it has not changed, closes the
	 * keyboard and removes its padding, then moves focus to the list.
	 */
	@Override
	public void onActionSearch() {
		searchInstitutions();
		ViewUtil.hideKeyboard(mSearchBox);
		prepareViewWithoutKeyboard();
		mSearchBox.clearFocus();

		focusList();
	}

	private void focusList() {
		// Restores the focusability that the touch handler removed, so the list can take
		// accessibility focus.
		mInstitutionList.setFocusable(true);
		AccessibilityUtil.focusWithEvent(mInstitutionList);
	}

	private void removeAccessibilityFromList() {
		mInstitutionList.setFocusable(false);
	}
}
