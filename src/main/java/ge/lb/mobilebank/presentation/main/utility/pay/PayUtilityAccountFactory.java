/*
 * Supplies a TransferAccountModel by having a PayUtilityArgs object read it from a Bundle that a
 * provider returns on each get call.
 */
package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

public final class PayUtilityAccountFactory implements Factory<TransferAccountModel> {
    /**
     * Held directly, not behind a Provider, so every get call reads through this one
     * PayUtilityArgs object.
     */
    private final PayUtilityArgs injector;
    private final javax.inject.Provider<Bundle> bundleProvider;

    public PayUtilityAccountFactory(PayUtilityArgs injector, javax.inject.Provider<Bundle> bundleProvider) {
        this.injector = injector;
        this.bundleProvider = bundleProvider;
    }

    public static PayUtilityAccountFactory create(PayUtilityArgs injector, javax.inject.Provider<Bundle> bundleProvider) {
        return new PayUtilityAccountFactory(injector, bundleProvider);
    }

    /**
     * Unlike the Bundle and ids providers, the result of getFromAccount is returned as is, without
     * going through Preconditions.checkNotNullFromProvides.
     */
    public static TransferAccountModel provideAccount(PayUtilityArgs instance, Bundle bundle) {
        return instance.getFromAccount(bundle);
    }

    @Override
    public TransferAccountModel get() {
        // The bundle is resolved each time, so two calls can return different accounts if the
        // bundle provider returns different bundles.
        return provideAccount(injector, bundleProvider.get());
    }
}
