package ge.lb.mobilebank.presentation.main.utility.pay;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.UtilityCommissionsUseCase;
import app.billing.payments.UtilityTemplateGetUseCase;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import java.util.List;

/**
 * Creates PayUtilityPresenter from the Bundle-derived arguments and two use cases. It then sets
 * the runtime provider as a member, after construction.
 */
public final class PayUtilityPresenterFactory implements c_2<PayUtilityPresenter> {
    private final h.a.a<TransferAccountModel> account;
    private final h.a.a<List<Integer>> orderIds;
    private final h.a.a<Boolean> providerTrusted;
    private final h.a.a<UtilityCommissionsUseCase> commissionsInteractor;
    private final h.a.a<UtilityTemplateGetUseCase> templateInteractor;
    private final h.a.a<RuntimeDataProvider> runtimeDataProvider;

    public PayUtilityPresenterFactory(h.a.a<TransferAccountModel> account, h.a.a<List<Integer>> orderIds,
                                      h.a.a<Boolean> providerTrusted,
                                      h.a.a<UtilityCommissionsUseCase> commissionsInteractor,
                                      h.a.a<UtilityTemplateGetUseCase> templateInteractor,
                                      h.a.a<RuntimeDataProvider> runtimeDataProvider) {
        this.account = account;
        this.orderIds = orderIds;
        this.providerTrusted = providerTrusted;
        this.commissionsInteractor = commissionsInteractor;
        this.templateInteractor = templateInteractor;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static PayUtilityPresenterFactory create(h.a.a<TransferAccountModel> account, h.a.a<List<Integer>> orderIds,
                                                    h.a.a<Boolean> providerTrusted,
                                                    h.a.a<UtilityCommissionsUseCase> commissionsInteractor,
                                                    h.a.a<UtilityTemplateGetUseCase> templateInteractor,
                                                    h.a.a<RuntimeDataProvider> runtimeDataProvider) {
        return new PayUtilityPresenterFactory(account, orderIds, providerTrusted, commissionsInteractor, templateInteractor,
                runtimeDataProvider);
    }

    /**
     * The argument order must match the PayUtilityPresenter constructor. Three of the arguments
     * share no type with each other, but a reorder of the two use cases would still compile only
     * if their types matched, so keep positions aligned.
     */
    public static PayUtilityPresenter provideInstance(TransferAccountModel account, List<Integer> orderIds,
                                                      boolean providerTrusted,
                                                      UtilityCommissionsUseCase commissionsInteractor,
                                                      UtilityTemplateGetUseCase templateInteractor) {
        return new PayUtilityPresenter(account, orderIds, providerTrusted, commissionsInteractor, templateInteractor);
    }

    @Override
    public PayUtilityPresenter get() {
        // Every provider is resolved on each call, so each get() builds a new presenter with
        // freshly obtained dependencies.
        PayUtilityPresenter instance = provideInstance(account.get(), orderIds.get(), providerTrusted.get(),
                commissionsInteractor.get(), templateInteractor.get());
        // The runtime provider is not a constructor argument. It is set on the finished instance,
        // so it is not available inside the constructor. Keep this step before the return so
        // callers never see the presenter without it.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
