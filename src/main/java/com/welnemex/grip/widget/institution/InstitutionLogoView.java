/*
 * An image view that, when inflated with layout attributes, shows the drawable resolved from the
 * context theme's fi_logo attribute, so the logo follows whichever theme the context carries.
 */
package com.welnemex.grip.widget.institution;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.grip.R;

public class InstitutionLogoView extends AppCompatImageView {

	public InstitutionLogoView(Context context) {
		super(context);
	}

	public InstitutionLogoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public InstitutionLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		// Resolved once at construction, so a later theme change does not update the shown logo.
		setImageDrawable(AttributeExtensionsKt.getDrawableFromAttr(getContext(), R.attr.fi_logo));
	}
}
