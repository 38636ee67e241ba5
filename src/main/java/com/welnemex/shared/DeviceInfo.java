package com.welnemex.shared;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import jsinterop.annotations.JsType;

/**
 * How a device registered to a user is shown: a title and the kind of icon.
 */
@JsType
public class DeviceInfo {
    @JsType
    public enum IconType {
        DESKTOP,
        TABLET,
        PHONE,
        UNKNOWN
    }

    @Nonnull public final String title;
    @Nonnull public final IconType icon;

    public DeviceInfo(@Nonnull String title, @Nonnull IconType icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * Builds the display form from the fields the API reports. A browser session is titled by
     * browser and OS ("Chrome 90 on Windows 10") and shows a desktop; an app install is titled by
     * brand and model ("Google Pixel 5") and shows a tablet for iPads and tablets, else a phone.
     * Without any of these fields the title is "Unknown device".
     */
    @Nonnull
    public static DeviceInfo fromApiData(@Nullable String brand,
                                         @Nullable String model,
                                         @Nullable String os,
                                         @Nullable String osVersion,
                                         @Nullable String browser,
                                         @Nullable String browserVersion) {
        if (!isBlank(browser)) {
            String title = join(browser, browserVersion);
            String system = join(os, osVersion);
            if (!system.isEmpty()) {
                title = title + " on " + system;
            }
            return new DeviceInfo(title, IconType.DESKTOP);
        }
        // The brand is left out when the model already starts with it ("Samsung Galaxy S21").
        String device;
        if (isBlank(model)) {
            device = join(brand, null);
        } else if (isBlank(brand) || model.trim().toLowerCase().startsWith(brand.trim().toLowerCase())) {
            device = model.trim();
        } else {
            device = join(brand, model);
        }
        if (device.isEmpty()) {
            String system = join(os, osVersion);
            return new DeviceInfo(system.isEmpty() ? "Unknown device" : system,
                    system.isEmpty() ? IconType.UNKNOWN : IconType.PHONE);
        }
        String lowerDevice = device.toLowerCase();
        boolean isTablet = lowerDevice.contains("ipad") || lowerDevice.contains("tablet") || lowerDevice.contains(" tab");
        return new DeviceInfo(device, isTablet ? IconType.TABLET : IconType.PHONE);
    }

    private static boolean isBlank(@Nullable String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The non-blank parts, trimmed and joined with a space. */
    @Nonnull
    private static String join(@Nullable String first, @Nullable String second) {
        if (isBlank(first)) {
            return isBlank(second) ? "" : second.trim();
        }
        return isBlank(second) ? first.trim() : first.trim() + " " + second.trim();
    }
}
