/*
 * Creates GetMyProductsUseCase instances for Dagger, each built around a ProductApi drawn from the
 * stored provider.
 */
package app.mobile.bank.domain.interactor.product;

import app.repository.factory.GetMyProductsUseCase;
import app.repository.ProductApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMyProductsUseCase_Factory implements Factory<GetMyProductsUseCase> {
    /**
     * The only dependency, held unresolved until get().
     */
    private final Provider<ProductApi> provider;

    public GetMyProductsUseCase_Factory(Provider<ProductApi> provider) {
        this.provider = provider;
    }

    public static GetMyProductsUseCase_Factory create(Provider<ProductApi> provider) {
        return new GetMyProductsUseCase_Factory(provider);
    }

    public static GetMyProductsUseCase newInstance(ProductApi repository) {
        return new GetMyProductsUseCase(repository);
    }

    @Override
    public GetMyProductsUseCase get() {
        // Returns a new use case per call; the provider decides whether the ProductApi behind it
        // is new or shared.
        return newInstance(provider.get());
    }
}
