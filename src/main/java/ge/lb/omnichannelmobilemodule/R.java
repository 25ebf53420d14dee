package ge.lb.omnichannelmobilemodule;

public final class R {

	public static final class attr {
		public static final int isLocalSearch = 2130969183;
		public static final int spinnerHintText = 2130969581;

		private attr() {
		}
	}

	public static final class color {
		public static final int alert_dialog_text_color = 2131099676;
		public static final int bg_black = 2131099688;
		public static final int black = 2131099691;
		public static final int black_amount = 2131099693;
		public static final int black_text_color = 2131099696;
		public static final int border_grey = 2131099700;
		public static final int colorAccent = 2131099730;
		public static final int colorPrimary = 2131099731;
		public static final int colorPrimaryDark = 2131099732;
		public static final int disabled_edit_text_color = 2131099796;
		public static final int enabled_button = 2131099801;
		public static final int grey = 2131099818;
		public static final int grey_line = 2131099819;
		public static final int inactive_secondary_btn = 2131099834;
		public static final int main_color = 2131099846;
		public static final int maintenance_black = 2131099847;
		public static final int new_sms_text_color = 2131099945;
		public static final int primary_red = 2131099964;
		public static final int primary_text_color = 2131099965;
		public static final int products_background = 2131099970;
		public static final int red_indicator = 2131099980;
		public static final int secondary_text_color = 2131099991;
		public static final int separator = 2131099997;
		public static final int transparent = 2131100045;
		public static final int verification_disclaimer_page_background = 2131100049;
		public static final int verification_needed_background = 2131100050;
		public static final int white = 2131100053;

		private color() {
		}
	}

