/*
 * Reads the launch flags that AccountTemplatesActivity.start writes, and falls back to an empty
 * bundle, or to false, when the intent or a key is missing.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates

import android.os.Bundle

class AccountTemplatesExtras {
  fun extrasOf(activity: AccountTemplatesActivity): Bundle = activity.intent?.extras ?: Bundle()
  fun readCode(bundle: Bundle): Boolean = bundle.getBoolean(AccountTemplatesExtras.EXTRA_CODE, false)
  fun readNeedDownload(bundle: Bundle): Boolean =
    bundle.getBoolean(AccountTemplatesExtras.EXTRA_NEED_DOWNLOAD, false)

  companion object {
    const val EXTRA_CODE = "code"
    const val EXTRA_NEED_DOWNLOAD = "need_download"
  }
}
