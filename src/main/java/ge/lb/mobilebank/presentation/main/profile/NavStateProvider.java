/*
 * Produces the arguments Bundle of a SettingsFragment through SettingsArguments.getArguments. The
 * fragment is resolved from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.profile;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavStateProvider implements Factory<Bundle> {
    private final SettingsArguments arguments;

    private final Provider<SettingsFragment> fragment;

    public NavStateProvider(SettingsArguments arguments,
                            Provider<SettingsFragment> fragment) {
        this.arguments = arguments;
        this.fragment = fragment;
    }

    public static NavStateProvider create(SettingsArguments arguments,
                                          Provider<SettingsFragment> fragment) {
        return new NavStateProvider(arguments, fragment);
    }

    public static Bundle provideBundle(SettingsArguments arguments,
                                       SettingsFragment fragment) {
        // checkNotNullFromProvides throws NullPointerException if getArguments yields null, so any
        // consumer of this Bundle receives a non-null value.
        return Preconditions.checkNotNullFromProvides(arguments.getArguments(fragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(arguments, fragment.get());
    }
}
