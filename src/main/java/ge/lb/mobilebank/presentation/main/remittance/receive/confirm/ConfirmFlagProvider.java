/*
 * Supplies the credit-info confirmation flag read from the injected Bundle through
 * ReceiveRemittanceArgs.isCreditInfoConfirmed. The static method returns a primitive boolean,
 * which get boxes to Boolean.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFlagProvider implements Factory<Boolean> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmFlagProvider(ReceiveRemittanceArgs extras, Provider<Bundle> bundleProvider) {
        this.source = extras;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmFlagProvider create(ReceiveRemittanceArgs extras, Provider<Bundle> bundleProvider) {
        return new ConfirmFlagProvider(extras, bundleProvider);
    }

    @Override
    public Boolean get() {
        // bundleProvider.get() runs on every request, so the flag is read from the Bundle the
        // provider yields at that moment, and the result is autoboxed.
        return provideConfirmFlag(source, bundleProvider.get());
    }

    public static boolean provideConfirmFlag(ReceiveRemittanceArgs  source, Bundle bundle) {
        return source.isCreditInfoConfirmed(bundle);
    }
}
