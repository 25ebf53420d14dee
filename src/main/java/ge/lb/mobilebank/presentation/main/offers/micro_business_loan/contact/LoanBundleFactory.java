/*
 * Supplies the contact-person step's argument Bundle. get asks the held provider for a
 * ContactPersonFragment and passes it through provideBundle to
 * ContactPersonArgsReader.getFragmentArguments. No value is cached, so each get reads the
 * fragment's arguments again.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanBundleFactory implements Factory<Bundle> {
    private final ContactPersonArgsReader module;
    private final Provider<ContactPersonFragment> provider;

    public LoanBundleFactory(ContactPersonArgsReader module, Provider<ContactPersonFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanBundleFactory create(ContactPersonArgsReader module, Provider<ContactPersonFragment> provider) {
        return new LoanBundleFactory(module, provider);
    }

    public static Bundle provideBundle(ContactPersonArgsReader module, ContactPersonFragment fragment) {
        // The result of getFragmentArguments goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.getFragmentArguments(fragment));
    }

    @Override
    public Bundle get() {
        // If the reader returns null, NullPointerException is thrown at this call, so a contact
        // fragment without arguments fails at injection time.
        return provideBundle(module, provider.get());
    }
}
