/*
 * Supplies an Integer to Dagger from ProductArguments.getProductPosition applied to a
 * MyProductsFragment. get() takes the fragment from the provider and delegates to provideInt, and
 * the int result is boxed on return.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleIntegerFactory implements Factory<Integer> {
    private final ProductArguments module;
    private final Provider<MyProductsFragment> dataProvider;
    
    public ModuleIntegerFactory(final ProductArguments module, final Provider<MyProductsFragment> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }
    
    public static ModuleIntegerFactory create(final ProductArguments productArguments, final Provider<MyProductsFragment> provider) {
        return new ModuleIntegerFactory(productArguments, provider);
    }
    
    public static int provideInt(final ProductArguments productArguments, final MyProductsFragment myProductsFragment) {
        return productArguments.getProductPosition(myProductsFragment);
    }
    
    @Override
    public Integer get() {
        // The value is recomputed from the current fragment on every call, with no caching in this
        // factory.
        return provideInt(this.module, this.dataProvider.get());
    }
}
