/*
 * Reads the two-factor type from the `Bundle` supplied by `bundleProvider`, using the args module,
 * and hands it on as a `String` that is checked to be non-null.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditInfoRegisterAgreementModule_ProvideStringFactory implements Factory<String> {
    private final CreditInfoRegisterAgreementArgs module;
    private final Provider<Bundle> bundleProvider;

    public CreditInfoRegisterAgreementModule_ProvideStringFactory(CreditInfoRegisterAgreementArgs module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CreditInfoRegisterAgreementModule_ProvideStringFactory create(CreditInfoRegisterAgreementArgs module, Provider<Bundle> bundleProvider) {
        return new CreditInfoRegisterAgreementModule_ProvideStringFactory(module, bundleProvider);
    }

    public static String provideString(CreditInfoRegisterAgreementArgs module, Bundle bundle) {
        // The value read from the bundle is passed through Preconditions.checkNotNullFromProvides before it is handed to the
        // presenter.
        return Preconditions.checkNotNullFromProvides(module.getTwoFactorType(bundle));
    }

    @Override
    public String get() {
        // Each call asks `bundleProvider` for a `Bundle` and rereads the value, so nothing is
        // cached. If the module returns null, `Preconditions.checkNotNullFromProvides` throws a
        // `NullPointerException` here instead of letting null reach a consumer.
        return provideString(module, bundleProvider.get());
    }
}