	public static final class dimen {
		public static final int activity_margin = 2131165266;
		public static final int alert_icon = 2131165267;
		public static final int alert_list_icon = 2131165268;
		public static final int arrow_icon = 2131165270;
		public static final int atm_item_height = 2131165271;
		public static final int avatar_size = 2131165273;
		public static final int blocked_amount_margin = 2131165275;
		public static final int blocked_amount_text_size = 2131165276;
		public static final int border_separator_height = 2131165277;
		public static final int bottom_bar_height = 2131165278;
		public static final int calculator_flag_height = 2131165279;
		public static final int calculator_flag_width = 2131165281;
		public static final int calculator_input_height = 2131165283;
		public static final int calculator_triangle_width = 2131165285;
		public static final int calculator_value_height = 2131165286;
		public static final int car_height = 2131165287;
		public static final int card_elevation = 2131165288;
		public static final int card_image_height = 2131165289;
		public static final int card_image_width = 2131165290;
		public static final int card_registration_center_margin = 2131165291;
		public static final int cashback_dark_banner_height = 2131165295;
		public static final int cashback_dark_banner_width = 2131165296;
		public static final int cashback_text_size = 2131165297;
		public static final int category_provider_item_height = 2131165298;
		public static final int chart_height = 2131165299;
		public static final int circle_size = 2131165300;
		public static final int container_dual_medium_padding = 2131165309;
		public static final int container_dual_padding = 2131165310;
		public static final int container_large_padding = 2131165311;
		public static final int container_large_padding_negative = 2131165312;
		public static final int container_medium_padding = 2131165315;
		public static final int container_padding = 2131165316;
		public static final int container_small_padding = 2131165317;
		public static final int container_xlarge_padding = 2131165319;
		public static final int container_xxlarge_padding = 2131165320;
		public static final int container_xxxlarge_padding = 2131165321;
		public static final int container_xxxxlarge_padding = 2131165322;
		public static final int currency_height = 2131165323;
		public static final int currency_width = 2131165324;
		public static final int debit_secondary_text_size = 2131165325;
		public static final int description_size = 2131165328;
		public static final int design_navigation_separator_vertical_padding = 2131165359;
		public static final int digital_pass_code_text_size = 2131165376;
		public static final int easy_login_settings_icon = 2131165384;
		public static final int edit_text_padding = 2131165385;
		public static final int exchange_calculator_separator = 2131165386;
		public static final int extra_small_text_size = 2131165387;
		public static final int fab_icon_size = 2131165388;
		public static final int fab_margin = 2131165389;
		public static final int field_separator = 2131165395;
		public static final int field_separator_dual_margin = 2131165397;
		public static final int field_separator_dual_medium_margin = 2131165398;
		public static final int field_separator_large_margin = 2131165399;
		public static final int field_separator_margin = 2131165400;
		public static final int field_separator_medium_margin = 2131165401;
		public static final int field_separator_small_margin = 2131165402;
		public static final int field_separator_xlarge_margin = 2131165403;
		public static final int field_separator_xxlarge_margin = 2131165404;
		public static final int gallery_image = 2131165409;
		public static final int icon_account_height = 2131165420;
		public static final int icon_account_min_height = 2131165422;
		public static final int icon_account_min_width = 2131165423;
		public static final int icon_account_width = 2131165424;
		public static final int icon_atm = 2131165425;
		public static final int icon_category_provider = 2131165426;
		public static final int icon_clear = 2131165427;
		public static final int icon_debit = 2131165428;
		public static final int icon_product = 2131165429;
		public static final int icon_template = 2131165430;
		public static final int icon_template_item = 2131165431;
		public static final int icon_transaction = 2131165432;
		public static final int icon_transaction_list = 2131165433;
		public static final int icon_transfer = 2131165434;
		public static final int image_placeholder = 2131165435;
		public static final int keyboard_number_size = 2131165440;
		public static final int loading_size = 2131165442;
		public static final int log_out = 2131165443;
		public static final int login_client_icon = 2131165444;
		public static final int loyalty_banner_height = 2131165445;
		public static final int loyalty_banner_height_new = 2131165446;
		public static final int loyalty_banner_margin = 2131165447;
		public static final int marker_date_text_size = 2131165452;
		public static final int marker_rate_text_size = 2131165453;
		public static final int menu_avatar = 2131165494;
		public static final int menu_header_height = 2131165496;
		public static final int menu_margin = 2131165498;
		public static final int menu_width = 2131165499;
		public static final int new_parking_height = 2131165695;
		public static final int new_small_text_size = 2131165696;
		public static final int password_validation_icon = 2131165713;
		public static final int pay_balance_width = 2131165714;
		public static final int peek_height = 2131165715;
		public static final int peek_height_digital_pass = 2131165716;
		public static final int phone_index_width = 2131165717;
		public static final int piggy_bank_avatar_size = 2131165718;
		public static final int product_height = 2131165719;
		public static final int provider_icon_width = 2131165720;
		public static final int rate_flag_basic_height = 2131165721;
		public static final int rate_flag_basic_width = 2131165722;
		public static final int rate_flag_height = 2131165723;
		public static final int rate_flag_width = 2131165724;
		public static final int share_icon = 2131165727;
		public static final int small_menu_header_height = 2131165729;
		public static final int small_text_size = 2131165730;
		public static final int sms_code_size = 2131165731;
		public static final int sms_code_width = 2131165732;
		public static final int spinner_height = 2131165733;
		public static final int spinner_height_medium = 2131165734;
		public static final int splash_logo_height = 2131165735;
		public static final int standard_text_size = 2131165736;
		public static final int subtitles_text_size = 2131165741;
		public static final int tab_indicator_height = 2131165742;
		public static final int text_size_15 = 2131165756;
		public static final int title_padding = 2131165757;
		public static final int title_size = 2131165758;
		public static final int title_text_size_xl = 2131165759;
		public static final int transaction_card_elevation = 2131165769;
		public static final int transaction_date_margin = 2131165770;
		public static final int transaction_secondary_text_size = 2131165771;
		public static final int transaction_separator_height = 2131165772;
		public static final int transaction_title_text_size = 2131165773;
		public static final int verification_needed_background_radius = 2131165774;
		public static final int xsmall_text_size = 2131165775;
		public static final int xxsmall_text_size = 2131165776;
		public static final int xxxsmall_text_size = 2131165777;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int active_button_bg = 2131230919;
		public static final int active_secondary_button_bg = 2131230922;
		public static final int email_field_selector = 2131231008;
		public static final int ic_arrow_bottom = 2131231045;
		public static final int ic_camera_permission = 2131231086;
		public static final int ic_default_user = 2131231129;
		public static final int ic_digital_pass_succeed = 2131231156;
		public static final int ic_download_pdf = 2131231165;
		public static final int ic_email_otp_page_main = 2131231174;
		public static final int ic_id_scan = 2131231205;
		public static final int ic_logo = 2131231233;
		public static final int ic_logo_en = 2131231236;
		public static final int ic_logo_new = 2131231237;
		public static final int ic_new_sms = 2131231276;
		public static final int ic_spinner_arrow = 2131231376;
		public static final int ic_verification_needed = 2131231417;
		public static final int ic_verified = 2131231418;
		public static final int ic_visual_identification = 2131231421;
		public static final int inactive_button_bg = 2131231476;
		public static final int inactive_secondary_button_bg = 2131231480;
		public static final int layout_corner_radius = 2131231486;
		public static final int main_button_selector = 2131231491;
		public static final int round_error_state = 2131231567;
		public static final int round_inactive_bg = 2131231571;
		public static final int round_white_bg = 2131231577;
		public static final int secondary_button_selector = 2131231582;
		public static final int toolbar_bg = 2131231611;
		public static final int verification_needed_background = 2131231629;
		public static final int verify_button_disabled = 2131231630;
		public static final int verify_button_enabled = 2131231631;
		public static final int verify_button_selector = 2131231632;
		public static final int white_gradient = 2131231646;

