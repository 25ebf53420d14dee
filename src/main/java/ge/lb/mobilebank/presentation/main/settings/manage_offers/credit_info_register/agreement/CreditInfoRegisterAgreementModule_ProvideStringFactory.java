package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the two-factor type string read from the bundle for AgreementPresenter.
 */
public final class CreditInfoRegisterAgreementModule_ProvideStringFactory implements c_2<String> {
    private final CreditInfoRegisterAgreementArgs module;
    private final a<Bundle> bundleProvider;

    public CreditInfoRegisterAgreementModule_ProvideStringFactory(CreditInfoRegisterAgreementArgs module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CreditInfoRegisterAgreementModule_ProvideStringFactory create(CreditInfoRegisterAgreementArgs module, a<Bundle> bundleProvider) {
        return new CreditInfoRegisterAgreementModule_ProvideStringFactory(module, bundleProvider);
    }

    public static String provideString(CreditInfoRegisterAgreementArgs module, Bundle bundle) {
        // The value read from the bundle is passed through e_2.e before it is handed to the
        // presenter.
        return e_2.e(module.getTwoFactorType(bundle));
    }

    @Override
    public String get() {
        return provideString(module, bundleProvider.get());
    }
}
