/*
 * Supplies the account IBAN for the confirm-loan screen. The bundle reader's getAccountIban reads
 * it from the Bundle that the bundle provider gives, and a fresh bundle is fetched on each get.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmLoanTokenFactory implements Factory<String> {
    private final ConfirmBundleReader module;

    private final Provider<Bundle> bundleProvider;

    public ConfirmLoanTokenFactory(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmLoanTokenFactory create(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        return new ConfirmLoanTokenFactory(module, bundleProvider);
    }

    /**
     * Despite the method name, the value returned is whatever getAccountIban reads. It matches the
     * iban parameter of the presenter's create method.
     */
    public static String provideToken(ConfirmBundleReader module, Bundle bundle) {
        String s = module.getAccountIban(bundle);
        // A null IBAN throws a NullPointerException at provision time. No format check is made
        // here.
        return Preconditions.checkNotNullFromProvides(s);
    }

    @Override
    public String get() {

        return provideToken(module, bundleProvider.get());
    }
}
