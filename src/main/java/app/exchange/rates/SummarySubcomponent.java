/*
 * Declares the injector contract for the rates2 ExchangeRatesFragment, not the fragment of the
 * same name in this package.
 */
package app.exchange.rates;

import app.exchange.rates2.ExchangeRatesFragment;
import dagger.android.AndroidInjector;

public interface SummarySubcomponent extends AndroidInjector<ExchangeRatesFragment> {
    interface Factory extends AndroidInjector.Factory<ExchangeRatesFragment> {}

}
