/*
 * Supplies a Bundle for injection by resolving the OtpFragment from stateProvider and asking
 * DetailModule.getArgsBundle for that fragment's bundle. Nothing is cached, so each get() resolves
 * the fragment again and repeats the module call, and a null bundle makes get() throw
 * NullPointerException instead of returning it.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArgsBundleFactory implements Factory<Bundle> {
    private final DetailModule module;

    /**
     * Only read inside get(), so the fragment is requested when a Bundle is needed, not when the
     * factory is built.
     */
    private final Provider<OtpFragment> stateProvider;

    public ArgsBundleFactory(DetailModule module, Provider<OtpFragment> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static ArgsBundleFactory create(DetailModule module, Provider<OtpFragment> stateProvider) {
        return new ArgsBundleFactory(module, stateProvider);
    }

    public static Bundle provideArgsBundle(DetailModule instance, OtpFragment target) {
        Bundle argsBundle = instance.getArgsBundle(target);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(argsBundle);
    }

    @Override
    public Bundle get() {
        return provideArgsBundle(module, stateProvider.get());
    }
}
