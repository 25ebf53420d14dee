/*
 * Dagger-Android injector that fills the injected members of a BankContactActivity, created per
 * instance by its Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.bank_contact.BankContactActivity;

public interface BankContactActivitySubcomponent extends AndroidInjector<BankContactActivity> {
  interface Factory extends AndroidInjector.Factory<BankContactActivity> {
  }
}
