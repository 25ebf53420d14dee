/*
 * Reports whether SettingsArguments says state should be restored from the provided Bundle, boxing
 * the boolean result as this factory's Boolean.
 */
package ge.lb.mobilebank.presentation.main.profile;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldRestoreProvider implements Factory<Boolean> {
    private final SettingsArguments arguments;

    private final Provider<Bundle> bundle;

    public ShouldRestoreProvider(SettingsArguments arguments, Provider<Bundle> bundle) {
        this.arguments = arguments;
        this.bundle = bundle;
    }

    public static ShouldRestoreProvider create(SettingsArguments arguments,
                                               Provider<Bundle> bundle) {
        return new ShouldRestoreProvider(arguments, bundle);
    }

    public static boolean shouldRestore(SettingsArguments arguments, Bundle bundle) {
        // This follows the same pattern as HasStateProvider but calls shouldRestore instead of
        // isRestored. The primitive boolean return means get() never yields null.
        return arguments.shouldRestore(bundle);
    }

    @Override
    public Boolean get() {
        return shouldRestore(arguments, bundle.get());
    }
}
