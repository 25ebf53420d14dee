package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

/**
 * Supplies the source TransferAccountModel read from the screen Bundle through PayUtilityArgs.
 */
public final class PayUtilityAccountFactory implements c_2<TransferAccountModel> {
    private final PayUtilityArgs injector;
    private final h.a.a<Bundle> bundleProvider;

    public PayUtilityAccountFactory(PayUtilityArgs injector, h.a.a<Bundle> bundleProvider) {
        this.injector = injector;
        this.bundleProvider = bundleProvider;
    }

    public static PayUtilityAccountFactory create(PayUtilityArgs injector, h.a.a<Bundle> bundleProvider) {
        return new PayUtilityAccountFactory(injector, bundleProvider);
    }

    /**
     * Unlike the Bundle and ids providers, the result of getFromAccount is returned as is, without
     * going through e_2.e.
     */
    public static TransferAccountModel provideAccount(PayUtilityArgs instance, Bundle bundle) {
        return instance.getFromAccount(bundle);
    }

    @Override
    public TransferAccountModel get() {
        return provideAccount(injector, bundleProvider.get());
    }
}
