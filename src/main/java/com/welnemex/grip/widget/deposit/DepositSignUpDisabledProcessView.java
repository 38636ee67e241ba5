/*
 * Reuses the deposit enrollment welcome screen to explain that enrollment is disabled, filling the
 * message with the institution name taken from a theme attribute and turning the start button into
 * a contact button.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.grip.R;
import com.welnemex.grip.navigation.InstitutionNavigation;

public class DepositSignUpDisabledProcessView extends DepositEnrollmentWelcomeView {

	public DepositSignUpDisabledProcessView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		//Resources
		Resources resources = getContext().getResources();
		//Set explanation message
		setWelcomeMessage(resources.getString(R.string.deposit_enrollment_disabled_message, AttributeExtensionsKt.getStringFromAttr(getContext(), R.attr.institution_name)));
		//Set button text
		setStartButtonText(resources.getString(R.string.contact));
		//Set click listener
		setStartButtonClickListener(new View.OnClickListener() {
			// The hosting context is cast to InstitutionNavigation, so it must implement that
			// interface or the click fails with a ClassCastException.
			@Override
			public void onClick(View v) {
				((InstitutionNavigation) getContext()).showInstitutionSupport();
			}
		});
	}
}
