/*
 * A FrameLayout that inflates the contact result layout into itself and shows a contact's avatar
 * initials or image, an icon background, a name and a token. XML attributes are applied once
 * during construction, and the public setters write straight to the bound child views, so later
 * calls override those values.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleContactResultBinding

class ContactDetailsView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	internal val views by viewBindings(ZelleContactResultBinding::inflate, attachToRoot = true)

	init {
		applyAttributes(attrs)
	}

	@SuppressLint("Recycle")
	fun applyAttributes(attrs: AttributeSet?) {
		with(context.obtainStyledAttributes(attrs, R.styleable.Zelle_ContactResultView)) {
			// When a string attribute is absent, its setter is not called and that child view
			// keeps its current content.
			getString(R.styleable.Zelle_ContactResultView_zelle_contact_initials)?.let(::setInitials)
			// A missing icon attribute yields 0, which setBackgroundResource treats as clearing
			// the background.
			setIcon(getResourceId(R.styleable.Zelle_ContactResultView_zelle_contact_icon, 0))
			getString(R.styleable.Zelle_ContactResultView_zelle_contact_name)?.let(::setName)
			getString(R.styleable.Zelle_ContactResultView_zelle_contact_token)?.let(::setToken)
			// Recycle must come last, because the TypedArray can no longer be read afterwards.
			recycle()
		}
	}

	fun setInitials(value: String) {
		views.avatar.setInitials(value)
	}

	fun setImage(url: String) {
		views.avatar.setImage(url)
	}

	fun setIcon(@DrawableRes res: Int) {
		views.avatarIcon.setBackgroundResource(res)
	}

	fun setName(value: String) {
		views.name.text = value
	}

	fun setToken(value: String) {
		views.token.text = value
	}
}
