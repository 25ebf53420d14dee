/*
 * Supplies the intent extras Bundle of the confirm pre-approved loan activity. The request,
 * response, loan-due, payment-day and IBAN factories in this package each take a Bundle provider,
 * and this is the bundle type they read.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmLoanActivityBundleFactory implements Factory<Bundle> {
    private final ConfirmBundleReader module;

    private final Provider<ConfirmPreApprovedLoanActivity> activityProvider;

    public ConfirmLoanActivityBundleFactory(
            ConfirmBundleReader module,
            Provider<ConfirmPreApprovedLoanActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ConfirmLoanActivityBundleFactory create(
            ConfirmBundleReader module,
            Provider<ConfirmPreApprovedLoanActivity> activityProvider) {
        return new ConfirmLoanActivityBundleFactory(module, activityProvider);
    }

    /**
     * The reader is asked for the activity's intent extras, and these can be absent when the
     * activity was started without them.
     */
    public static Bundle provideBundle(ConfirmBundleReader module, ConfirmPreApprovedLoanActivity activity) {
        Bundle b = module.getIntentExtras(activity);
        // A null result throws a NullPointerException here, so the five readers downstream never
        // run on a null bundle.
        return Preconditions.checkNotNullFromProvides(b);
    }

    @Override
    public Bundle get() {

        return provideBundle(module, activityProvider.get());
    }
}
