/*
 * Reports whether SettingsArguments considers the provided Bundle restored, by passing it to
 * isRestored and boxing the answer.
 */
package ge.lb.mobilebank.presentation.main.profile;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasStateProvider implements Factory<Boolean> {
    private final SettingsArguments arguments;

    private final Provider<Bundle> bundle;

    public HasStateProvider(SettingsArguments arguments, Provider<Bundle> bundle) {
        this.arguments = arguments;
        this.bundle = bundle;
    }

    public static HasStateProvider create(SettingsArguments arguments,
                                          Provider<Bundle> bundle) {
        return new HasStateProvider(arguments, bundle);
    }

    public static boolean isRestored(SettingsArguments arguments,
                                     Bundle bundle) {
        // The return type is a primitive boolean, so the Boolean from get() is always TRUE or
        // FALSE and never null.
        return arguments.isRestored(bundle);
    }

    @Override
    public Boolean get() {
        return isRestored(arguments, bundle.get());
    }
}
