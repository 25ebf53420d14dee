package ge.lb.mobilebank.presentation.registration.succeed_registration;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the username stored in the Bundle source, re-reading the Bundle on each get() rather
 * than keeping a value.
 */
public final class BundleNameFactory implements c_2<String> {
    private final SucceedRegistrationArgsReader module;
    private final a<Bundle> bundle;

    public BundleNameFactory(SucceedRegistrationArgsReader sucPresentModule, a<Bundle> provider) {
        this.module = sucPresentModule;
        this.bundle = provider;
    }

    public static BundleNameFactory create(SucceedRegistrationArgsReader sucPresentModule, a<Bundle> provider) {
        return new BundleNameFactory(sucPresentModule, provider);
    }

    public static String provideName(SucceedRegistrationArgsReader sucPresentModule, Bundle bundle) {
        // The value read from the Bundle passes through e_2.e before it is handed on as the name.
        return e_2.e(sucPresentModule.readUsername(bundle));
    }

    @Override
    public String get() {
        return provideName(this.module, this.bundle.get());
    }
}
