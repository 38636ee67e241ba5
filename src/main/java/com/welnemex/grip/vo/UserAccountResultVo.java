/*
 * Plain value holder that pairs an institution name with an Account, using public mutable fields.
 */
package com.welnemex.grip.vo;

import com.welnemex.android.account.model.Account;

public class UserAccountResultVo {
    public String institutionName;
    public Account account;

    public UserAccountResultVo(String institutionName, Account account) {
        this.institutionName = institutionName;
        this.account = account;
    }
}
