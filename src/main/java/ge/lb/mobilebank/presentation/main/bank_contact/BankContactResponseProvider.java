/*
 * Reads a BankContactResponse out of a Bundle by passing the Bundle from the injected provider to
 * BankContactExtras.fromBundle.
 */
package ge.lb.mobilebank.presentation.main.bank_contact;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.widget.BankContactResponse;

import javax.inject.Provider;

public final class BankContactResponseProvider implements Factory<BankContactResponse> {
    private final BankContactExtras extras;

    private final Provider<Bundle> bundle;

    public BankContactResponseProvider(BankContactExtras extras, Provider<Bundle> bundle) {
        this.extras = extras;
        this.bundle = bundle;
    }

    public static BankContactResponseProvider create(BankContactExtras extras,
                                                     Provider<Bundle> bundle) {
        return new BankContactResponseProvider(extras, bundle);
    }

    public static BankContactResponse provideResponse(BankContactExtras extras, Bundle bundle) {
        // The value is returned exactly as fromBundle gives it. Unlike the Bundle factories, there
        // is no checkNotNullFromProvides wrapper here.
        return extras.fromBundle(bundle);
    }

    @Override
    public BankContactResponse get() {
        // The Bundle is resolved on each call, so this factory reads from whatever the Bundle
        // binding yields at that moment.
        return provideResponse(extras, bundle.get());
    }
}