		private drawable() {
		}
	}

	public static final class font {
		public static final int liberty_mt_bold = 2131296257;
		public static final int liberty_mt_extrabold = 2131296258;
		public static final int liberty_mt_medium = 2131296259;
		public static final int liberty_mt_regular = 2131296260;
		public static final int liberty_nus_bold = 2131296261;
		public static final int liberty_nus_extrabold = 2131296262;
		public static final int liberty_nus_medium = 2131296263;
		public static final int liberty_nus_regular = 2131296264;

		private font() {
		}
	}

	public static final class id {
		public static final int bottom_sheet = 2131361989;
		public static final int btnConfirm = 2131362015;
		public static final int btnContinue = 2131362017;
		public static final int btnSave = 2131362047;
		public static final int btnStartSession = 2131362056;
		public static final int btnVerify = 2131362065;
		public static final int btnVerifyEmail = 2131362066;
		public static final int cardUserInfo = 2131362133;
		public static final int cbTerms = 2131362183;
		public static final int clContactDetails = 2131362242;
		public static final int clIdRequirement = 2131362270;
		public static final int clPhoneNumber = 2131362305;
		public static final int clVisualIdentification = 2131362342;
		public static final int clWebCamera = 2131362343;
		public static final int cvPhoneVerificationNeeded = 2131362416;
		public static final int download_pdf = 2131362467;
		public static final int etAddress = 2131362519;
		public static final int etDigit1 = 2131362535;
		public static final int etDigit2 = 2131362536;
		public static final int etDigit3 = 2131362537;
		public static final int etDigit4 = 2131362538;
		public static final int etEmail = 2131362539;
		public static final int etPhoneNumber = 2131362569;
		public static final int ivIdRequirement = 2131362957;
		public static final int ivLogo = 2131362974;
		public static final int ivMain = 2131362989;
		public static final int ivNewSms = 2131363002;
		public static final int ivSheetSucceed = 2131363056;
		public static final int ivUserAvatar = 2131363073;
		public static final int ivVerificationNeeded = 2131363075;
		public static final int ivVerified = 2131363076;
		public static final int ivVerifiedEmail = 2131363077;
		public static final int ivVisualIdentification = 2131363079;
		public static final int ivWebCamera = 2131363080;
		public static final int listItems = 2131363135;
		public static final int llNewSms = 2131363188;
		public static final int search = 2131363577;
		public static final int separatorLine = 2131363611;
		public static final int spPhoneIndex = 2131363644;
		public static final int svAgreement = 2131363716;
		public static final int toolbar = 2131363835;
		public static final int tvAddress = 2131363891;
		public static final int tvEmail = 2131364193;
		public static final int tvEmailErrorText = 2131364194;
		public static final int tvIncorrectCode = 2131364293;
		public static final int tvNewSms = 2131364467;
		public static final int tvPhoneNumber = 2131364566;
		public static final int tvPhoneVerificationNeeded = 2131364569;
		public static final int tvPlaceholder = 2131364594;
		public static final int tvSecondaryTitle = 2131364729;
		public static final int tvSheetContinue = 2131364777;
		public static final int tvSheetSucceed = 2131364778;
		public static final int tvSheetTitle = 2131364779;
		public static final int tvText = 2131364827;
		public static final int tvTitle = 2131364831;
		public static final int tvUser = 2131364901;
		public static final int viewBottom = 2131364992;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_biometric_authorization = 2131558440;
		public static final int activity_contact_info = 2131558470;
		public static final int activity_contact_info_otp = 2131558471;
		public static final int activity_email_verification_otp = 2131558502;
		public static final int activity_email_verification_terms = 2131558503;
		public static final int activity_phone_number_verification_terms = 2131558556;
		public static final int bottom_sheet_success = 2131558630;
		public static final int item_spinner = 2131558885;
		public static final int item_spinner_country = 2131558888;
		public static final int item_spinner_dropdown = 2131558890;
		public static final int searchable_list_dialog = 2131559007;

