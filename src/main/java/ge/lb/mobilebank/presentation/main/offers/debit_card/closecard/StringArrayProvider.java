/*
 * Supplies the String array that CloseCardArgs.getAvailableCards reads from a Bundle, fetching
 * that Bundle from the injected provider each time get runs.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringArrayProvider implements Factory<String[]> {

    /**
     * One shared CloseCardArgs instance, not re-created per call.
     */
    private final CloseCardArgs component;
    private final Provider<Bundle> bundleProvider;

    public StringArrayProvider(CloseCardArgs component, Provider<Bundle> provider) {
        this.component = component;
        this.bundleProvider = provider;
    }

    public static StringArrayProvider create(CloseCardArgs component, Provider<Bundle> provider) {
        return new StringArrayProvider(component, provider);
    }

    public static String[] provideStringArray(CloseCardArgs component, Bundle bundle) {
        // Null is rejected with a NullPointerException, but an empty array passes through
        // unchanged.
        return Preconditions.checkNotNullFromProvides(component.getAvailableCards(bundle));
    }

    @Override
    public String[] get() {
        return provideStringArray(this.component, this.bundleProvider.get());
    }
}
