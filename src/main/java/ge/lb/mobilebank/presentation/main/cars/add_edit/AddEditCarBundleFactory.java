/*
 * Obtains the extras Bundle of an AddEditCarActivity by asking an AddEditCarArgs module to read it
 * from the activity. The module is held directly, while the activity comes through a provider
 * resolved on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEditCarBundleFactory implements Factory<Bundle> {
    private final AddEditCarArgs activityProvider;
    private final Provider<AddEditCarActivity> bundleProvider;

    public AddEditCarBundleFactory(AddEditCarArgs activityProvider, Provider<AddEditCarActivity> bundleProvider) {
        this.activityProvider = activityProvider;
        this.bundleProvider = bundleProvider;
    }

    public static AddEditCarBundleFactory create(AddEditCarArgs activityProvider, Provider<AddEditCarActivity> bundleProvider) {
        return new AddEditCarBundleFactory(activityProvider, bundleProvider);
    }

    public static Bundle provide(AddEditCarArgs instance, AddEditCarActivity activity) {
        // checkNotNullFromProvides throws NullPointerException if readExtras returns null, so a
        // missing bundle fails here instead of later.
        return Preconditions.checkNotNullFromProvides(instance.readExtras(activity));
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provide(this.activityProvider, this.bundleProvider.get());
    }
}