		private layout() {
		}
	}

	public static final class menu {
		public static final int omnichannel_menu = 2131623958;

		private menu() {
		}
	}

	public static final class string {
		public static final int address = 2131951770;
		public static final int base_url = 2131951846;
		public static final int biometric_authorization_disclaimer = 2131951871;
		public static final int biometric_authorization_security_text = 2131951872;
		public static final int biometric_authorization_terms = 2131951873;
		public static final int camera_required = 2131951904;
		public static final int cancel_verification_dialog_text = 2131951931;
		public static final int check_terms = 2131952009;
		public static final int check_terms_email = 2131952010;
		public static final int close = 2131952033;
		public static final int confirm = 2131952060;
		public static final int contact_info = 2131952165;
		public static final int contact_info_change = 2131952166;
		public static final int continue_text = 2131952173;
		public static final int default_network_error = 2131952276;
		public static final int download_pdf_options_menu_title = 2131952452;
		public static final int email_address = 2131952471;
		public static final int email_address_invalid_format = 2131952472;
		public static final int email_code_incorrect = 2131952474;
		public static final int email_important_message = 2131952476;
		public static final int email_verification_new_sms_code = 2131952477;
		public static final int email_verification_otp_secondary_title = 2131952478;
		public static final int email_verification_otp_title = 2131952479;
		public static final int email_verification_result_status_canceled = 2131952480;
		public static final int email_verification_result_status_ok = 2131952481;
		public static final int email_verification_terms = 2131952482;
		public static final int email_verification_title = 2131952483;
		public static final int enter_address = 2131952492;
		public static final int enter_email_address = 2131952496;
		public static final int finish_success = 2131952544;
		public static final int important_message = 2131952751;
		public static final int it_is_clear = 2131952776;
		public static final int loading = 2131952815;
		public static final int mobile_phone = 2131952996;
		public static final int network_error = 2131953108;
		public static final int new_sms_code = 2131953136;
		public static final int no = 2131953147;
		public static final int no_record_found = 2131953158;
		public static final int operation_canceled_warning_text = 2131953212;
		public static final int pdf_download_compete = 2131953297;
		public static final int pdf_download_compete_unsuccesful = 2131953298;
		public static final int pdf_download_started = 2131953299;
		public static final int phone_number_hint = 2131953332;
		public static final int phone_number_index = 2131953333;
		public static final int phone_number_verification = 2131953335;
		public static final int phone_number_verification_success = 2131953336;
		public static final int phone_verification_needed = 2131953340;
		public static final int save = 2131953577;
		public static final int scan_id_or_pass = 2131953587;
		public static final int security_log_out_text = 2131953603;
		public static final int select_code = 2131953616;
		public static final int sms_code = 2131953674;
		public static final int verify = 2131953841;
		public static final int visual_identification = 2131953850;
		public static final int yes = 2131953869;

		private string() {
		}
	}

	public static final class style {
		public static final int AlertDialogStyle = 2132017156;
		public static final int AppThemeOmnichannel = 2132017167;
		public static final int AppThemeOmnichannel_Translucent = 2132017168;
		public static final int CustomEditTextStyle = 2132017401;
		public static final int MainButton = 2132017415;
		public static final int NotificationsTexts = 2132017432;
		public static final int PopupMenu = 2132017451;
		public static final int RedesignSMSCodeStyle = 2132017453;
		public static final int SMSCodeStyle = 2132017472;
		public static final int SecondaryButton = 2132017474;
		public static final int ToolbarStyle = 2132017741;
		public static final int ToolbarTitleText = 2132017743;
		public static final int ValueTextStyle = 2132017752;

		private style() {
		}
	}

	public static final class styleable {
		public static final int SearchableSpinner_isLocalSearch = 0;
		public static final int SearchableSpinner_spinnerHintText = 1;
		public static final int[] SearchableSpinner = {2130969183, 2130969581};

		private styleable() {
		}
	}

	private R() {
	}
}
