package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.depositaccount.persistence.mappers.DepositAccountTypeMappersKt;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.DepositAccountTypeSpinnerAdapter;
import com.welnemex.grip.vo.DepositSignUpAccountVo;
import com.welnemex.grip.vo.UserAccountResultVo;
import com.welnemex.grip.widget.FloatingLabelEditText;
import com.welnemex.grip.widget.FloatingLabelSpinner;
import com.welnemex.grip.widget.account.BaseCheckableExpandingRowView;

import kotlin.Unit;

/**
 * One account row in the deposit sign-up list. Collapsed, it shows the account name and holder.
 * When checked, it expands to account number and account type fields, and edits there go straight
 * into the DepositSignUpAccountVo given to populate.
 */
public class DepositSignUpAccountListRowView extends BaseCheckableExpandingRowView {

	private DepositAccountTypeSpinnerAdapter mSpinnerAdapter;
	private DepositSignUpAccountVo mDepositAccountVo;

	//Views
	private FloatingLabelEditText mAccount;
	private FloatingLabelSpinner mSpinner;
	private ThemableImageView mInfoButton;
	private TextView mAccountName;
	private TextView mAccountHolderName;

	public DepositSignUpAccountListRowView(Context context) {
		super(context);
	}

	public DepositSignUpAccountListRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DepositSignUpAccountListRowView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initialize(Context context) {
		//Inflate for this class
		LayoutInflater.from(context).inflate(R.layout.view_deposit_signup_account_row, this, true);	

		//Store the views
		mAccount = findViewById(R.id.account_number);
		mSpinner = findViewById(R.id.account_type_spinner);
		mInfoButton = findViewById(R.id.info_button);
		mAccountName = findViewById(R.id.account_name);
		mAccountHolderName = findViewById(R.id.account_holder_name);

		//Build adapters
		mSpinnerAdapter = new DepositAccountTypeSpinnerAdapter(context);

		//Bind adapters
		mSpinner.setAdapter(mSpinnerAdapter);
		// The spinner's error icon uses the same rejected-text color as the account number error.
		mSpinner.setErrorIconColor(AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_rejected_color));
		mSpinner.initializeListeningForUserSelection();

		//Listeners
		setupListeners();
		//Super initialization
		super.initialize(context);
	}

	@Override
	protected void updateAccessibilityEventMessageOnToggled() {
		//Fire a broadcast and set content description to indicate toggle status changes
		AccessibilityUtil.fireAnnouncementEvent(getContext(), this, getResources().getString(isChecked() ? R.string.account_checked_message : R.string.account_unchecked_message));		
	}

	/**
	 * Spoken as the checked string, then the name line, then the holder text, each separated by ".
	 * ".
	 */
	@Override
	protected void updateContentDescriptionsOnChecked() {
		//Update content descriptions to give information about selection
		mNormalContent.setContentDescription(getResources().getString(isChecked() ? R.string.checked : R.string.not_checked) + 
				". " + mAccountName.getText() + ". " + mAccountHolderName.getText());
	}

	/**
	 * Keeps the vo's checked flag in step with the row, so populate must have stored
	 * mDepositAccountVo before any check change. The info button is shown only while the row is
	 * checked.
	 */
	@Override
	protected void updateAdditionalInfoOnChecked() {
		//Update checked state of account vo & refresh info icon
		mDepositAccountVo.setChecked(isChecked());
		updateInfoIcon();
	}

	@Override
	protected int getExpandedResId() {
		return R.id.expanded_content;
	}
	
	@Override
	protected int getNormalResId() {
		return R.id.normal_content;
	}

	@Override
	protected int getCheckableIconViewResId() {
		return R.id.checked_image;
	}

	@Override
	protected int getAnimationDuration() {
		return 200;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		// Reports this class name to accessibility services instead of the base class name.
		info.setClassName(DepositSignUpAccountListRowView.class.getName());
	}

	/**
	 * The name line reads "name (numbers)", and the holder line is hidden when the account has no
	 * holder name. The vo must be stored before updateExpandedFields and setChecked, because both
	 * read it.
	 */
	public void populate(UserAccountResultVo userAccountResultVo, DepositSignUpAccountVo depositSignUpAccountVo) {
		mAccountName.setText(userAccountResultVo.account.getName() + " (" + userAccountResultVo.account.getNumbers() + ")");		
		userAccountResultVo.account.getAccountHolderName().fold(() -> {
			mAccountHolderName.setVisibility(View.GONE);
			return Unit.INSTANCE;
		}, name -> {
			mAccountHolderName.setText(name);
			mAccountHolderName.setVisibility(View.VISIBLE);
			return Unit.INSTANCE;
		});
		//Store vo
		mDepositAccountVo = depositSignUpAccountVo;

		// The setText inside also fires the text watcher from setupListeners, which writes the
		// same number back into the vo.
		updateExpandedFields();

		//Fire the initial animation to get the row in the correct state
		setChecked(mDepositAccountVo.isChecked());

		//Fire this manually here, otherwise the title will only include "checked", but no name etc.
		updateContentDescriptionsOnChecked();
	}

	private void updateExpandedFields() {
		//Account field
		mAccount.setText(mDepositAccountVo.getAccountNumber());

		// With no stored type, the spinner keeps its current selection.
		if (mDepositAccountVo.getDepositAccountType() != null) {
			//Update spinner selection
			mSpinner.setSelection(mSpinnerAdapter.getSelectionIndexForType(mDepositAccountVo.getDepositAccountType()));
		}

		//Error state for account number
		Context context = getContext(); 
		if (mDepositAccountVo.isAccountNumberInvalid()) {
			mAccount.setError(context.getString(R.string.please_enter_an_account_number), 
					AttributeExtensionsKt.getColorIntFromAttr(context, R.attr.body_text_rejected_color));
		}
		else {
			mAccount.setError(null);
		}

		//Error state for account type
		//Clear the listener first, so setting the error state doesn't go through the old listener
		mSpinner.setOnItemSelectedListener(null);
		mSpinner.setError(mDepositAccountVo.isAccountTypeInvalid());
		//Re-attach the listener that stores the selected account type
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 leaves any error in place, and only a real choice clears it. The type
				// is still stored for every position, including 0.
				if (position > 0) {
					mSpinner.setError(false);           
				}
				//Set the type
				mDepositAccountVo.setDepositAccountType(DepositAccountTypeMappersKt.toDepositAccountType(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				//Don't care
			}
		});
	}

	private void setupListeners() {
		mAccount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke is written to the vo, so typed numbers survive row rebinding.
				// This needs populate to have run first.
				mDepositAccountVo.setAccountNumber(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
				//Don't care
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				//Don't care
			}
		});
	}

	public void setInfoButtonListener(View.OnClickListener listener) {
		mInfoButton.setOnClickListener(listener);
	}

	private void updateInfoIcon() {
		//Set the visibility depending on if this row is checked
		mInfoButton.setVisibility(isChecked() ? View.VISIBLE : View.GONE);
	}
}
