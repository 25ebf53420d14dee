/*
 * Dagger factory that produces ProductCalculationUseCase from a ProductApi; it has the same shape
 * as GetMyProductsUseCase_Factory and differs only in the type it constructs.
 */
package app.mobile.bank.domain.interactor.product;

import app.repository.factory.ProductCalculationUseCase;
import app.repository.ProductApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductCalculationUseCase_Factory implements Factory<ProductCalculationUseCase> {
    private final Provider<ProductApi> provider;

    public ProductCalculationUseCase_Factory(Provider<ProductApi> provider) {
        this.provider = provider;
    }

    public static ProductCalculationUseCase_Factory create(Provider<ProductApi> provider) {
        return new ProductCalculationUseCase_Factory(provider);
    }

    /**
     * Lets callers bypass Dagger and build the use case directly from an existing ProductApi.
     */
    public static ProductCalculationUseCase newInstance(ProductApi repository) {
        return new ProductCalculationUseCase(repository);
    }

    @Override
    public ProductCalculationUseCase get() {
        return newInstance(provider.get());
    }
}
