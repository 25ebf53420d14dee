/*
 * Declares the injector contract for ExchangeHistoryFragment, with a nested factory that creates
 * one injector for a given fragment instance.
 */
package app.exchange.rates;

import app.exchange.history.ExchangeHistoryFragment;
import dagger.android.AndroidInjector;

public interface DetailSubcomponent extends AndroidInjector<ExchangeHistoryFragment> {
    interface Factory extends AndroidInjector.Factory<ExchangeHistoryFragment> {}

}
