/*
 * Supplies the extras Bundle of the select-method-account activity. get asks the activity provider
 * for the activity, and the extras reader takes the bundle from it. That bundle has the same type
 * the account-id factory reads from.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMethodAccountBundleFactory implements Factory<Bundle> {
    private final SelectMethodAccountExtrasReader module;

    private final Provider<SelectMethodAccountActivity> activityProvider;

    public SelectMethodAccountBundleFactory(
            SelectMethodAccountExtrasReader module,
            Provider<SelectMethodAccountActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SelectMethodAccountBundleFactory create(
            SelectMethodAccountExtrasReader module,
            Provider<SelectMethodAccountActivity> activityProvider) {
        return new SelectMethodAccountBundleFactory(module, activityProvider);
    }

    /**
     * The reader is given the activity itself and not a stored bundle, so each call reflects the
     * activity's current extras.
     */
    public static Bundle provideBundle(SelectMethodAccountExtrasReader module, SelectMethodAccountActivity activity) {
        Bundle b = module.getExtrasBundle(activity);
        // checkNotNullFromProvides throws a NullPointerException when the reader returns null, so
        // an activity started without extras fails here and never hands a null bundle on.
        return Preconditions.checkNotNullFromProvides(b);
    }

    @Override
    public Bundle get() {

        return provideBundle(module, activityProvider.get());
    }
}
