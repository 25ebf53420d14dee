/*
 * Dagger-Android injector that fills the injected members of a PiggyBankGalleryActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryActivity;

public interface PiggyBankGalleryActivitySubcomponent
    extends AndroidInjector<PiggyBankGalleryActivity> {
  interface Factory extends AndroidInjector.Factory<PiggyBankGalleryActivity> {
  }
}
