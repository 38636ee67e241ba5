/*
 * Translates a textual icon name into the integer ID of a bundled Android drawable resource, so
 * that code holding only a string can still show a local image. One stateless class does the work
 * through a single exact-match lookup, and a companion constant supplies the ID returned for any
 * name the lookup does not list. Data flows one way: a name goes in, the `when` picks the first
 * branch whose string literal equals it, and an `Int` comes out. Calls need no setup or order, and
 * repeated calls with the same name return the same ID.
 */
package com.welnemex.android.common.ui.icons

import com.welnemex.android.common.ui.R

/**
 * Holds no fields and reads no outside state, so any number of instances may be created and
 * shared, and each returns the same ID for the same name.
 */
class IconResolver {

    /**
     * Returns a drawable resource ID for `icon`, never null and never throwing for any `String`.
     * Because the parameter is non-nullable, Kotlin callers cannot pass null, and an empty string
     * or an unknown name simply yields `NOT_RECOGNIZED_BY_CLIENT`. The result is only an ID;
     * turning it into a drawable or view is left to the caller.
     */
    fun getDrawableResource(icon: String) : Int {
        // Matching uses plain string equality, so it is case-sensitive and does not trim: "Delete"
        // or " delete" fall through to `else`. Most names follow one rule. A trailing "-outline"
        // selects an `icon_outline_` drawable, otherwise an `icon_solid_` one. The remaining
        // hyphens are dropped and `_24` is appended. For example, "circle-dollar-outline" gives
        // `icon_outline_circledollar_24`, and "credit-card" gives `icon_solid_creditcard_24`. Not
        // every entry follows this pattern, so when adding a name, write the exact resource rather
        // than assuming the rule, and add both the plain and "-outline" forms if both should
        // resolve.
        return when (icon) {
            "large-arrow-down-outline" -> R.drawable.icon_outline_largearrowdown_24
            "delete-outline" -> R.drawable.icon_outline_delete_24
            "information-outline" -> R.drawable.icon_outline_information_24
            "marketing-outline" -> R.drawable.icon_outline_marketing_24
            "receipt-outline" -> R.drawable.icon_outline_receipt_24
            "arrow-forward-outline" -> R.drawable.icon_outline_arrowforward_24
            "arrow-back-outline" -> R.drawable.icon_outline_arrowback_24
            "form-outline" -> R.drawable.icon_outline_form_24
            "payroll-protection-outline" -> R.drawable.icon_outline_payrollprotection_24
            "large-arrow-down" -> R.drawable.icon_solid_largearrowdown_24
            "large-arrow-left" -> R.drawable.icon_solid_largearrowleft_24
            "check-outline" -> R.drawable.icon_outline_check_24
            "inbox-outline" -> R.drawable.icon_outline_inbox_24
            "payees-outline" -> R.drawable.icon_outline_payees_24
            "donate-outline" -> R.drawable.icon_outline_donate_24
            "warning-outline" -> R.drawable.icon_outline_warning_24
            "circle-business" -> R.drawable.icon_solid_circlebusiness_24
            "support" -> R.drawable.icon_solid_support_24
            "edit-outline" -> R.drawable.icon_outline_edit_24
            "expand-outline" -> R.drawable.icon_outline_expand_24
            "sba-outline" -> R.drawable.icon_outline_sba_24
            "arrow-back" -> R.drawable.icon_solid_arrowback_24
            "circle-dollar-outline" -> R.drawable.icon_outline_circledollar_24
            "2fa-outline" -> R.drawable.icon_outline_2fa_24
            "check-range-outline" -> R.drawable.icon_outline_checkrange_24
            "document-outline" -> R.drawable.icon_outline_document_24
            "xperience" -> R.drawable.icon_solid_xperience_24
            "date-range-outline" -> R.drawable.icon_outline_daterange_24
            "date-outline" -> R.drawable.icon_outline_date_24
            "remove-tag-outline" -> R.drawable.icon_outline_removetag_24
            "circle-checkmark-filled-outline" -> R.drawable.icon_outline_circlecheckmarkfilled_24
            "windows-outline" -> R.drawable.icon_outline_windows_24
            "view-more" -> R.drawable.icon_solid_viewmore_24
            "bill-outline" -> R.drawable.icon_outline_bill_24
            "tools-outline" -> R.drawable.icon_outline_tools_24
            "notifications-off" -> R.drawable.icon_solid_notificationsoff_24
            "life-preserver" -> R.drawable.icon_solid_lifepreserver_24
            "circle-infinity-outline" -> R.drawable.icon_outline_circleinfinity_24
            "tutorial-outline" -> R.drawable.icon_outline_tutorial_24
            "circle-business-outline" -> R.drawable.icon_outline_circlebusiness_24
            "arrow-drop-up" -> R.drawable.icon_solid_arrowdropup_24
            "switch-outline" -> R.drawable.icon_outline_switch_24
            "action" -> R.drawable.icon_solid_action_24
            "flash-outline" -> R.drawable.icon_outline_flash_24
            "add-document-outline" -> R.drawable.icon_outline_adddocument_24
            "assets" -> R.drawable.icon_solid_assets_24
            "assign" -> R.drawable.icon_solid_assign_24
            "attach" -> R.drawable.icon_solid_attach_24
            "camera" -> R.drawable.icon_solid_camera_24
            "tag-outline" -> R.drawable.icon_outline_tag_24
            "delete" -> R.drawable.icon_solid_delete_24
            "circle-dollar" -> R.drawable.icon_solid_circledollar_24
            "dollar" -> R.drawable.icon_solid_dollar_24
            "donate" -> R.drawable.icon_solid_donate_24
            "circle-plus-outline" -> R.drawable.icon_outline_circleplus_24
            "file-outline" -> R.drawable.icon_outline_file_24
            "expand" -> R.drawable.icon_solid_expand_24
            "export" -> R.drawable.icon_solid_export_24
            "arrow-up" -> R.drawable.icon_solid_arrowup_24
            "filter" -> R.drawable.icon_solid_filter_24
            "list-view" -> R.drawable.icon_solid_listview_24
            "camera-outline" -> R.drawable.icon_outline_camera_24
            "arrow-drop-down-outline" -> R.drawable.icon_solid_arrowdropdown_24
            "flash-auto" -> R.drawable.icon_solid_flashauto_24
            "gauge-outline" -> R.drawable.icon_outline_gauge_24
            "date-add-outline" -> R.drawable.icon_outline_dateadd_24
            "import" -> R.drawable.icon_solid_import_24
            "flash-off" -> R.drawable.icon_solid_flashoff_24
            "business" -> R.drawable.icon_solid_business_24
            "logout" -> R.drawable.icon_solid_logout_24
            "star-fill-outline" -> R.drawable.icon_outline_starfill_24
            "arrow-up-outline" -> R.drawable.icon_outline_arrowup_24
            "mobile" -> R.drawable.icon_solid_mobile_24
            "menu-outline" -> R.drawable.icon_outline_menu_24
            "dashboard" -> R.drawable.icon_solid_dashboard_24
            "chevron-left-outline" -> R.drawable.icon_outline_chevronleft_24
            "alarm-clock" -> R.drawable.icon_solid_alarmclock_24
            "saved-reply" -> R.drawable.icon_solid_savedreply_24
            "add-document" -> R.drawable.icon_solid_adddocument_24
            "payees" -> R.drawable.icon_solid_payees_24
            "people" -> R.drawable.icon_solid_people_24
            "circle-star-outline" -> R.drawable.icon_outline_circlestar_24
            "checkmark-outline" -> R.drawable.icon_outline_checkmark_24
            "popout" -> R.drawable.icon_solid_popout_24
            "login-outline" -> R.drawable.icon_outline_login_24
            "transactions-outline" -> R.drawable.icon_outline_transactions_24
            "date-remove-outline" -> R.drawable.icon_outline_dateremove_24
            "payroll-protection" -> R.drawable.icon_solid_payrollprotection_24
            "start-conversation" -> R.drawable.icon_solid_startconversation_24
            "marketing" -> R.drawable.icon_solid_marketing_24
            "globe-outline" -> R.drawable.icon_outline_globe_24
            "stop-payment" -> R.drawable.icon_solid_stoppayment_24
            "search" -> R.drawable.icon_solid_search_24
            "show-outline" -> R.drawable.icon_outline_show_24
            "switch" -> R.drawable.icon_solid_switch_24
            "birthday-outline" -> R.drawable.icon_outline_birthday_24
            "tablet" -> R.drawable.icon_solid_tablet_24
            "help-outline" -> R.drawable.icon_outline_help_24
            "square-checkmark" -> R.drawable.icon_solid_squarecheckmark_24
            "android" -> R.drawable.icon_solid_android_24
            "card-normal" -> R.drawable.icon_solid_cardnormal_24
            "upload" -> R.drawable.icon_solid_upload_24
            "bulleted-list" -> R.drawable.icon_solid_bulletedlist_24
            "user-outline" -> R.drawable.icon_outline_user_24
            "export-outline" -> R.drawable.icon_outline_export_24
            "wallet" -> R.drawable.icon_solid_wallet_24
            "flash-auto-outline" -> R.drawable.icon_outline_flashauto_24
            "square-checkmark-outline" -> R.drawable.icon_outline_squarecheckmark_24
            "chevron-right" -> R.drawable.icon_solid_chevronright_24
            "desktop-outline" -> R.drawable.icon_outline_desktop_24
            "grid-view-outline" -> R.drawable.icon_outline_gridview_24
            "support-outline" -> R.drawable.icon_outline_support_24
            "download-outline" -> R.drawable.icon_outline_download_24
            "circle-warning-outline" -> R.drawable.icon_outline_circlewarning_24
            "airplane" -> R.drawable.icon_solid_airplane_24
            "circle-checkmark-outline" -> R.drawable.icon_outline_circlecheckmark_24
            "collapse" -> R.drawable.icon_solid_collapse_24
            "chevron-forward-outline" -> R.drawable.icon_outline_chevronforward_24
            "cif-outline" -> R.drawable.icon_outline_cif_24
            "start-conversation-outline" -> R.drawable.icon_outline_startconversation_24
            "chevron-up" -> R.drawable.icon_solid_chevronup_24
            "upload-outline" -> R.drawable.icon_outline_upload_24
            "dashboard-outline" -> R.drawable.icon_outline_dashboard_24
            "date-block" -> R.drawable.icon_solid_dateblock_24
            "date-range" -> R.drawable.icon_solid_daterange_24
            "devices-outline" -> R.drawable.icon_outline_devices_24
            "circle-infinity" -> R.drawable.icon_solid_circleinfinity_24
            "square-checkmark-filled-outline" -> R.drawable.icon_outline_squarecheckmarkfilled_24
            "large-arrow-up-outline" -> R.drawable.icon_outline_largearrowup_24
            "linux-outline" -> R.drawable.icon_outline_linux_24
            "graph-outline" -> R.drawable.icon_outline_graph_24
            "circle-minus-outline" -> R.drawable.icon_outline_circleminus_24
            "credit-card" -> R.drawable.icon_solid_creditcard_24
            "text-outline" -> R.drawable.icon_outline_text_24
            "check-range" -> R.drawable.icon_solid_checkrange_24
            "circle-checkmark" -> R.drawable.icon_solid_circlecheckmark_24
            "move-outline" -> R.drawable.icon_outline_move_24
            "filter-outline" -> R.drawable.icon_outline_filter_24
            "minus-outline" -> R.drawable.icon_outline_minus_24
            "bills-outline" -> R.drawable.icon_outline_bills_24
            "dollar-bill-outline" -> R.drawable.icon_outline_dollarbill_24
            "arrow-drop-right-outline" -> R.drawable.icon_solid_arrowdropright_24
            "people-outline" -> R.drawable.icon_outline_people_24
            "mortgage" -> R.drawable.icon_solid_mortgage_24
            "mortgage-outline" -> R.drawable.icon_outline_mortgage_24
            "share-outline" -> R.drawable.icon_outline_share_24
            "date-remove" -> R.drawable.icon_solid_dateremove_24
            "save-outline" -> R.drawable.icon_outline_save_24
            "circle-fill" -> R.drawable.icon_solid_circlefill_24
            "circle-plus" -> R.drawable.icon_solid_circleplus_24
            "circle-skip" -> R.drawable.icon_solid_circleskip_24
            "circle-star" -> R.drawable.icon_solid_circlestar_24
            "circle-user" -> R.drawable.icon_solid_circleuser_24
            "sort-outline" -> R.drawable.icon_outline_sort_24
            "location-off" -> R.drawable.icon_solid_locationoff_24
            "wallet-outline" -> R.drawable.icon_outline_wallet_24
            "popout-outline" -> R.drawable.icon_outline_popout_24
            "print-outline" -> R.drawable.icon_outline_print_24
            "fi" -> R.drawable.icon_solid_fi_24
            "nt" -> R.drawable.icon_solid_nt_24
            "2fa" -> R.drawable.icon_solid_2fa_24
            "ach" -> R.drawable.icon_solid_ach_24
            "car" -> R.drawable.icon_solid_car_24
            "cif" -> R.drawable.icon_solid_cif_24
            "sba" -> R.drawable.icon_solid_sba_24
            "tag" -> R.drawable.icon_solid_tag_24
            "bill" -> R.drawable.icon_solid_bill_24
            "code" -> R.drawable.icon_solid_code_24
            "date" -> R.drawable.icon_solid_date_24
            "edit" -> R.drawable.icon_solid_edit_24
            "file" -> R.drawable.icon_solid_file_24
            "form" -> R.drawable.icon_solid_form_24
            "help" -> R.drawable.icon_solid_help_24
            "hide" -> R.drawable.icon_solid_hide_24
            "home" -> R.drawable.icon_solid_home_24
            "link" -> R.drawable.icon_solid_link_24
            "lock" -> R.drawable.icon_solid_lock_24
            "mail" -> R.drawable.icon_solid_mail_24
            "menu" -> R.drawable.icon_solid_menu_24
            "move" -> R.drawable.icon_solid_move_24
            "plus" -> R.drawable.icon_solid_plus_24
            "push" -> R.drawable.icon_solid_push_24
            "save" -> R.drawable.icon_solid_save_24
            "send" -> R.drawable.icon_solid_send_24
            "show" -> R.drawable.icon_solid_show_24
            "sort" -> R.drawable.icon_solid_sort_24
            "text" -> R.drawable.icon_solid_text_24
            "user" -> R.drawable.icon_solid_user_24
            "circle-fill-outline" -> R.drawable.icon_outline_circlefill_24
            "action-outline" -> R.drawable.icon_outline_action_24
            "circle-skip-outline" -> R.drawable.icon_outline_circleskip_24
            "notifications-outline" -> R.drawable.icon_outline_notifications_24
            "apple" -> R.drawable.icon_solid_apple_24
            "bills" -> R.drawable.icon_solid_bills_24
            "cards" -> R.drawable.icon_solid_cards_24
            "check" -> R.drawable.icon_solid_check_24
            "clock" -> R.drawable.icon_solid_clock_24
            "close" -> R.drawable.icon_solid_close_24
            "flash" -> R.drawable.icon_solid_flash_24
            "frown" -> R.drawable.icon_solid_frown_24
            "gauge" -> R.drawable.icon_solid_gauge_24
            "globe" -> R.drawable.icon_solid_globe_24
            "graph" -> R.drawable.icon_solid_graph_24
            "group" -> R.drawable.icon_solid_group_24
            "inbox" -> R.drawable.icon_solid_inbox_24
            "linux" -> R.drawable.icon_solid_linux_24
            "login" -> R.drawable.icon_solid_login_24
            "minus" -> R.drawable.icon_solid_minus_24
            "phone" -> R.drawable.icon_solid_phone_24
            "print" -> R.drawable.icon_solid_print_24
            "share" -> R.drawable.icon_solid_share_24
            "smile" -> R.drawable.icon_solid_smile_24
            "large-arrow-right" -> R.drawable.icon_solid_largearrowright_24
            "tools" -> R.drawable.icon_solid_tools_24
            "vault" -> R.drawable.icon_solid_vault_24
            "wires" -> R.drawable.icon_solid_wires_24
            "zelle" -> R.drawable.icon_solid_zelle_24
            "flash-off-outline" -> R.drawable.icon_outline_flashoff_24
            "location-outline" -> R.drawable.icon_outline_location_24
            "browser" -> R.drawable.icon_solid_browser_24
            "arrow-drop-up-outline" -> R.drawable.icon_solid_arrowdropup_24
            "tablet-outline" -> R.drawable.icon_outline_tablet_24
            "mention-outline" -> R.drawable.icon_outline_mention_24
            "tutorial" -> R.drawable.icon_solid_tutorial_24
            "smile-outline" -> R.drawable.icon_outline_smile_24
            "card-condensed" -> R.drawable.icon_solid_cardcondensed_24
            "arrow-forward" -> R.drawable.icon_solid_arrowforward_24
            "directions" -> R.drawable.icon_solid_directions_24
            "chevron-back-outline" -> R.drawable.icon_outline_chevronback_24
            "circle-user-outline" -> R.drawable.icon_outline_circleuser_24
            "zelle-outline" -> R.drawable.icon_outline_zelle_24
            "chevron-down-outline" -> R.drawable.icon_outline_chevrondown_24
            "send-outline" -> R.drawable.icon_outline_send_24
            "import-outline" -> R.drawable.icon_outline_import_24
            "checkmark" -> R.drawable.icon_solid_checkmark_24
            "business-outline" -> R.drawable.icon_outline_business_24
            "list-view-outline" -> R.drawable.icon_outline_listview_24
            "read-message-outline" -> R.drawable.icon_outline_readmessage_24
            "hide-outline" -> R.drawable.icon_outline_hide_24
            "life-preserver-outline" -> R.drawable.icon_outline_lifepreserver_24
            "ach-outline" -> R.drawable.icon_outline_ach_24
            "chevron-back" -> R.drawable.icon_solid_chevronback_24
            "chevron-down" -> R.drawable.icon_solid_chevrondown_24
            "chevron-left" -> R.drawable.icon_solid_chevronleft_24
            "read-message" -> R.drawable.icon_solid_readmessage_24
            "square-empty-outline" -> R.drawable.icon_outline_squareempty_24
            "large-arrow-up" -> R.drawable.icon_solid_largearrowup_24
            "vault-outline" -> R.drawable.icon_outline_vault_24
            "fi-outline" -> R.drawable.icon_outline_fi_24
            "nt-outline" -> R.drawable.icon_outline_nt_24
            "mobile-outline" -> R.drawable.icon_outline_mobile_24
            "star-empty" -> R.drawable.icon_solid_starempty_24
            "deposit-outline" -> R.drawable.icon_outline_deposit_24
            "car-outline" -> R.drawable.icon_outline_car_24
            "conversation" -> R.drawable.icon_solid_conversation_24
            "message-outline" -> R.drawable.icon_outline_message_24
            "large-arrow-left-outline" -> R.drawable.icon_outline_largearrowleft_24
            "password-outline" -> R.drawable.icon_outline_password_24
            "arrow-split" -> R.drawable.icon_solid_arrowsplit_24
            "circle-close" -> R.drawable.icon_solid_circleclose_24
            "circle-empty" -> R.drawable.icon_solid_circleempty_24
            "circle-minus" -> R.drawable.icon_solid_circleminus_24
            "view-more-outline" -> R.drawable.icon_outline_viewmore_24
            "chevron-forward" -> R.drawable.icon_solid_chevronforward_24
            "arrow-drop-right" -> R.drawable.icon_solid_arrowdropright_24
            "logout-outline" -> R.drawable.icon_outline_logout_24
            "chevron-up-outline" -> R.drawable.icon_outline_chevronup_24
            "home-outline" -> R.drawable.icon_outline_home_24
            "arrow-drop-down" -> R.drawable.icon_solid_arrowdropdown_24
            "arrow-drop-left" -> R.drawable.icon_solid_arrowdropleft_24
            "history-outline" -> R.drawable.icon_outline_history_24
            "document" -> R.drawable.icon_solid_document_24
            "paginate" -> R.drawable.icon_solid_paginate_24
            "history" -> R.drawable.icon_solid_history_24
            "stop-payment-outline" -> R.drawable.icon_outline_stoppayment_24
            "invoice-outline" -> R.drawable.icon_outline_invoice_24
            "mention" -> R.drawable.icon_solid_mention_24
            "message" -> R.drawable.icon_solid_message_24
            "assets-outline" -> R.drawable.icon_outline_assets_24
            "credit-card-outline" -> R.drawable.icon_outline_creditcard_24
            "settings-outline" -> R.drawable.icon_outline_settings_24
            "birthday" -> R.drawable.icon_solid_birthday_24
            "lock-outline" -> R.drawable.icon_outline_lock_24
            "assign-outline" -> R.drawable.icon_outline_assign_24
            "card-normal-outline" -> R.drawable.icon_outline_cardnormal_24
            "monitor-outline" -> R.drawable.icon_outline_monitor_24
            "receipt" -> R.drawable.icon_solid_receipt_24
            "refresh" -> R.drawable.icon_solid_refresh_24
            "reports" -> R.drawable.icon_solid_reports_24
            "remove-tag" -> R.drawable.icon_solid_removetag_24
            "link-outline" -> R.drawable.icon_outline_link_24
            "circle-close-outline" -> R.drawable.icon_outline_circleclose_24
            "circle-warning" -> R.drawable.icon_solid_circlewarning_24
            "card-expanded-outline" -> R.drawable.icon_outline_cardexpanded_24
            "bulleted-list-outline" -> R.drawable.icon_outline_bulletedlist_24
            "warning" -> R.drawable.icon_solid_warning_24
            "card-condensed-outline" -> R.drawable.icon_outline_cardcondensed_24
            "browser-outline" -> R.drawable.icon_outline_browser_24
            "attach-outline" -> R.drawable.icon_outline_attach_24
            "circle-empty-outline" -> R.drawable.icon_outline_circleempty_24
            "date-block-outline" -> R.drawable.icon_outline_dateblock_24
            "dollar-bill" -> R.drawable.icon_solid_dollarbill_24
            "close-outline" -> R.drawable.icon_outline_close_24
            "password" -> R.drawable.icon_solid_password_24
            "frown-outline" -> R.drawable.icon_outline_frown_24
            "location-off-outline" -> R.drawable.icon_outline_locationoff_24
            "grid-view" -> R.drawable.icon_solid_gridview_24
            "monitor" -> R.drawable.icon_solid_monitor_24
            "dollar-outline" -> R.drawable.icon_outline_dollar_24
            "notifications" -> R.drawable.icon_solid_notifications_24
            "transfer" -> R.drawable.icon_solid_transfer_24
            "refresh-outline" -> R.drawable.icon_outline_refresh_24
            "windows" -> R.drawable.icon_solid_windows_24
            "wires-outline" -> R.drawable.icon_outline_wires_24
            "alarm-clock-outline" -> R.drawable.icon_outline_alarmclock_24
            "download" -> R.drawable.icon_solid_download_24
            "star-empty-outline" -> R.drawable.icon_outline_starempty_24
            "settings" -> R.drawable.icon_solid_settings_24
            "paginate-outline" -> R.drawable.icon_outline_paginate_24
            "deposit" -> R.drawable.icon_solid_deposit_24
            "desktop" -> R.drawable.icon_solid_desktop_24
            "devices" -> R.drawable.icon_solid_devices_24
            "arrow-split-outline" -> R.drawable.icon_outline_arrowsplit_24
            "android-outline" -> R.drawable.icon_outline_android_24
            "saved-reply-outline" -> R.drawable.icon_outline_savedreply_24
            "airplane-outline" -> R.drawable.icon_outline_airplane_24
            "arrow-drop-left-outline" -> R.drawable.icon_solid_arrowdropleft_24
            "push-outline" -> R.drawable.icon_outline_push_24
            "collapse-outline" -> R.drawable.icon_outline_collapse_24
            "reports-outline" -> R.drawable.icon_outline_reports_24
            "date-add" -> R.drawable.icon_solid_dateadd_24
            "conversation-outline" -> R.drawable.icon_outline_conversation_24
            "plus-outline" -> R.drawable.icon_outline_plus_24
            "apple-outline" -> R.drawable.icon_outline_apple_24
            "mail-outline" -> R.drawable.icon_outline_mail_24
            "location" -> R.drawable.icon_solid_location_24
            "notifications-off-outline" -> R.drawable.icon_outline_notificationsoff_24
            "transactions" -> R.drawable.icon_solid_transactions_24
            "invoice" -> R.drawable.icon_solid_invoice_24
            "square-empty" -> R.drawable.icon_solid_squareempty_24
            "code-outline" -> R.drawable.icon_outline_code_24
            "information" -> R.drawable.icon_solid_information_24
            "grabber-outline" -> R.drawable.icon_outline_grabber_24
            "chevron-right-outline" -> R.drawable.icon_outline_chevronright_24
            "group-outline" -> R.drawable.icon_outline_group_24
            "large-arrow-right-outline" -> R.drawable.icon_outline_largearrowright_24
            "transfer-outline" -> R.drawable.icon_outline_transfer_24
            "directions-outline" -> R.drawable.icon_outline_directions_24
            "clock-outline" -> R.drawable.icon_outline_clock_24
            "cards-outline" -> R.drawable.icon_outline_cards_24
            "star-fill" -> R.drawable.icon_solid_starfill_24
            "search-outline" -> R.drawable.icon_outline_search_24
            "card-expanded" -> R.drawable.icon_solid_cardexpanded_24
            "phone-outline" -> R.drawable.icon_outline_phone_24
            else -> NOT_RECOGNIZED_BY_CLIENT
        }
    }

    /**
     * The fallback shares its ID with the "information-outline" branch, so comparing a result with
     * `NOT_RECOGNIZED_BY_CLIENT` cannot tell an unknown name apart from that real one. It is a
     * `val`, not a `const`, because an R field is not a compile-time constant here, and it is read
     * as `IconResolver.NOT_RECOGNIZED_BY_CLIENT`.
     */
    companion object {
        // Fallback drawable for icon names this client doesn't know
        val NOT_RECOGNIZED_BY_CLIENT = R.drawable.icon_outline_information_24
    }
}
