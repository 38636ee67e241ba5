/*
 * Opens a URL in a custom tab over the given activity. The toolbar color comes from the
 * toolbar_color theme attribute, and a dialog style, an error message and an OK label are passed
 * to the navigator.
 */
package com.welnemex.grip.util;

import androidx.fragment.app.FragmentActivity;

import com.welnemex.android.common.navigation.CustomTabNavigatorKt;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.grip.R;

import javax.inject.Inject;

public class WebsiteUtil {

    @Inject
    public WebsiteUtil(){}

    public void visitWebsite(FragmentActivity activity, String url) {
        // The color is resolved from the activity's theme, so it follows whichever theme that
        // activity uses.
        CustomTabNavigatorKt.navigateToCustomTab(
                activity,
                url,
                AttributeExtensionsKt.getColorIntFromAttr(activity, R.attr.toolbar_color),
                R.style.AppTheme_Dialog,
                R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
                R.string.ok);
    }

}
