/*
 * Sets the DispatchingAndroidInjector on a MyProductsFragment: injectAndroidInjector writes the
 * given injector straight into its fragmentInjector field, replacing any earlier value.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class FragmentMembersInjector implements MembersInjector<MyProductsFragment> {
    public static void injectAndroidInjector(final MyProductsFragment myProductsFragment, final DispatchingAndroidInjector<Object> fragmentInjector) {
        myProductsFragment.fragmentInjector = fragmentInjector;
    }
}
