/*
 * Reads the integer account ids for the select-account screen out of a Bundle, using the extras
 * reader. Each get call asks the bundle provider for a fresh bundle and passes it to the static
 * provideAccountIds, so the static path and the instance path give the same result.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

public final class SelectAccountIdsFactory implements Factory<ArrayList<Integer>> {
    private final SelectMethodAccountExtrasReader module;

    private final Provider<Bundle> bundleProvider;

    public SelectAccountIdsFactory(
            SelectMethodAccountExtrasReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static SelectAccountIdsFactory create(
            SelectMethodAccountExtrasReader module,
            Provider<Bundle> bundleProvider) {
        return new SelectAccountIdsFactory(module, bundleProvider);
    }

    /**
     * The result is not null-checked, so whatever getAccountIds returns, null included, goes
     * straight to the consumer.
     */
    public static ArrayList<Integer> provideAccountIds(SelectMethodAccountExtrasReader module, Bundle bundle) {
        return module.getAccountIds(bundle);
    }

    @Override
    public ArrayList<Integer> get() {

        return provideAccountIds(module, bundleProvider.get());
    }
}
