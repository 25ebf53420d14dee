package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the contact-person screen's argument Bundle from ContactPersonFragment.
 */
public final class LoanBundleFactory implements c_2<Bundle> {
    private final ContactPersonArgsReader module;
    private final a<ContactPersonFragment> provider;

    public LoanBundleFactory(ContactPersonArgsReader module, a<ContactPersonFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanBundleFactory create(ContactPersonArgsReader module, a<ContactPersonFragment> provider) {
        return new LoanBundleFactory(module, provider);
    }

    public static Bundle provideBundle(ContactPersonArgsReader module, ContactPersonFragment fragment) {
        // The result of getFragmentArguments goes through e_2.e before it is returned.
        return e_2.e(module.getFragmentArguments(fragment));
    }

    @Override
    public Bundle get() {
        // Reads the fragment again from the provider on each get().
        return provideBundle(module, provider.get());
    }
}
