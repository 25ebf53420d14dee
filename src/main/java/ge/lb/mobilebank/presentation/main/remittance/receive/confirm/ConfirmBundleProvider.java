/*
 * Produces a Bundle for the receive-confirm graph. get takes the ConfirmReceiveRemittanceActivity
 * from its provider and asks ReceiveRemittanceArgs.getExtras for that activity's Bundle, and a
 * null result is refused.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmBundleProvider implements Factory<Bundle> {
    private final ReceiveRemittanceArgs source;
    private final Provider<ConfirmReceiveRemittanceActivity> activityProvider;

    public ConfirmBundleProvider(ReceiveRemittanceArgs source, Provider<ConfirmReceiveRemittanceActivity> activityProvider) {
        this.source = source;
        this.activityProvider = activityProvider;
    }

    public static ConfirmBundleProvider create(ReceiveRemittanceArgs source, Provider<ConfirmReceiveRemittanceActivity> activityProvider) {
        return new ConfirmBundleProvider(source, activityProvider);
    }

    @Override
    public Bundle get() {
        // The activity is obtained from activityProvider only when get runs, not when the factory
        // is constructed, so construction does not depend on the activity being available.
        return provideConfirmBundle(source, activityProvider.get());
    }

    public static Bundle provideConfirmBundle(ReceiveRemittanceArgs source, ConfirmReceiveRemittanceActivity activity) {
        // If getExtras returns null, checkNotNullFromProvides throws NullPointerException, so
        // injection stops here instead of handing a null Bundle to anything built from it.
        return Preconditions.checkNotNullFromProvides(source.getExtras(activity));
    }
}
