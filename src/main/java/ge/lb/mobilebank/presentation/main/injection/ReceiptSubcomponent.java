package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.accounts.bundles.InvestmentDetailsFragment;

/**
 * Injects InvestmentDetailsFragment; the interface name does not reflect the fragment it serves.
 */
public interface ReceiptSubcomponent extends AndroidInjector<InvestmentDetailsFragment> {
    public interface ReceiptSubcomponentBuilder extends AndroidInjector.Factory<InvestmentDetailsFragment> {}
}
