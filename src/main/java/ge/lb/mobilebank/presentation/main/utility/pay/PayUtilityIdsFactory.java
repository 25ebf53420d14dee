package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import java.util.List;

/**
 * Supplies the list of order ids read from the screen Bundle through PayUtilityArgs.
 */
public final class PayUtilityIdsFactory implements c_2<List<Integer>> {
    private final PayUtilityArgs injector;
    private final h.a.a<Bundle> bundleProvider;

    public PayUtilityIdsFactory(PayUtilityArgs injector, h.a.a<Bundle> bundleProvider) {
        this.injector = injector;
        this.bundleProvider = bundleProvider;
    }

    public static PayUtilityIdsFactory create(PayUtilityArgs injector, h.a.a<Bundle> bundleProvider) {
        return new PayUtilityIdsFactory(injector, bundleProvider);
    }

    /**
     * The result of getOrderIds is passed through e_2.e before it is returned, the same way as the
     * Bundle factory.
     */
    public static List<Integer> provideIds(PayUtilityArgs instance, Bundle bundle) {
        return e_2.e(instance.getOrderIds(bundle));
    }

    @Override
    public List<Integer> get() {
        return provideIds(injector, bundleProvider.get());
    }
}
