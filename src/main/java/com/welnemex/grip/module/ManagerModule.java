/*
 * Declares how persistence managers are built for the graph. Six of the seven provides-methods
 * pair the application Context with the UUID bound as @Named("localUserId") and wrap them in a
 * SharedPreferences-backed class. appEventManager is the exception and uses only the Context.
 * Every method is @Singleton, so within one component each binding is created once and then
 * shared. etagModel takes a VersionModel parameter, so the graph must build VersionModel through
 * versionModel() before the etag repository.
 */
package com.welnemex.grip.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.sharedpreferences.AppEventSharedPreferencesManager;
import com.welnemex.android.sharedpreferences.DocumentDisclosureSharedPreferencesManager;
import com.welnemex.android.sharedpreferences.PaymentsConfigurationSharedPreferencesManager;
import com.welnemex.android.sharedpreferences.SharedPreferencesDeveloperOptionsManager;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.sharedpreferences.SharedPreferencesEulaManager;
import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.useragreement.persistence.EulaManager;

import dagger.Provides;

import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ManagerModule {

    @Provides
    @Singleton
    public DocumentDisclosureManager documentDisclosureManager(@ForApplication Context context, @Named("localUserId") UUID localUserId) {
        return new DocumentDisclosureSharedPreferencesManager(context, localUserId);
    }

    @Provides
    @Singleton
    public PaymentsConfigurationLocalDataSource providePaymentsConfigurationLocalDataSource(@ForApplication Context context, @Named("localUserId") UUID localUserId) {
        return new PaymentsConfigurationSharedPreferencesManager(context, localUserId);
    }

    @Provides
    @Singleton
    public EulaManager provideEulaManager(@ForApplication Context context, @Named("localUserId") UUID userLocalId) {
        return new SharedPreferencesEulaManager(context, userLocalId);
    }

    @Provides
    @Singleton
    public DeveloperOptionsManager provideDeveloperOptionsManager(@ForApplication Context context, @Named("localUserId") UUID userLocalId) {
        // The third constructor argument is the constant false for every instance this module
        // creates; only the context and userLocalId vary.
        return new SharedPreferencesDeveloperOptionsManager(context, userLocalId, false);
    }

    @Provides
    @Singleton
    public SharedPreferencesEtagRepository etagModel(@ForApplication Context context, @Named("localUserId") UUID userLocalId, VersionModel versionModel) {
        return new SharedPreferencesEtagRepository(context, userLocalId, versionModel);
    }

    @Provides
    @Singleton
    public VersionModel versionModel(@ForApplication Context context, @Named("localUserId") UUID userLocalId) {
        return new VersionModel(context, userLocalId);
    }

    @Provides
    @Singleton
    public AppEventManager appEventManager(@ForApplication Context context) {
        // The preferences file name is the fixed string "appReview" with no user id, so, unlike
        // the other managers here, this store is not keyed by localUserId. MODE_PRIVATE limits
        // access to this app.
        SharedPreferences preferences = context.getSharedPreferences("appReview", Context.MODE_PRIVATE);
        return new AppEventSharedPreferencesManager(preferences);
    }

}
