/*
 * Supplies a Bundle by resolving a GPayDigipassFragment from stateProvider and asking
 * GPayArgsReader.getArguments for it. Every get() resolves the fragment and reads its arguments
 * again, and a fragment yielding a null bundle makes get() throw NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleFromArgsFactory implements Factory<Bundle> {
    private final GPayArgsReader module;

    private final Provider<GPayDigipassFragment> stateProvider;

    public BundleFromArgsFactory(GPayArgsReader module, Provider<GPayDigipassFragment> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static BundleFromArgsFactory create(GPayArgsReader module, Provider<GPayDigipassFragment> stateProvider) {
        return new BundleFromArgsFactory(module, stateProvider);
    }

    /**
     * A non-null but empty Bundle passes the check, so readers of it must cope with absent keys
     * themselves.
     */
    public static Bundle provideBundle(GPayArgsReader instance, GPayDigipassFragment target) {
        Bundle bundle = instance.getArguments(target);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, stateProvider.get());
    }
}
