/*
 * Builds RemittanceProvidersPresenter instances for Dagger from the send-provider and
 * receive-provider use cases handed to the static create method, since the instance get path
 * cannot produce one.
 */
package ge.lb.mobilebank.presentation.main.remittance.detail;

import app.remittance.usecase.GetReceiveProviders;
import app.remittance.usecase.GetSendProviders;

import dagger.internal.Factory;

public final class RemittanceDetailsFactory implements Factory<RemittanceProvidersPresenter> {
    @Override
    public RemittanceProvidersPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Passes both use cases to the presenter constructor in the same order, and each call
     * constructs a new presenter with nothing cached.
     */
    public static RemittanceProvidersPresenter create(GetSendProviders getSendProviders, GetReceiveProviders getReceiveProviders) {
        return new RemittanceProvidersPresenter(getSendProviders, getReceiveProviders);
    }
}
