package com.welnemex.grip.widget.decorator.loading;

import com.welnemex.android.account.persistence.AccountsUpdatedEvent;
import com.welnemex.android.deposit.persistence.DepositsUpdatedEvent;
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent;
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent;
import com.welnemex.android.transferaccount.usecase.TransferAccountsUpdatedEvent;
import com.welnemex.android.useragreement.persistence.EulaVersionUpdateEvent;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.Supplier;
import com.welnemex.grip.GripApplication;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * This class provides automatic reloading on events
 */
public class ReloadTrigger {
    private List<BaseTrigger> mReloadEvents;
    private GripBus mBus;

    private ReloadTrigger(List<BaseTrigger> reloadEvents) {
        mReloadEvents = reloadEvents;
        mBus = GripApplication.getInjectableComponent().getBus();
    }

    public static Builder reloadOn() {
        return new Builder();
    }

    /**
     * A trigger with no events, so attaching, registering and unregistering all do nothing.
     */
    public static ReloadTrigger none() {
        return new Builder().build();
    }

    /**
     * Attaches this trigger to an instance of Reloadable.
     * @param reloadable The Reloadable instance.
     */
    public void attachTo(Reloadable reloadable) {
        // Call this before startListening. An event that reaches an unattached trigger throws
        // IllegalStateException in onEventReceived.
        for (BaseTrigger trigger : mReloadEvents) {
            trigger.attachTo(reloadable);
        }
    }

    /**
     * Detaches this trigger from the Reloadable instance
     * so that we aren't holding on to a reference to the
     * instance any more.
     */
    public void detach() {
        // This does not unregister from the bus. Without stopListening, a later event reaches a
        // detached trigger and throws.
        for (BaseTrigger trigger : mReloadEvents) {
            trigger.detach();
        }
    }
    
    /**
     * Registers this trigger with the bus so it starts listening for
     * events.
     */
    public void startListening() {
        // Triggers stay registered, and keep their Reloadable, until stopListening is called.
        for (BaseTrigger trigger : mReloadEvents) {
            mBus.register(trigger);
        }
    }

    /**
     * Unregisters this trigger with the bus so it stops listening for
     * events.
     */
    public void stopListening() {
        for (BaseTrigger trigger : mReloadEvents) {
            mBus.unregister(trigger);
        }
    }

    /**
     * Builder class for the ReloadTrigger
     */
    public static class Builder {
        /**
         * Each builder call adds a new trigger. Calling the same method twice registers two
         * triggers, so reload runs twice per event.
         */
        private List<BaseTrigger> mReloadEvents = new ArrayList<>();

        public Builder accountsUpdated() {
            mReloadEvents.add(new AccountsUpdatedTrigger());
            return this;
        }

        public Builder depositsUpdated() {
            mReloadEvents.add(new DepositsUpdatedTrigger());
            return this;
        }

        public Builder eulaUpdated() {
            mReloadEvents.add(new EulaVersionUpdatedTrigger());
            return this;
        }

        /**
         * For use when you only want to reload on an EulaVersionUpdateEvent if certain conditions
         * are met.
         * @param reloadValidator A predicate supplier that returns true if reloading should be allowed, false if not.
         * @return the Builder
         */
        public Builder eulaUpdated(Supplier<Boolean> reloadValidator) {
            mReloadEvents.add(new EulaVersionUpdatedTrigger(reloadValidator));
            return this;
        }

        public Builder institutionsUpdated() {
            mReloadEvents.add(new InstitutionsUpdatedTrigger());
            return this;
        }

        public Builder transfersUpdated() {
            mReloadEvents.add(new TransfersUpdatedTrigger());
            return this;
        }

        public Builder transferAccountsUpdated() {
            mReloadEvents.add(new TransferAccountsUpdatedTrigger());
            return this;
        }

        /**
         * The builder's list is passed as-is, so triggers added to this Builder afterwards also
         * appear in an already built ReloadTrigger.
         */
        public ReloadTrigger build() {
            return new ReloadTrigger(mReloadEvents);
        }

        /**
         * Builds a new ReloadTrigger that shares this Builder's event list.
         */
        public Observable<Unit> asObservable() {
            return new ReloadTriggerObservable(this.build());
        }
    }

    private static class BaseTrigger {
        private Reloadable mReloadable;

        public void attachTo(Reloadable reloadable) {
            mReloadable = reloadable;
        }

        /**
         * Releases the attached Reloadable
         */
        public void detach() {
            mReloadable = null;
        }

        /**
         * Getting here unattached means startListening ran before attachTo, or an event arrived
         * after detach.
         */
        protected void onEventReceived() {
            if (mReloadable == null) {
                throw new IllegalStateException("Reloadable must be attached before " +
                        "registering with the bus.");
            }
            mReloadable.reload();
        }
    }

    /**
     * Defines which classes have the ability to reload.
     */
    public interface Reloadable {
        void reload();
    }

    private static class AccountsUpdatedTrigger extends BaseTrigger {
        @Subscribe
        public void onEventUpdated(AccountsUpdatedEvent event) {
            onEventReceived();
        }
    }

    private static class DepositsUpdatedTrigger extends BaseTrigger {
        @Subscribe
        public void onEventUpdated(DepositsUpdatedEvent event) {
            onEventReceived();
        }
    }

    private static class EulaVersionUpdatedTrigger extends BaseTrigger {
        private Supplier<Boolean> mReloadValidator;

        public EulaVersionUpdatedTrigger(Supplier<Boolean> reloadValidator) {
            mReloadValidator = reloadValidator;
        }

        public EulaVersionUpdatedTrigger() {
            // Without a validator, every EULA version event reloads.
            this(() -> true);
        }

        @Subscribe
        public void onEventUpdated(EulaVersionUpdateEvent event) {
            // The validator is asked again on each event, so its answer can change between events.
            // False skips the reload.
            if (mReloadValidator.get()) {
                onEventReceived();
            }
        }
    }

    private static class InstitutionsUpdatedTrigger extends BaseTrigger {
        @Subscribe
        public void onEventUpdated(InstitutionsUpdatedEvent event) {
            onEventReceived();
        }
    }

    private static class TransfersUpdatedTrigger extends BaseTrigger {
        @Subscribe
        public void onEventUpdated(TransfersUpdatedEvent event) {
            onEventReceived();
        }
    }

    private static class TransferAccountsUpdatedTrigger extends BaseTrigger {
        @Subscribe
        public void onEventUpdated(TransferAccountsUpdatedEvent event) {
            onEventReceived();
        }
    }
}
