/*
 * Supplies GetPensionMembersUseCase objects to the Dagger graph: get() asks its provider for a
 * PensionApi and hands it to newInstance, which calls the use case constructor, so each get() call
 * yields a new use case and nothing is cached here.
 */
package app.mobile.bank.domain.interactor.pension;

import app.model.factory.GetPensionMembersUseCase;
import app.repository.PensionApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPensionMembersUseCase_Factory implements Factory<GetPensionMembersUseCase> {
    private final Provider<PensionApi> provider;

    public GetPensionMembersUseCase_Factory(Provider<PensionApi> provider) {
        this.provider = provider;
    }

    public static GetPensionMembersUseCase_Factory create(Provider<PensionApi> provider) {
        return new GetPensionMembersUseCase_Factory(provider);
    }

    public static GetPensionMembersUseCase newInstance(PensionApi repository) {
        return new GetPensionMembersUseCase(repository);
    }

    @Override
    public GetPensionMembersUseCase get() {
        return newInstance(provider.get());
    }
}
