/*
 * Builds ReceiveRemittanceInfoPresenter instances for Dagger from values passed to the static
 * create method, since the instance get path cannot produce one.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

public final class ReceiveRemittanceFactory implements Factory<ReceiveRemittanceInfoPresenter> {
    @Override
    public ReceiveRemittanceInfoPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Arguments go to the constructor in the same order. reference, currency and remittanceCode
     * are all Strings, so swapping two of them still compiles. rate is a boxed Double and can
     * carry null, while amount is a primitive double.
     */
    public static ReceiveRemittanceInfoPresenter create(
        AccountModel account,
        RemittanceProviderModel provider,
        String reference,
        double amount,
        String currency,
        String remittanceCode,
        Double rate) {
        return new ReceiveRemittanceInfoPresenter(
            account,
            provider,
            reference,
            amount,
            currency,
            remittanceCode,
            rate
        );
    }
}
