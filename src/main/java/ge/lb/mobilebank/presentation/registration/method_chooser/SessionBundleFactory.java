package ge.lb.mobilebank.presentation.registration.method_chooser;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Builds the method chooser's Bundle from the arguments of the MethodChooserFragment obtained
 * through the handler.
 */
public final class SessionBundleFactory implements c_2<Bundle> {
    private final MethodChooserArgsReader module;
    private final a<MethodChooserFragment> handler;

    public SessionBundleFactory(MethodChooserArgsReader regChooserModule, a<MethodChooserFragment> provider) {
        this.module = regChooserModule;
        this.handler = provider;
    }

    public static SessionBundleFactory create(MethodChooserArgsReader regChooserModule, a<MethodChooserFragment> provider) {
        return new SessionBundleFactory(regChooserModule, provider);
    }

    public static Bundle provideBundle(MethodChooserArgsReader regChooserModule, MethodChooserFragment fragment) {
        // The extracted arguments pass through e_2.e, so this method returns what that call yields
        // for them.
        return e_2.e(regChooserModule.extractArguments(fragment));
    }

    @Override
    public Bundle get() {
        // The fragment is taken from the handler at call time, so get() must run only once that
        // fragment holds its arguments.
        return provideBundle(this.module, this.handler.get());
    }
}
