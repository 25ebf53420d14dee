/*
 * Sets the fragmentInjector field of an OffersFragment to a DispatchingAndroidInjector through the
 * static injectAndroidInjector; the instance method injectMembers always throws
 * UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.injection2;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class MainMembersInjector implements MembersInjector<OffersFragment> {
   @Override
   public void injectMembers(OffersFragment instance) {
      // Only the static inject method is in use.
      throw new UnsupportedOperationException();
   }

   /**
    * Assigns the field directly, with no null check on either argument.
    */
   public static void injectAndroidInjector(OffersFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
