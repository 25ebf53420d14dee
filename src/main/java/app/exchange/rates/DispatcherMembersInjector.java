/*
 * Writes a DispatchingAndroidInjector into the fragmentInjector field of ExchangeRatesFragment.
 * That fragment is the same-package type, resolved without an import, so it is not the rates2
 * fragment of the same name.
 */
package app.exchange.rates;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

public final class DispatcherMembersInjector implements MembersInjector<ExchangeRatesFragment> {
    @Override
    public void injectMembers(ExchangeRatesFragment instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public DispatcherMembersInjector() {}

    public static void injectDispatchingInjector(ExchangeRatesFragment exchangeFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        exchangeFragment.fragmentInjector = dispatchingAndroidInjector;
    }

}
