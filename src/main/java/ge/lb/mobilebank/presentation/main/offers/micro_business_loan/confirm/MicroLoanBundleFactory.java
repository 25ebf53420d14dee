package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the confirm screen's argument Bundle, taken from the fragment that requestProvider
 * yields.
 */
public final class MicroLoanBundleFactory implements c_2<Bundle> {
    private final ConfirmArgsReader module;
    private final a<MicroLoanConfirmFragment> requestProvider;

    public MicroLoanBundleFactory(ConfirmArgsReader module, a<MicroLoanConfirmFragment> provider) {
        this.module = module;
        this.requestProvider = provider;
    }

    public static MicroLoanBundleFactory create(ConfirmArgsReader module, a<MicroLoanConfirmFragment> provider) {
        return new MicroLoanBundleFactory(module, provider);
    }

    /**
     * The reader's result passes through e_2.e before it is returned; the static form lets callers
     * skip building a factory.
     */
    public static Bundle provideBundle(ConfirmArgsReader module, MicroLoanConfirmFragment fragment) {
        return e_2.e(module.getFragmentArguments(fragment));
    }

    @Override
    public Bundle get() {
        // A fresh fragment is fetched from the provider on each call, and its arguments are read
        // again.
        return provideBundle(module, requestProvider.get());
    }
}
