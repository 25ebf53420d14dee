/*
 * Supplies a Boolean to Dagger by asking ProductArguments for the value of getShowDetails on a
 * MyProductsFragment. get() fetches the fragment from the provider and delegates to
 * provideBoolean, whose primitive result is boxed on return.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleBooleanFactory implements Factory<Boolean> {
    private final ProductArguments module;
    private final Provider<MyProductsFragment> dataProvider;
    
    public ModuleBooleanFactory(final ProductArguments module, final Provider<MyProductsFragment> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }
    
    public static ModuleBooleanFactory create(final ProductArguments productArguments, final Provider<MyProductsFragment> provider) {
        return new ModuleBooleanFactory(productArguments, provider);
    }
    
    public static boolean provideBoolean(final ProductArguments productArguments, final MyProductsFragment myProductsFragment) {
        return productArguments.getShowDetails(myProductsFragment);
    }
    
    @Override
    public Boolean get() {
        // The fragment is requested afresh and the value recomputed on every get(), so nothing is
        // cached between calls.
        return provideBoolean(this.module, this.dataProvider.get());
    }
}
