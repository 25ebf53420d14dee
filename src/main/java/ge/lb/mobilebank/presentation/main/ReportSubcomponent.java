/*
 * Declares a Dagger Android member injector for ExchangeRatesFragment, with a nested Factory type
 * that creates it.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import app.exchange.rates.ExchangeRatesFragment;

public interface ReportSubcomponent extends AndroidInjector<ExchangeRatesFragment> {

  interface Factory extends AndroidInjector.Factory<ExchangeRatesFragment> {
  }
}
