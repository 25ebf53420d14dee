/*
 * Declares the AndroidInjector for ExchangeRatesFragment, along with a Factory that creates one
 * per fragment.
 */
package ge.lb.mobilebank.presentation.authorization;

import app.exchange.rates.ExchangeRatesFragment;

import dagger.android.AndroidInjector;

public interface OtpSubcomponent extends AndroidInjector<ExchangeRatesFragment> {

    interface Factory extends AndroidInjector.Factory<ExchangeRatesFragment> {
    }
}
