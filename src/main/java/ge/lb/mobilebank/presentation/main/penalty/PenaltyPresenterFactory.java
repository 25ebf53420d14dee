/*
 * Builds PenaltyPresenter from a list of ProviderModel entries; get pulls the list from its
 * provider on each call and passes it to newInstance. Unlike the other presenter factories here,
 * it sets no runtime data provider and has no static create method.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class PenaltyPresenterFactory implements dagger.internal.Factory<PenaltyPresenter> {
    @Override
    public PenaltyPresenter get() {
        return newInstance(this.providersProvider.get());
    }

    private final Provider<ArrayList<ProviderModel>> providersProvider;

    public PenaltyPresenterFactory(Provider<ArrayList<ProviderModel>> providersProvider) {
        this.providersProvider = providersProvider;
    }

    public static PenaltyPresenter newInstance(ArrayList<ProviderModel> providers) {
        return new PenaltyPresenter(providers);
    }
}
