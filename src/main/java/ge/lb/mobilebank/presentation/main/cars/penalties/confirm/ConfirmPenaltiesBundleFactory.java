/*
 * Fetches the extras Bundle of a ConfirmPenaltiesActivity through ConfirmPenaltiesArgs.readExtras.
 * The module is held directly, while the activity is resolved from its provider each time get
 * runs.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmPenaltiesBundleFactory implements Factory<Bundle> {
    private final ConfirmPenaltiesArgs moduleProvider;
    /**
     * Supplies the activity; it is looked up only when get is called.
     */
    private final Provider<ConfirmPenaltiesActivity> activityProvider;

    public ConfirmPenaltiesBundleFactory(ConfirmPenaltiesArgs moduleProvider, Provider<ConfirmPenaltiesActivity> activityProvider) {
        this.moduleProvider = moduleProvider;
        this.activityProvider = activityProvider;
    }

    public static ConfirmPenaltiesBundleFactory create(ConfirmPenaltiesArgs moduleProvider, Provider<ConfirmPenaltiesActivity> activityProvider) {
        return new ConfirmPenaltiesBundleFactory(moduleProvider, activityProvider);
    }

    public static Bundle provide(ConfirmPenaltiesArgs instance, ConfirmPenaltiesActivity activity) {
        // A null from readExtras raises NullPointerException through checkNotNullFromProvides, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.readExtras(activity));
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provide(this.moduleProvider, this.activityProvider.get());
    }
}
