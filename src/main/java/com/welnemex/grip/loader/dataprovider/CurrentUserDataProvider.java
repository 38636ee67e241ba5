/*
 * Supplies the current user record as loader data. The DAO is injected as a Lazy, so it is created
 * only when provideData first runs, not when the provider is constructed.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.user.model.UserVo;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.loader.DataProvidedLoader;

import dagger.Lazy;

import javax.inject.Inject;

public class CurrentUserDataProvider implements DataProvidedLoader.DataProvider<UserVo> {

    @Inject
    public CurrentUserDataProvider() {
        GripApplication.getInjectableComponent().inject(this);
    }

    @Inject
    Lazy<UserDao> mUserDao;

    @Override
    public UserVo provideData() {
        return mUserDao.get().requireCurrentUser();
    }
}
