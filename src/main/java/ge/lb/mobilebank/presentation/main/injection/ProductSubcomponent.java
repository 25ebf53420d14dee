package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.loan.bundle.LoanOverdueFragment;

/**
 * Injects LoanOverdueFragment; the interface name does not reflect the fragment it serves.
 */
public interface ProductSubcomponent extends AndroidInjector<LoanOverdueFragment> {
    public interface ProductSubcomponentBuilder extends AndroidInjector.Factory<LoanOverdueFragment> {}
}
