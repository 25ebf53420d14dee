package ge.lb.mobilebank.presentation.main.loan.bundle;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the argument Bundle of a LoanOverdueFragment, read through OverdueLoanArgs. Each get()
 * reads the fragment's arguments again and caches nothing.
 */
public final class LoanBundleFactory implements c_2<Bundle> {
    private final OverdueLoanArgs module;

    private final h.a.a<LoanOverdueFragment> modelProvider;

    public LoanBundleFactory(OverdueLoanArgs module, h.a.a<LoanOverdueFragment> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LoanBundleFactory create(OverdueLoanArgs module, h.a.a<LoanOverdueFragment> modelProvider) {
        return new LoanBundleFactory(module, modelProvider);
    }

    /**
     * Static form of get(), so the graph can call it directly once it holds a fragment. The Bundle
     * comes from argumentsOf and is returned after passing through e_2.e.
     */
    public static Bundle provideBundle(OverdueLoanArgs module, LoanOverdueFragment loanOverdueFragment) {
        Bundle bundle = module.argumentsOf(loanOverdueFragment);
        return e_2.e(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, modelProvider.get());
    }
}
