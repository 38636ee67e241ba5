/*
 * Lets a developer pick the app's institution theme from radio buttons created at runtime. Each
 * theme from the provider becomes a RadioButton labelled with its name. A button starts checked
 * when its theme equals the one the manager reports, and a click passes that theme's name to the
 * manager. Buttons are added to the group each time the view is created.
 */
package com.welnemex.android.developeroptions.view

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.developeroptions.R
import com.welnemex.android.developeroptions.databinding.FragmentDeveloperInstitutionThemeBinding

class DeveloperInstitutionThemeFragment(
    private val appThemeManager: AppThemeManager,
    private val themes: InstitutionThemesProvider
) : Fragment(R.layout.fragment_developer_institution_theme) {

    private val views by viewBindings(FragmentDeveloperInstitutionThemeBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once before the loop, so every button is compared against the theme that was active
        // when the view was created.
        val selectedTheme = appThemeManager.theme

        themes.allThemes.forEach { theme ->
            val radioButton = RadioButton(views.institutionThemeRadioGroup.context).apply {
                text = theme.name
                setTextColor(
                    getColorIntFromAttr(
                        context,
                        R.attr.body_text_primary_color
                    )
                )
                // Uses equals, so the match depends on how the theme type defines equality, not on
                // object identity.
                isChecked = (theme == selectedTheme)

                // Only the name is handed over, and unchecking the other buttons is left to the
                // RadioGroup.
                setOnSingleClickListener {
                    appThemeManager.setThemeName(theme.name)
                }
            }
            views.institutionThemeRadioGroup.addView(radioButton)
        }
    }
}
