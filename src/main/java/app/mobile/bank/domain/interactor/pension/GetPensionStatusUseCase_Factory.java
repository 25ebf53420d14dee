/*
 * Builds GetPensionStatusUseCase for Dagger from one PensionApi dependency.
 */
package app.mobile.bank.domain.interactor.pension;

import app.model.factory.GetPensionStatusUseCase;
import app.repository.PensionApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPensionStatusUseCase_Factory implements Factory<GetPensionStatusUseCase> {
    /**
     * The PensionApi is fetched only when get() runs, not when the factory is created.
     */
    private final Provider<PensionApi> provider;

    public GetPensionStatusUseCase_Factory(Provider<PensionApi> provider) {
        this.provider = provider;
    }

    public static GetPensionStatusUseCase_Factory create(Provider<PensionApi> provider) {
        return new GetPensionStatusUseCase_Factory(provider);
    }

    public static GetPensionStatusUseCase newInstance(PensionApi repository) {
        return new GetPensionStatusUseCase(repository);
    }

    @Override
    public GetPensionStatusUseCase get() {
        // Constructs a fresh use case per call; whether the PensionApi is shared depends on the
        // provider passed to create.
        return newInstance(provider.get());
    }
}
