/*
 * Dagger-Android injector that fills the injected members of a SelectCardActivity, created per
 * instance by its Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.card_management.SelectCardActivity;

public interface SelectCardActivitySubcomponent extends AndroidInjector<SelectCardActivity> {
  interface Factory extends AndroidInjector.Factory<SelectCardActivity> {
  }
}
