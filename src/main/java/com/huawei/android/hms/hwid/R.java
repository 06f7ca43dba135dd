package com.huawei.android.hms.hwid;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int hwid_button_theme = 2130837642;

        public static final int hwid_color_policy = 2130837643;

        public static final int hwid_corner_radius = 2130837644;

        private attr() {
        }
    }

    public static final class color {

        public static final int emui_color_gray_1 = 2130968649;

        public static final int emui_color_gray_10 = 2130968650;

        public static final int emui_color_gray_7 = 2130968651;

        public static final int upsdk_color_gray_1 = 2130968737;

        public static final int upsdk_color_gray_10 = 2130968738;

        public static final int upsdk_color_gray_7 = 2130968739;

        public static final int hwid_auth_button_color_black = 2130968660;

        public static final int hwid_auth_button_color_blue = 2130968661;

        public static final int hwid_auth_button_color_border = 2130968662;

        public static final int hwid_auth_button_color_gray = 2130968663;

        public static final int hwid_auth_button_color_red = 2130968664;

        public static final int hwid_auth_button_color_text_black = 2130968665;

        public static final int hwid_auth_button_color_text_white = 2130968666;

        public static final int hwid_auth_button_color_white = 2130968667;

        private color() {
        }
    }

    public static final class dimen {

        public static final int upsdk_margin_l = 2131034348;

        public static final int upsdk_margin_m = 2131034349;

        public static final int upsdk_margin_xs = 2131034350;

        public static final int upsdk_master_body_2 = 2131034351;

        public static final int upsdk_master_subtitle = 2131034352;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int upsdk_cancel_bg = 2131099842;

        public static final int upsdk_cancel_normal = 2131099843;

        public static final int upsdk_cancel_pressed_bg = 2131099844;

        public static final int upsdk_third_download_bg = 2131099845;

        public static final int hwid_auth_button_background = 2131099787;

        public static final int hwid_auth_button_normal = 2131099788;

        public static final int hwid_auth_button_round_black = 2131099789;

        public static final int hwid_auth_button_round_normal = 2131099790;

        public static final int hwid_auth_button_round_white = 2131099791;

        public static final int hwid_auth_button_white = 2131099792;

        private drawable() {
        }
    }

    public static final class id {

        public static final int allsize_textview = 2131165218;

        public static final int appsize_textview = 2131165220;

        public static final int cancel_bg = 2131165234;

        public static final int cancel_imageview = 2131165235;

        public static final int content_textview = 2131165249;

        public static final int divider = 2131165311;

        public static final int enable_service_text = 2131165315;

        public static final int name_layout = 2131165394;

        public static final int name_textview = 2131165395;

        public static final int scroll_layout = 2131165430;

        public static final int size_layout = 2131165461;

        public static final int third_app_dl_progressbar = 2131165483;

        public static final int third_app_warn_text = 2131165484;

        public static final int version_layout = 2131165513;

        public static final int version_textview = 2131165514;

        public static final int content_layout = 2131165248;

        public static final int hwid_button_theme_full_title = 2131165343;

        public static final int hwid_button_theme_no_title = 2131165344;

        public static final int hwid_color_policy_black = 2131165345;

        public static final int hwid_color_policy_blue = 2131165346;

        public static final int hwid_color_policy_gray = 2131165347;

        public static final int hwid_color_policy_red = 2131165348;

        public static final int hwid_color_policy_white = 2131165349;

        public static final int hwid_color_policy_white_with_border = 2131165350;

        public static final int hwid_corner_radius_large = 2131165351;

        public static final int hwid_corner_radius_medium = 2131165352;

        public static final int hwid_corner_radius_small = 2131165353;

        public static final int third_app_dl_progress_text = 2131165482;

        public static final int action = 2131165193;

        public static final int download_info_progress = 2131165312;

        public static final int hms_message_text = 2131165338;

        public static final int hms_progress_bar = 2131165339;

        public static final int hms_progress_text = 2131165340;

        private id() {
        }
    }

    public static final class layout {

        public static final int hms_download_progress = 2131296327;

        public static final int upsdk_app_dl_progress_dialog = 2131296359;

        public static final int upsdk_ota_update_view = 2131296360;

        public static final int activity_endisable_service = 2131296285;

        private layout() {
        }
    }

    public static final class raw {

        public static final int keep = 2131492864;

        private raw() {
        }
    }

    public static final class string {

        public static final int upsdk_app_download_info_new = 2131558548;

        public static final int upsdk_app_download_installing = 2131558549;

        public static final int upsdk_app_size = 2131558550;

        public static final int upsdk_app_version = 2131558551;

        public static final int upsdk_appstore_install = 2131558552;

        public static final int upsdk_cancel = 2131558553;

        public static final int upsdk_checking_update_prompt = 2131558554;

        public static final int upsdk_choice_update = 2131558555;

        public static final int upsdk_detail = 2131558556;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131558557;

        public static final int upsdk_mobile_dld_warn = 2131558558;

        public static final int upsdk_no_available_network_prompt_toast = 2131558559;

        public static final int upsdk_ota_app_name = 2131558560;

        public static final int upsdk_ota_cancel = 2131558561;

        public static final int upsdk_ota_force_cancel_new = 2131558562;

        public static final int upsdk_ota_notify_updatebtn = 2131558563;

        public static final int upsdk_ota_title = 2131558564;

        public static final int upsdk_storage_utils = 2131558565;

        public static final int upsdk_store_url = 2131558566;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131558567;

        public static final int upsdk_third_app_dl_install_failed = 2131558568;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131558569;

        public static final int upsdk_update_check_no_new_version = 2131558570;

        public static final int hwid_huawei_login_button_text = 2131558535;

        public static final int hms_abort = 2131558508;

        public static final int hms_abort_message = 2131558509;

        public static final int hms_bindfaildlg_message = 2131558510;

        public static final int hms_bindfaildlg_title = 2131558511;

        public static final int hms_cancel = 2131558512;

        public static final int hms_check_failure = 2131558513;

        public static final int hms_checking = 2131558514;

        public static final int hms_confirm = 2131558515;

        public static final int hms_download_failure = 2131558516;

        public static final int hms_download_no_space = 2131558517;

        public static final int hms_download_retry = 2131558518;

        public static final int hms_downloading_loading = 2131558519;

        public static final int hms_install = 2131558524;

        public static final int hms_install_message = 2131558525;

        public static final int hms_is_spoof = 2131558526;

        public static final int hms_retry = 2131558527;

        public static final int hms_spoof_hints = 2131558528;

        public static final int hms_update = 2131558529;

        public static final int hms_update_continue = 2131558530;

        public static final int hms_update_message = 2131558531;

        public static final int hms_update_message_new = 2131558532;

        public static final int hms_update_nettype = 2131558533;

        public static final int hms_update_title = 2131558534;

        private string() {
        }
    }

    public static final class style {

        public static final int Base_Translucent = 2131624105;

        private style() {
        }
    }

    public static final class styleable {

        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;

        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;

        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;

        public static final int[] HuaweiIdAuthButton = {
                R.attr.hwid_button_theme,
                R.attr.hwid_color_policy,
                R.attr.hwid_corner_radius
        };

        private styleable() {
        }
    }
}
