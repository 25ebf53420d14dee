/*
 * Builds a PayUtilityPresenter from an account, a list of order ids, a flag and two billing use
 * cases, then attaches a RuntimeDataProvider through RuntimeMembersInjector. get resolves the five
 * constructor providers in order, unboxes the flag and calls provideInstance. It resolves the
 * sixth provider only for the injection after construction. Calling provideInstance on its own
 * skips that injection.
 */
package ge.lb.mobilebank.presentation.main.utility.pay;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.UtilityCommissionsUseCase;
import app.billing.payments.UtilityTemplateGetUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import java.util.List;

public final class PayUtilityPresenterFactory implements Factory<PayUtilityPresenter> {
    /**
     * The first three providers carry plain values (an account, an id list and a flag) rather than
     * use cases, and each is read fresh for every presenter built.
     */
    private final javax.inject.Provider<TransferAccountModel> account;
    private final javax.inject.Provider<List<Integer>> orderIds;
    /**
     * Typed as Boolean, but provideInstance takes a primitive boolean. The value is therefore
     * unboxed in get, and a null from this provider would throw a NullPointerException there.
     */
    private final javax.inject.Provider<Boolean> providerTrusted;
    private final javax.inject.Provider<UtilityCommissionsUseCase> commissionsInteractor;
    private final javax.inject.Provider<UtilityTemplateGetUseCase> templateInteractor;
    /**
     * Not passed to the constructor; used only for the injection step in get.
     */
    private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

    public PayUtilityPresenterFactory(javax.inject.Provider<TransferAccountModel> account, javax.inject.Provider<List<Integer>> orderIds,
                                      javax.inject.Provider<Boolean> providerTrusted,
                                      javax.inject.Provider<UtilityCommissionsUseCase> commissionsInteractor,
                                      javax.inject.Provider<UtilityTemplateGetUseCase> templateInteractor,
                                      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.account = account;
        this.orderIds = orderIds;
        this.providerTrusted = providerTrusted;
        this.commissionsInteractor = commissionsInteractor;
        this.templateInteractor = templateInteractor;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static PayUtilityPresenterFactory create(javax.inject.Provider<TransferAccountModel> account, javax.inject.Provider<List<Integer>> orderIds,
                                                    javax.inject.Provider<Boolean> providerTrusted,
                                                    javax.inject.Provider<UtilityCommissionsUseCase> commissionsInteractor,
                                                    javax.inject.Provider<UtilityTemplateGetUseCase> templateInteractor,
                                                    javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new PayUtilityPresenterFactory(account, orderIds, providerTrusted, commissionsInteractor, templateInteractor,
                runtimeDataProvider);
    }

    /**
     * Only constructs the presenter. Its argument order must match the PayUtilityPresenter
     * constructor, and calling it directly leaves out the runtime provider step.
     */
    public static PayUtilityPresenter provideInstance(TransferAccountModel account, List<Integer> orderIds,
                                                      boolean providerTrusted,
                                                      UtilityCommissionsUseCase commissionsInteractor,
                                                      UtilityTemplateGetUseCase templateInteractor) {
        return new PayUtilityPresenter(account, orderIds, providerTrusted, commissionsInteractor, templateInteractor);
    }

    @Override
    public PayUtilityPresenter get() {
        // Providers are called left to right, and the Boolean from providerTrusted is unboxed as
        // it is passed into the boolean parameter.
        PayUtilityPresenter instance = provideInstance(account.get(), orderIds.get(), providerTrusted.get(),
                commissionsInteractor.get(), templateInteractor.get());
        // Happens after construction, so whatever it sets up is not available inside the
        // PayUtilityPresenter constructor.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
