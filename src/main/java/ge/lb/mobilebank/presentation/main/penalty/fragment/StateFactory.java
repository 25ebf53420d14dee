/*
 * Builds PenaltyPresenter from six penalty and account use cases plus an Integer and a list of
 * ProviderModel. Only the static newInstance produces a presenter; get() throws.
 */
package ge.lb.mobilebank.presentation.main.penalty.fragment;

import dagger.internal.Factory;

import app.account.usecase.GetPrimaryAccountUseCase;
import app.billing.payments.GetParking;
import app.billing.payments.GetPenaltyBalance;
import app.billing.payments.GetPenaltyCommission;
import app.billing.payments.GetPenaltyProviders;
import app.billing.payments.RegisterCarPaymentsUseCase;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import java.util.ArrayList;

public final class StateFactory implements Factory<PenaltyPresenter> {
    @Override
    public PenaltyPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static PenaltyPresenter newInstance(GetPenaltyBalance getPenaltyBalance,
            GetPenaltyCommission getPenaltyCommission, GetPrimaryAccountUseCase getPrimaryAccountUseCase,
            RegisterCarPaymentsUseCase registerCarPaymentsUseCase, GetParking getParking,
            GetPenaltyProviders getPenaltyProviders, Integer integer, ArrayList<ProviderModel> providers) {
        // The constructor takes the use cases in a different order from newInstance:
        // getPenaltyProviders first, then balance, primary account, commission, parking and
        // car-payment registration. Each has its own type, so a mismatch would not compile, but
        // the Integer and the list must keep their last two positions.
        return new PenaltyPresenter(getPenaltyProviders, getPenaltyBalance, getPrimaryAccountUseCase,
                getPenaltyCommission, getParking, registerCarPaymentsUseCase, integer, providers);
    }
}
