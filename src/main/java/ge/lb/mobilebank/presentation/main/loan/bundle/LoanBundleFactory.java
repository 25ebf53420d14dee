package ge.lb.mobilebank.presentation.main.loan.bundle;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the argument Bundle of a LoanOverdueFragment, read through OverdueLoanArgs. Each get()
 * reads the fragment's arguments again and caches nothing.
 */
public final class LoanBundleFactory implements Factory<Bundle> {
    private final OverdueLoanArgs module;

    private final javax.inject.Provider<LoanOverdueFragment> modelProvider;

    public LoanBundleFactory(OverdueLoanArgs module, javax.inject.Provider<LoanOverdueFragment> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LoanBundleFactory create(OverdueLoanArgs module, javax.inject.Provider<LoanOverdueFragment> modelProvider) {
        return new LoanBundleFactory(module, modelProvider);
    }

    /**
     * Static form of get(), so the graph can call it directly once it holds a fragment. The Bundle
     * comes from argumentsOf and is returned after passing through Preconditions.checkNotNullFromProvides.
     */
    public static Bundle provideBundle(OverdueLoanArgs module, LoanOverdueFragment loanOverdueFragment) {
        Bundle bundle = module.argumentsOf(loanOverdueFragment);
        return Preconditions.checkNotNullFromProvides(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, modelProvider.get());
    }
}
