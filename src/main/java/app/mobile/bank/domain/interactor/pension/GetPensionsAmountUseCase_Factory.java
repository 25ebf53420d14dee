/*
 * Dagger factory for GetPensionsAmountUseCase, which takes the PensionApi from its provider at the
 * moment get() is called.
 */
package app.mobile.bank.domain.interactor.pension;

import app.model.factory.GetPensionsAmountUseCase;
import app.repository.PensionApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPensionsAmountUseCase_Factory implements Factory<GetPensionsAmountUseCase> {
    private final Provider<PensionApi> provider;

    public GetPensionsAmountUseCase_Factory(Provider<PensionApi> provider) {
        this.provider = provider;
    }

    public static GetPensionsAmountUseCase_Factory create(Provider<PensionApi> provider) {
        return new GetPensionsAmountUseCase_Factory(provider);
    }

    /**
     * This static entry point skips the provider, so other code can build the use case from a
     * PensionApi it already holds.
     */
    public static GetPensionsAmountUseCase newInstance(PensionApi pensionsRepository) {
        return new GetPensionsAmountUseCase(pensionsRepository);
    }

    @Override
    public GetPensionsAmountUseCase get() {
        return newInstance(provider.get());
    }
}
