/*
 * Supplies the Bundle of extras for UnauthorizedActivity by asking ExtrasHelper.getActivityExtras
 * about the activity that activityProvider returns. Each get fetches the activity and its extras
 * again.
 */
package ge.lb.mobilebank.presentation.authorization;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthorizedActivityBundleFactory implements Factory<Bundle> {
    private final ExtrasHelper component;

    private final Provider<UnauthorizedActivity> activityProvider;

    public UnauthorizedActivityBundleFactory(ExtrasHelper component,
                                             Provider<UnauthorizedActivity> activityProvider) {
        this.component = component;
        this.activityProvider = activityProvider;
    }

    @Override
    public Bundle get() {
        return provideBundle(component, activityProvider.get());
    }

    public static UnauthorizedActivityBundleFactory create(ExtrasHelper component,
                                                           Provider<UnauthorizedActivity> activityProvider) {
        return new UnauthorizedActivityBundleFactory(component, activityProvider);
    }

    public static Bundle provideBundle(ExtrasHelper instance, UnauthorizedActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException when getActivityExtras returns
        // null, so callers of get never receive a null Bundle; they get either a Bundle or that
        // exception.
        return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
    }
}
