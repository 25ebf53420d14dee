/*
 * Supplies the arguments Bundle of a MethodChooserFragment: get() takes the fragment from its
 * Provider and passes it, with the held MethodChooserArgsReader, to provideBundle, which calls
 * extractArguments.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionBundleFactory implements Factory<Bundle> {
    private final MethodChooserArgsReader module;
    private final Provider<MethodChooserFragment> handler;

    public SessionBundleFactory(MethodChooserArgsReader regChooserModule, Provider<MethodChooserFragment> provider) {
        this.module = regChooserModule;
        this.handler = provider;
    }

    public static SessionBundleFactory create(MethodChooserArgsReader regChooserModule, Provider<MethodChooserFragment> provider) {
        return new SessionBundleFactory(regChooserModule, provider);
    }

    public static Bundle provideBundle(MethodChooserArgsReader regChooserModule, MethodChooserFragment fragment) {
        // The extracted arguments pass through Preconditions.checkNotNullFromProvides, so this method returns what that call yields
        // for them.
        return Preconditions.checkNotNullFromProvides(regChooserModule.extractArguments(fragment));
    }

    @Override
    public Bundle get() {
        // The fragment Provider is called once per get(); a null from extractArguments makes
        // checkNotNullFromProvides throw NullPointerException rather than return it.
        return provideBundle(this.module, this.handler.get());
    }
}
