/*
 * Provides app-wide helpers: the event bus, analytics and tablet flags, clocks, Firebase
 * Performance, sync timing and status models, connectivity monitoring and the app version source.
 * Singleton bindings are built once per component and shared, and this links several of them: the
 * shouldCollectAnalytics flag feeds FirebasePerformance, which feeds the sync timing coordinator,
 * and the single GripBus is passed into the sync status model.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.utils.datetime.Clock;
import com.welnemex.grip.Environment;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.R;
import com.welnemex.grip.sync.FirebaseSyncTimingCoordinator;
import com.welnemex.grip.sync.OttoSyncStatusModel;
import com.welnemex.grip.util.DateTimeCurrentTimeProvider;
import com.welnemex.grip.util.OttoGripBus;
import com.welnemex.grip.util.ReactiveNetworkConnectivityMonitor;
import com.google.firebase.perf.FirebasePerformance;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class GripLibMiscModule {

    @Provides
    @Singleton
    public GripBus provideGripBus() {
        return new OttoGripBus();
    }

    @Provides
    @Named("shouldCollectAnalytics")
    @Singleton
    public boolean provideShouldCollectAnalytics(GripLibApplication application) {
        // True only when all three checks hold; a production debug build, or any test run, gives
        // false, and the singleton keeps that value for the component's lifetime.
        return application.getEnvironment() == Environment.PRODUCTION && !application.isApplicationTestRun() && !application.isDebug();
    }

    @Provides
    @Named("isTablet")
    public boolean provideIsTablet(@ForApplication Context context) {
        // Not scoped, so the resource is read again for each injection.
        return context.getResources().getBoolean(R.bool.is_tablet_view);
    }

    @Provides
    @Singleton
    public Clock provideClock() {
        return Clock.System.INSTANCE;
    }

    @Provides
    @Singleton
    public DateUtil.CurrentTimeProvider provideCurrentTimeProvider() {
        return DateTimeCurrentTimeProvider.INSTANCE;
    }

  @Provides
  @Singleton
  public FirebasePerformance provideFirebasePerformance(@Named("shouldCollectAnalytics") boolean shouldCollectAnalytics) {
    FirebasePerformance firebasePerformance = FirebasePerformance.getInstance();
    // Collection is switched on or off before the instance is returned, so the sync timing
    // coordinator and any other consumer receive it already configured.
    firebasePerformance.setPerformanceCollectionEnabled(shouldCollectAnalytics);
    return firebasePerformance;
  }

  @Provides
  @Singleton
  public SyncTimingCoordinator provideSyncTimingCoordinator(GripLibApplication application, FirebasePerformance firebasePerformance) {
    return new FirebaseSyncTimingCoordinator(application, firebasePerformance);
  }

  @Provides
  @Singleton
  public SyncStatusModel syncStatusModel(AccountLocalDataSource accountLocalDataSource, SchedulerProvider schedulerProvider, GripBus bus) {
    return new OttoSyncStatusModel(accountLocalDataSource, schedulerProvider, bus);
  }

  @Provides
  public ConnectivityMonitor connectivityMonitor(@ForApplication Context context){
    return new ReactiveNetworkConnectivityMonitor(context);
  }

  @Provides
  @Singleton
  public AppVersionProvider appVersionProvider(VersionModel versionModel) {
    // The same VersionModel object is exposed under the AppVersionProvider type, without wrapping.
    return versionModel;
  }
}
