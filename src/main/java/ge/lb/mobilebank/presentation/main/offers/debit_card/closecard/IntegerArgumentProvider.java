/*
 * Supplies the integer that CloseCardArgs.getNumberOfCards reads from a Bundle, fetching that
 * Bundle from the injected provider on every get call.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegerArgumentProvider implements Factory<Integer> {

    /**
     * Held directly rather than through a provider, so every call uses this same CloseCardArgs
     * instance.
     */
    private final CloseCardArgs component;
    private final Provider<Bundle> bundleProvider;

    /**
     * The int result of provideIntArgument is autoboxed by get, so the returned Integer is never
     * null.
     */
    public IntegerArgumentProvider(CloseCardArgs component, Provider<Bundle> closeCardProvider) {
        this.component = component;
        this.bundleProvider = closeCardProvider;
    }

    public static IntegerArgumentProvider create(CloseCardArgs component, Provider<Bundle> closeCardProvider) {
        return new IntegerArgumentProvider(component, closeCardProvider);
    }

    public static int provideIntArgument(CloseCardArgs component, Bundle bundle) {
        return component.getNumberOfCards(bundle);
    }

    @Override
    public Integer get() {
        return provideIntArgument(this.component, this.bundleProvider.get());
    }
}
