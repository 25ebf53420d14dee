/*
 * Supplies a Bundle taken from an IDPhoneTransferConfirm by the ConfirmTransferArgs module's
 * readExtras. get() fetches the confirm instance and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmBundleFactory implements Factory<Bundle> {
  private final ConfirmTransferArgs module;

  private final Provider<IDPhoneTransferConfirm> confirmProvider;

  public ConfirmBundleFactory(ConfirmTransferArgs module,
      Provider<IDPhoneTransferConfirm> confirmProvider) {
    this.module = module;
    this.confirmProvider = confirmProvider;
  }

  @Override
  public Bundle get() {
    return provide(module, confirmProvider.get());
  }

  public static ConfirmBundleFactory create(ConfirmTransferArgs module,
      Provider<IDPhoneTransferConfirm> confirmProvider) {
    return new ConfirmBundleFactory(module, confirmProvider);
  }

  public static Bundle provide(ConfirmTransferArgs instance,
      IDPhoneTransferConfirm confirm) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so this factory never
    // returns null. The other confirm factories here, by contrast, pass nulls through.
    return Preconditions.checkNotNullFromProvides(instance.readExtras(confirm));
  }
}
