/*
 * Reads the DebitCardData for the close-card screen out of a Bundle through
 * CloseCardArgs.getCardData, fetching the Bundle from the injected provider and doing a fresh read
 * on every get.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

import javax.inject.Provider;

public final class ScreenModelProvider implements Factory<DebitCardData> {

    private final CloseCardArgs component;
    private final Provider<Bundle> bundleProvider;

    public ScreenModelProvider(CloseCardArgs component, Provider<Bundle> provider) {
        this.component = component;
        this.bundleProvider = provider;
    }

    public static ScreenModelProvider create(CloseCardArgs component, Provider<Bundle> provider) {
        return new ScreenModelProvider(component, provider);
    }

    public static DebitCardData provideScreenModel(CloseCardArgs component, Bundle bundle) {
        // A null from getCardData raises a NullPointerException here, so whatever receives the
        // data from get never sees null.
        return Preconditions.checkNotNullFromProvides(component.getCardData(bundle));
    }

    @Override
    public DebitCardData get() {
        return provideScreenModel(this.component, this.bundleProvider.get());
    }
}
