package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import e.b.c_2;

/**
 * Supplies the providerTrusted flag that PayUtilityPresenter receives, read from the screen
 * Bundle.
 */
public final class PayUtilityFlagFactory implements c_2<Boolean> {
    private final PayUtilityArgs injector;
    private final h.a.a<Bundle> bundleProvider;

    public PayUtilityFlagFactory(PayUtilityArgs injector, h.a.a<Bundle> bundleProvider) {
        this.injector = injector;
        this.bundleProvider = bundleProvider;
    }

    public static PayUtilityFlagFactory create(PayUtilityArgs injector, h.a.a<Bundle> bundleProvider) {
        return new PayUtilityFlagFactory(injector, bundleProvider);
    }

    /**
     * The value is a primitive boolean, and get() boxes it to Boolean.
     */
    public static boolean provideFlag(PayUtilityArgs instance, Bundle bundle) {
        return instance.isProviderTrusted(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(injector, bundleProvider.get());
    }
}
