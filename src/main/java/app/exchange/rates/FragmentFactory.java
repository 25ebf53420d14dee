/*
 * Produces ExchangeRatesPresenter with its no-argument constructor and then sets its
 * runtimeProvider field from the single stored provider. The presenter is the same-package type,
 * distinct from the rates2 presenter.
 */
package app.exchange.rates;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

public final class FragmentFactory implements Factory<ExchangeRatesPresenter> {
    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    public FragmentFactory(javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        runtimeSource = runtimeProvider;
    }

    public static FragmentFactory create(javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new FragmentFactory(runtimeProvider);
    }

    /**
     * Returns a bare presenter whose runtimeProvider stays unset until get or the injector assigns
     * it.
     */
    public static ExchangeRatesPresenter newInstance() {
        return new ExchangeRatesPresenter();
    }

    @Override
    public ExchangeRatesPresenter get() {
        ExchangeRatesPresenter instance = newInstance();
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
