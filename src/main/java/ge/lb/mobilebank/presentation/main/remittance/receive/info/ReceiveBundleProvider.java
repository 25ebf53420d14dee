/*
 * Produces a Bundle for the receive-info graph. get takes the ReceiveRemittanceInfoActivity from
 * its provider and passes it to ReceiveRemittanceInfoExtras.provideBundle, refusing a null result.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveBundleProvider implements Factory<Bundle> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<ReceiveRemittanceInfoActivity> activityProvider;

    public ReceiveBundleProvider(ReceiveRemittanceInfoExtras source, Provider<ReceiveRemittanceInfoActivity> activityProvider) {
        this.source = source;
        this.activityProvider = activityProvider;
    }

    public static ReceiveBundleProvider create(ReceiveRemittanceInfoExtras source, Provider<ReceiveRemittanceInfoActivity> activityProvider) {
        return new ReceiveBundleProvider(source, activityProvider);
    }

    @Override
    public Bundle get() {
        // The activity comes from activityProvider only when get runs, so constructing this
        // factory does not require the activity.
        return provideReceiveBundle(source, activityProvider.get());
    }

    public static Bundle provideReceiveBundle(ReceiveRemittanceInfoExtras source, ReceiveRemittanceInfoActivity activity) {
        // A null from provideBundle makes checkNotNullFromProvides throw NullPointerException, so
        // injection stops instead of handing out a null Bundle.
        return Preconditions.checkNotNullFromProvides(source.provideBundle(activity));
    }
}
