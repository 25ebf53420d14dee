/*
 * Declares a Dagger Android injector for ContactPersonFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.ContactPersonFragment;

public interface ContactSubcomponent extends AndroidInjector<ContactPersonFragment> {
  interface ContactSubcomponentBuilder extends AndroidInjector.Factory<ContactPersonFragment> {}
}
