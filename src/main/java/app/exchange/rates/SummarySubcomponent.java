package app.exchange.rates;

import app.client.core.presentation.exchange.rates.ExchangeRatesFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ExchangeRatesFragment, created through its nested Factory.
 */
public interface SummarySubcomponent extends AndroidInjector<ExchangeRatesFragment> {
    interface Factory extends AndroidInjector.Factory<ExchangeRatesFragment> {}

}
