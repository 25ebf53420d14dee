/*
 * Declares the injector for CurrencyPriorityActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityActivity;

public interface CurrencyPrioritySubcomponent extends AndroidInjector<CurrencyPriorityActivity> {

    interface Builder extends AndroidInjector.Factory<CurrencyPriorityActivity> {}
}
