/*
 * Keeps app settings, login state and per-user flags in SharedPreferences and FAQ entries in a
 * database, behind the LocalDataProvider interface. Many keys carry the current session's sub from
 * RuntimeDataProvider, as a suffix or a prefix, so each user reads back only their own value. All
 * writes go through one editor made at construction: most use apply, which writes in the
 * background, and a few use commit, which writes before returning. The saved user and the
 * easy-login method are stored as Gson JSON strings. Clearing them also deletes key-store entries,
 * so the saved user must still be readable while that happens.
 */
package app.data.local

import android.content.SharedPreferences

import com.google.gson.Gson

import app.runtime.RuntimeDataProvider

import ge.lb.mobilebank.data.database.Database
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore

import io.reactivex.Flowable

import java.util.Calendar
import java.util.UUID

class PreferencesStore(private val prefs: SharedPreferences,
                       private val runtimeDataProvider: RuntimeDataProvider,
                       private val database: Database) : LocalDataProvider {
    /**
     * One editor is shared by every setter, so edits not yet written are kept together and written
     * out by the next apply or commit.
     */
    private val editor = prefs.edit()


    override fun setSelectProductHint(value: Boolean) {
        // The key ends with the session sub. With no session the template gives the text "null",
        // so every writer without a session shares one key.
        editor.putBoolean("select_product_hint${runtimeDataProvider.getSession()?.userCredentials?.sub}", value).apply()
    }

    override fun getRateAppDate(): Long = prefs.getLong("rate_app_date", 0)

    override fun shouldShowBalanceAccounts(): Boolean = prefs.getBoolean("should_show_balance_accounts", true)

    override fun setShowTutorial(value: Int) = editor.putInt("show_tutorial", value).apply()

    override fun shouldShowBalanceInvestments(): Boolean = prefs.getBoolean("should_show_balance_investments", true)

    override fun isRalriVelFingerprintActivated(): Boolean = prefs.getBoolean("digital_pass_fingerprint_activation", false)

    override fun isPinCodeUpdated(): Boolean = prefs.getBoolean("pin_code_updated", false)

    override fun setRateAppDate(date: Long) {
        editor.putLong("rate_app_date", date).apply()
    }

    override fun setShouldShowBalanceAccounts(value: Boolean) {
        editor.putBoolean("should_show_balance_accounts", value).apply()
    }

    override fun setRalriVelPhoneNumber(phoneNumber: String) {
        // An empty number removes the key, and getRalriVelPhoneNumber then falls back to "" again.
        if (phoneNumber == "") editor.remove("digital_pass_phone_number").apply()
        else editor.putString("digital_pass_phone_number", phoneNumber).apply()
    }

    override fun setEasyLoginCleared(value: Boolean) {
        editor.putBoolean("easy_login_cleared", value).apply()
    }

    override fun getBlockedDigipassTime(): Long = prefs.getLong("blocked_digipass", 0)

    override fun shouldShowBalanceLoans(): Boolean = prefs.getBoolean("should_show_balance_loans", true)

    override fun setDeviceTrusted(value: Boolean) {
        // commit writes to disk before returning, unlike the apply used by most setters here.
        editor.putBoolean("is_device_trusted", value).commit()
    }

    override fun hasCodeWord(): Boolean = prefs.getBoolean("code_word${runtimeDataProvider.getSession()?.userCredentials?.sub}", false)

    override fun setShouldShowBalanceCredits(value: Boolean) {
        editor.putBoolean("should_show_balance_credits", value).apply()
    }

    override fun isDigipassTypePush(): Boolean = prefs.getBoolean("digipass_type_push", false)

    override fun setFingerprintActivation(value: Boolean) {
        editor.putBoolean("fingerprint_activation${runtimeDataProvider.getSession()?.userCredentials?.sub}", value).apply()
    }

    override fun getLastCopiedIban(): String = prefs.getString("last_copied_iban", "") ?: ""

    override fun clearSessionData() {
        // Pin keys are cleared only when a saved user exists, and the saved user itself is kept.
        getSavedUser()?.let {
            PinKeyStore.clearPinKeys()
        }
    }

    override fun setPushToken(token: String?) {
        // Null removes the key, so getPushToken returns its null default rather than a stored
        // value.
        if (token == null) editor.remove("push_token").apply()
        else editor.putString("push_token", token).apply()
    }

    override fun clearDatabase() {
        database.getFaqDao().clear()
    }

    override fun isEasyLoginCleared(): Boolean = prefs.getBoolean("easy_login_cleared", false)

    override fun setDigipassPin(pin: String) {
        // An empty pin removes the key, and getDigipassPin then returns "" through its default.
        if (pin == "") editor.remove("digipass_pin").apply()
        else editor.putString("digipass_pin", pin).apply()
    }

    override fun getSavedUser(): UserCredentialsModel? {
        // The "" default and the empty-string check both mean "no saved user", which gives null
        // instead of a Gson parse.
        val user = prefs.getString("saved_user", "")
        if (user == "") return null
        return Gson().fromJson(user, UserCredentialsModel::class.java)
    }

    override fun blockDigipass() {
        editor.putLong("blocked_digipass", System.currentTimeMillis()).apply()
    }

    override fun setTrustDeviceActivation(value: Boolean) {
        editor.putBoolean("trust_device_activation${runtimeDataProvider.getSession()?.userCredentials?.sub}", value).apply()
    }

    override fun isDeviceTrusted(): Boolean = prefs.getBoolean("is_device_trusted", false)

    override fun getPushToken(): String? = prefs.getString("push_token", null)

    override fun clearEasyLogin() {
        // The saved user is read first because its sub names the key-store entry to delete. With
        // no saved user only the easy_login key is removed.
        val user = getSavedUser()
        if (user != null) {
            KeyStoreHelper.deleteKey(user.sub)
            PinKeyStore.clearPinKeys()
        }
        editor.remove("easy_login").apply()
    }

    override fun isTrustDeviceActivated(): Boolean =
            prefs.getBoolean("trust_device_activation${runtimeDataProvider.getSession()?.userCredentials?.sub}", false)

    override fun isFingerprintActivated(): Boolean =
            prefs.getBoolean("fingerprint_activation${runtimeDataProvider.getSession()?.userCredentials?.sub}", false)

    override fun setDigipassPushTokenSent(value: Boolean) {
        editor.putBoolean("digipass_push_token_sent", value).commit()
    }

    override fun setDigipassTypePush(value: Boolean) {
        editor.putBoolean("digipass_type_push", value).commit()
    }

    override fun getRalriVelPhoneNumber(): String = prefs.getString("digital_pass_phone_number", "") ?: ""

    override fun getRateAppVersion(): Float = prefs.getFloat("rate_app_version", 0f)

    override fun isPincodeActivated(): Boolean =
            prefs.getBoolean("pincode_activation${runtimeDataProvider.getSession()?.userCredentials?.sub}", false)

    override fun getFaqContent(): Flowable<List<FAQContentModel>> = database.getFaqDao().getFaqContents()

    override fun getRateAppStatus(): Int = prefs.getInt("rate_app_status", 0)

    override fun saveFaqs(questions: List<FAQContentModel>) {
        database.getFaqDao().insert(questions)
    }

    override fun isPensionsEnabled(): Boolean {
        // Unlike the other per-user keys, the sub comes before the name here.
        return prefs.getBoolean("${runtimeDataProvider.getSession()?.userCredentials?.sub}isPensionsEnabled", false)
    }

    override fun setRateAppStatus(status: Int) {
        editor.putInt("rate_app_status", status).apply()
    }

    override fun getDigipassPin(): String = prefs.getString("digipass_pin", "") ?: ""

    override fun shouldShowPrimaryReminder(): Boolean {
        // The hint flag is read from the per-user key written by setSelectProductHint and defaults
        // to true.
        val shouldShowReminder = prefs.getBoolean("select_product_hint${runtimeDataProvider.getSession()?.userCredentials?.sub}", true)
        // A missing timestamp is 0, so a user who was never reminded gets a huge diff and passes
        // the time check.
        val lastReminderTime = prefs.getLong("primary_reminder_time${runtimeDataProvider.getSession()?.userCredentials?.sub}", 0)

        // Integer division drops part hours: 30 hours ago gives 30 and passes, but 24 hours 59
        // minutes gives 24 and fails the strict "> 24" test.
        val diff = (System.currentTimeMillis() - lastReminderTime) / 3600000 // Dividing by 1 hour to get diff in hours
        return shouldShowReminder && diff > 24
    }

    override fun setRateAppVersion(version: Float) {
        editor.putFloat("rate_app_version", version).apply()
    }

    override fun getDigipassPinSalt(): String = prefs.getString("digipass_pin_salt", "") ?: ""

    override fun isDigipassPushTokenSent(): Boolean = prefs.getBoolean("digipass_push_token_sent", false)

    /**
     * The default is a non-null language code, so the !! only fails if null was stored under
     * "locale".
     */
    override fun getLocale(): String = prefs.getString("locale", Lang.GEORGIAN.type)!!

    override fun setDigipassPinSalt(salt: String) {
        editor.putString("digipass_pin_salt", salt).apply()
    }

    override fun setPensionsWidgetEnabled(value: Boolean) {
        // commit is used, as in setPensionsEnabled, and the sub is a prefix to match
        // isPensionsWidgetEnabled.
        editor.putBoolean("${runtimeDataProvider.getSession()?.userCredentials?.sub}isPensionsWidgetEnabled", value).commit()
    }

    override fun setShowRooted(value: Int) {
        editor.putInt("show_rooted", value).apply()
    }

    override fun getShowTutorial(): Int = prefs.getInt("show_tutorial", 0)

    override fun setShouldShowBalanceInvestments(value: Boolean) {
        editor.putBoolean("should_show_balance_investments", value).apply()
    }

    override fun saveUser(userCredentials: UserCredentialsModel) {
        editor.putString("saved_user", Gson().toJson(userCredentials)).apply()
    }

    override fun setCodeWord(value: Boolean) {
        editor.putBoolean("code_word${runtimeDataProvider.getSession()?.userCredentials?.sub}", value).apply()
    }

    override fun setPensionsEnabled(value: Boolean) {
        editor.putBoolean("${runtimeDataProvider.getSession()?.userCredentials?.sub}isPensionsEnabled", value).commit()
    }

    override fun saveEasyLogin(easyLoginMethod: LoginMethod) {
        editor.putString("easy_login", Gson().toJson(easyLoginMethod)).apply()
    }

    override fun isPensionsWidgetEnabled(): Boolean {
        // Defaults to true, so the widget shows for a user who has no stored choice.
        return prefs.getBoolean("${runtimeDataProvider.getSession()?.userCredentials?.sub}isPensionsWidgetEnabled", true)
    }

    override fun setPinCodeUpdated(value: Boolean) {
        editor.putBoolean("pin_code_updated", value).commit()
    }

    override fun setShouldShowBalanceDeposits(value: Boolean) {
        editor.putBoolean("should_show_balance_deposits", value).apply()
    }

    override fun setRalriVelFingerprintActivation(value: Boolean) {
        editor.putBoolean("digital_pass_fingerprint_activation", value).apply()
    }

    override fun setGPayLastSkipDate(value: Boolean) {
        // Calendar.getInstance starts from now, and setting only year, month and day keeps the
        // current time of day. The cutoff instant therefore shifts by the time this runs.
        val februaryFifteenth2023 = Calendar.getInstance()
        februaryFifteenth2023[2023, Calendar.FEBRUARY] = 15
        // Storing the cutoff instead of now turns the prompt off: before the cutoff, now minus the
        // stored value is negative, and after it the cutoff check in shouldShowGPayPrompt fails.
        editor.putLong("g_pay_last_skip_date", (if (value) februaryFifteenth2023.timeInMillis else System.currentTimeMillis())).apply()
    }

    override fun setShouldShowBalanceLoans(value: Boolean) {
        editor.putBoolean("should_show_balance_loans", value).apply()
    }

    override fun getOrCreateDeviceId(): String {
        // The id is made once and then reused. Reads that happen before apply finishes still see
        // the value the editor has already accepted.
        var deviceId = prefs.getString("device_id", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            editor.putString("device_id", deviceId).apply()
        }
        return deviceId
    }

    override fun getEasyLogin(): LoginMethod? {
        // An empty string means no easy-login method is saved, so null is returned.
        val easyLogin = prefs.getString("easy_login", "")
        if (easyLogin == "") return null
        return Gson().fromJson(easyLogin, LoginMethod::class.java)
    }

    override fun clearUser() {
        // clearEasyLogin must run before saved_user is removed, because it reads the saved user to
        // find which key-store entry to delete.
        clearEasyLogin()
        editor.remove("saved_user").apply()
    }

    override fun updatePrimaryReminderTime() {
        // The key matches the one shouldShowPrimaryReminder reads, so the reminder stays hidden
        // for more than 24 whole hours after this.
        editor.putLong("primary_reminder_time${runtimeDataProvider.getSession()?.userCredentials?.sub}", System.currentTimeMillis()).apply()
    }

    override fun shouldShowBalanceCredits(): Boolean = prefs.getBoolean("should_show_balance_credits", true)

    override fun setLastCopiedIban(iban: String) {
        editor.putString("last_copied_iban", iban).apply()
    }

    override fun shouldShowGPayPrompt(): Boolean {
        val lastSkipDate = prefs.getLong("g_pay_last_skip_date", 0)
        val now = System.currentTimeMillis()
        // Whole days since the last skip. A stored 0 gives a very large value, and ten days ago
        // gives 10, which passes the ">= 7" test.
        val diff = (now - lastSkipDate) / 1000 / 60 / 60 / 24
        val februaryFifteenth2023 = Calendar.getInstance()
        februaryFifteenth2023[2023, Calendar.FEBRUARY] = 15
        // Both conditions must hold: the Calendar cutoff is still ahead of now, and at least seven
        // full days have passed since the last skip.
        return februaryFifteenth2023.timeInMillis >= now && diff >= 7
    }

    override fun shouldShowBalanceDeposits(): Boolean = prefs.getBoolean("should_show_balance_deposits", true)

    override fun setLocale(locale: String) {
        editor.putString("locale", locale).apply()
    }

    override fun setPincodeActivation(value: Boolean) {
        // The key carries the session sub, matching isPincodeActivated, so the activation is kept
        // per user.
        editor.putBoolean("pincode_activation${runtimeDataProvider.getSession()?.userCredentials?.sub}", value).apply()
    }
}
