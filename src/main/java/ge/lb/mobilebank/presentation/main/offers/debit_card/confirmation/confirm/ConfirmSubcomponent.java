/*
 * Besides the injector itself, a nested Builder serves as the AndroidInjector.Factory for
 * TwoFactorDigipassFragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.TwoFactorDigipassFragment;

/**
 * Injector for {@link TwoFactorDigipassFragment}.
 */
public interface ConfirmSubcomponent extends AndroidInjector<TwoFactorDigipassFragment> {
  interface Builder extends AndroidInjector.Factory<TwoFactorDigipassFragment> {
  }
}
