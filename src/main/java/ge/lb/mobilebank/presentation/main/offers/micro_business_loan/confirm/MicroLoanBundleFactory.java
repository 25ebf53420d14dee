/*
 * Supplies the confirm step's argument Bundle to the dependency graph. get asks the held provider
 * for a MicroBusinessLoanConfirmFragment and passes it through provideBundle to
 * ConfirmArgsReader.getFragmentArguments. Nothing is cached, so each get call fetches a fragment
 * again and reads its arguments afresh.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MicroLoanBundleFactory implements Factory<Bundle> {
    private final ConfirmArgsReader module;
    private final Provider<MicroBusinessLoanConfirmFragment> requestProvider;

    public MicroLoanBundleFactory(ConfirmArgsReader module, Provider<MicroBusinessLoanConfirmFragment> provider) {
        this.module = module;
        this.requestProvider = provider;
    }

    public static MicroLoanBundleFactory create(ConfirmArgsReader module, Provider<MicroBusinessLoanConfirmFragment> provider) {
        return new MicroLoanBundleFactory(module, provider);
    }

    /**
     * The reader's result passes through Preconditions.checkNotNullFromProvides before it is returned; the static form lets callers
     * skip building a factory.
     */
    public static Bundle provideBundle(ConfirmArgsReader module, MicroBusinessLoanConfirmFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.getFragmentArguments(fragment));
    }

    @Override
    public Bundle get() {
        // If getFragmentArguments returns null, checkNotNullFromProvides throws
        // NullPointerException at this call, so a confirm fragment without arguments fails during
        // injection.
        return provideBundle(module, requestProvider.get());
    }
}
