package com.obvifen.x3dgame;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=2131230724;
        public static final int activity_vertical_margin=2131230725;
        public static final int toolbar_height=2131230726;
    }
    public static final class drawable {
        /**  Application icon. */
        public static final int app_icon=2130837505;
        public static final int bg_light=2130837506;
        public static final int close_web=2130837507;
        public static final int left_web=2130837516;
        public static final int refresh_web=2130837643;
        public static final int right_web=2130837644;
        public static final int splash_=2130837645;
        public static final int titlebar_bkg=2130837646;
        public static final int toolbar_back_bkg=2130837647;
        public static final int toolbar_bg=2130837648;
        public static final int x3d_button_left=2130837668;
        public static final int x3d_button_right=2130837669;
        public static final int x3d_dialog_blue=2130837670;
        public static final int x3d_dialog_upper=2130837671;
        public static final int x3d_dialog_white=2130837672;
        public static final int x3d_inform_user=2130837673;
        public static final int x3d_sign_normal=2130837674;
        public static final int x3d_sign_selected=2130837675;
        public static final int x3dgame_waiting_1=2130837676;
    }
    public static final class id {
        public static final int back=2131296604;
        public static final int close=2131296607;
        public static final int forward=2131296605;
        public static final int mysplash=2131296281;
        public static final int permissionImageView=2131296282;
        public static final int playout=2131296597;
        public static final int r_toolbar=2131296602;
        public static final int refresh=2131296606;
        public static final int titlebar=2131296600;
        public static final int toolbar=2131296603;
        public static final int toolbar_holder=2131296599;
        public static final int webView=2131296601;
        public static final int webview_framelayout=2131296598;
        public static final int x3d_agree_btn=2131296589;
        public static final int x3d_button_title=2131296594;
        public static final int x3d_cancel_btn=2131296590;
        public static final int x3d_choice_sign=2131296588;
        public static final int x3d_confirm_btn=2131296593;
        public static final int x3d_sign_layout=2131296587;
        public static final int x3d_single_textbox=2131296586;
        public static final int x3d_single_textbox_title=2131296585;
        public static final int x3d_textbox_content=2131296592;
        public static final int x3d_textbox_title=2131296591;
        public static final int x3dgame_waiting_dialog_layout=2131296595;
        public static final int x3dgame_waiting_img=2131296596;
    }
    public static final class layout {
        public static final int mysplash=2130903042;
        public static final int permissions_layout=2130903043;
        public static final int x3dgame_choice_dialog=2130903097;
        public static final int x3dgame_confirm_dialog=2130903098;
        public static final int x3dgame_waiting_dialog=2130903099;
        public static final int x3dgame_webview=2130903100;
    }
    public static final class anim {
        public static final int x3dgame_waiting_anim=2130968593;
    }

    public static final class string {
        public static final int x3dgame_choice_title=2131165420;
        public static final int x3dgame_choice_textboxtitle=2131165421;
        public static final int x3dgame_choice_sign=2131165422;
        public static final int x3dgame_choice_leave=2131165423;
        public static final int x3dgame_choice_setting=2131165424;
        public static final int x3dgame_confirm_title=2131165425;
        public static final int x3dgame_confirm_next=2131165426;
        public static final int permission_CAMERA_denied=2131165427;
        public static final int permission_READ_EXTERNAL_STORAGE_denied=2131165428;
        public static final int permission_WRITE_EXTERNAL_STORAGE_denied=2131165429;
        public static final int permission_RECORD_AUDIO_denied=2131165430;
        public static final int permission_READ_PHONE_STATE_denied=2131165431;
        public static final int permission_WRITE_SETTINGS_denied=2131165432;
        public static final int permission_denied_title=2131165433;
        public static final int permission_denied_desc=2131165434;
        public static final int permission_denied_alert=2131165435;
        public static final int permission_READ_PHONE_STATE_title=2131165436;
        public static final int permission_READ_PHONE_STATE_desc=2131165437;
        public static final int permission_READ_EXTERNAL_STORAGE_title=2131165438;
        public static final int permission_READ_EXTERNAL_STORAGE_desc=2131165439;
        public static final int permission_WRITE_EXTERNAL_STORAGE_title=2131165440;
        public static final int permission_WRITE_EXTERNAL_STORAGE_desc=2131165441;
        public static final int permission_GET_ACCOUNTS_title=2131165442;
        public static final int permission_GET_ACCOUNTS_desc=2131165443;
        public static final int permission_CAMERA_title=2131165444;
        public static final int permission_CAMERA_desc=2131165445;
        public static final int permission_RECORD_AUDIO_title=2131165446;
        public static final int permission_RECORD_AUDIO_desc=2131165447;
        public static final int permission_WRITE_SETTINGS_title=2131165448;
        public static final int permission_WRITE_SETTINGS_desc=2131165449;
        public static final int permission_FloatWindow_title=2131165450;
        public static final int permission_FloatWindow_desc=2131165451;
    }
    public static final class style {
        public static final int AppBaseTheme=2131099650;
        public static final int AppTheme=2131099651;
        public static final int NoBlackScreenTheme=2131099662;
        public static final int x3dgame_permission_dialog=2131099664;
        public static final int x3dgame_waiting_dialog=2131099663;
    }
}
