package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import app.remittance.usecase.ConfirmReceiveRemittance;
import app.remittance.usecase.SendCreditInfoConsent;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

/**
 * Builds the confirm presenter; the arguments go to the constructor in the same order they arrive.
 */
public final class ConfirmRemittanceFactory implements Factory<ConfirmReceiveRemittancePresenter> {
    @Override
    public ConfirmReceiveRemittancePresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * remittanceCode, currency and paymentId are all Strings, in the presenter constructor's order,
     * so swapping them at a call site still compiles; rate alone is a nullable Double.
     */
    public static ConfirmReceiveRemittancePresenter create(AccountModel account,
        RemittanceProviderModel selectedProvider, String remittanceCode, double amount,
        String currency, String paymentId, Double rate,
        boolean confirmed,
        ConfirmReceiveRemittance interactor,
        SendCreditInfoConsent sendCreditInfoConsent) {
        return new ConfirmReceiveRemittancePresenter(
            account,
            selectedProvider,
            remittanceCode,
            amount,
            currency,
            paymentId,
            rate,
            confirmed,
            interactor,
            sendCreditInfoConsent
        );
    }
}
