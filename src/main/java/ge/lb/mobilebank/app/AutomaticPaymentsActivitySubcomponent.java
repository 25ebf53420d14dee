/*
 * Dagger-Android injector that fills the injected members of an AutomaticPaymentsActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsActivity;

public interface AutomaticPaymentsActivitySubcomponent
    extends AndroidInjector<AutomaticPaymentsActivity> {
  interface Factory extends AndroidInjector.Factory<AutomaticPaymentsActivity> {
  }
}
