package app.exchange.rates;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

/**
 * Stores the dispatching injector on ExchangeFragment so its child fragments can be injected.
 */
public final class DispatcherMembersInjector implements MembersInjector<ExchangeFragment> {
    public DispatcherMembersInjector() {}

    public static void injectDispatchingInjector(ExchangeFragment exchangeFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        exchangeFragment.fragmentInjector = dispatchingAndroidInjector;
    }

}
