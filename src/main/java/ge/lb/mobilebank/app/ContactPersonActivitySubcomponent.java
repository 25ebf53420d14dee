/*
 * Dagger-Android injector that fills the injected members of a ContactPersonActivity, created per
 * instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonActivity;

public interface ContactPersonActivitySubcomponent
    extends AndroidInjector<ContactPersonActivity> {
  interface Factory extends AndroidInjector.Factory<ContactPersonActivity> {
  }
}
