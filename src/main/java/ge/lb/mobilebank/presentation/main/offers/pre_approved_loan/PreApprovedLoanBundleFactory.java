/*
 * Supplies the extras Bundle of the pre-approved loan activity. This is the type of input the
 * account, flag and offers factories in this package read through their bundle providers.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreApprovedLoanBundleFactory implements Factory<Bundle> {
    private final ExtrasReader module;

    private final Provider<PreApprovedLoanActivity> activityProvider;

    public PreApprovedLoanBundleFactory(
            ExtrasReader module,
            Provider<PreApprovedLoanActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PreApprovedLoanBundleFactory create(
            ExtrasReader module,
            Provider<PreApprovedLoanActivity> activityProvider) {
        return new PreApprovedLoanBundleFactory(module, activityProvider);
    }

    /**
     * The activity is resolved first and then the reader pulls its extras, so the activity must
     * exist before the bundle is requested.
     */
    public static Bundle provideBundle(ExtrasReader module, PreApprovedLoanActivity activity) {
        Bundle b = module.getExtrasBundle(activity);
        // A null from getExtrasBundle raises a NullPointerException at this point instead of
        // passing null to the readers that use the bundle.
        return Preconditions.checkNotNullFromProvides(b);
    }

    @Override
    public Bundle get() {

        return provideBundle(module, activityProvider.get());
    }
}
