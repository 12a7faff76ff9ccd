package com.priroria.afdiffuser;

public final class R {

    public static final class anim {
        public static final int dialog_push_in = 2130771996;
        public static final int dialog_push_out = 2130771997;
        public static final int in_from_left = 2130771999;
        public static final int in_from_right = 2130772000;
        public static final int out_from_left = 2130772008;
        public static final int out_from_right = 2130772009;

        private anim() {
        }
    }

    public static final class array {
        public static final int week_array = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int ios = 2130969097;
        public static final int leftSwipe = 2130969213;
        public static final int swipeEnable = 2130969565;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int colorAccent = 2131099694;
        public static final int item_bg = 2131099743;
        public static final int main_bg = 2131100071;
        public static final int purple_200 = 2131100241;
        public static final int purple_500 = 2131100242;
        public static final int purple_700 = 2131100243;
        public static final int teal_200 = 2131100256;
        public static final int teal_700 = 2131100257;
        public static final int text_color = 2131100258;
        public static final int transparent = 2131100261;
        public static final int white = 2131100262;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_add_mode = 2131230836;
        public static final int bg_disconnect = 2131230837;
        public static final int bg_password_title = 2131230838;
        public static final int bg_scan_item = 2131230839;
        public static final int bg_tips_dialog = 2131230840;
        public static final int ic_launcher_background = 2131230856;
        public static final int ic_launcher_foreground = 2131230857;
        public static final int line = 2131230865;
        public static final int sl_switch = 2131230934;
        public static final int sl_week = 2131230935;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_mode = 2131296327;
        public static final int back = 2131296344;
        public static final int bottle_view = 2131296351;
        public static final int bt_state = 2131296357;
        public static final int cancel = 2131296361;
        public static final int cb = 2131296364;
        public static final int cb_clock = 2131296365;
        public static final int cb_fan = 2131296366;
        public static final int cb_startup = 2131296367;
        public static final int center = 2131296368;
        public static final int confirm = 2131296387;
        public static final int delete = 2131296409;
        public static final int dialog_time_select_layout = 2131296418;
        public static final int ed_name = 2131296439;
        public static final int ed_pw = 2131296440;
        public static final int iv = 2131296497;
        public static final int iv_scan = 2131296498;
        public static final int iv_scan_top = 2131296499;
        public static final int layout = 2131296503;
        public static final int layout1 = 2131296504;
        public static final int layout2 = 2131296505;
        public static final int layout3 = 2131296506;
        public static final int layout4 = 2131296507;
        public static final int layout_connected = 2131296508;
        public static final int layout_fan = 2131296509;
        public static final int layout_info = 2131296510;
        public static final int layout_lock = 2131296511;
        public static final int layout_modify_pwd = 2131296512;
        public static final int layout_rename = 2131296513;
        public static final int layout_reset = 2131296514;
        public static final int layout_scan = 2131296515;
        public static final int layout_startup = 2131296516;
        public static final int layout_test_mode = 2131296517;
        public static final int layout_title = 2131296518;
        public static final int layout_week = 2131296519;
        public static final int layout_work_mode = 2131296520;
        public static final int list_fan = 2131296528;
        public static final int list_mode = 2131296530;
        public static final int list_scan = 2131296531;
        public static final int next = 2131296599;
        public static final int pk_end_hour = 2131296628;
        public static final int pk_end_min = 2131296629;
        public static final int pk_running = 2131296630;
        public static final int pk_start_hour = 2131296631;
        public static final int pk_start_min = 2131296632;
        public static final int pk_stop = 2131296633;
        public static final int relativeLayout = 2131296642;
        public static final int swipe_menu_layout = 2131296711;
        public static final int text1 = 2131296727;
        public static final int text2 = 2131296728;
        public static final int text3 = 2131296729;
        public static final int text4 = 2131296730;
        public static final int title = 2131296747;
        public static final int tv = 2131296762;
        public static final int tv1 = 2131296763;
        public static final int tv10 = 2131296764;
        public static final int tv11 = 2131296765;
        public static final int tv12 = 2131296766;
        public static final int tv13 = 2131296767;
        public static final int tv2 = 2131296768;
        public static final int tv3 = 2131296769;
        public static final int tv4 = 2131296770;
        public static final int tv5 = 2131296771;
        public static final int tv6 = 2131296772;
        public static final int tv7 = 2131296773;
        public static final int tv8 = 2131296774;
        public static final int tv9 = 2131296775;
        public static final int tv_bottle_progress = 2131296776;
        public static final int tv_cb_startup = 2131296777;
        public static final int tv_clock = 2131296778;
        public static final int tv_connected = 2131296779;
        public static final int tv_device_name = 2131296780;
        public static final int tv_disconnected = 2131296781;
        public static final int tv_fan = 2131296782;
        public static final int tv_name = 2131296783;
        public static final int tv_real_time = 2131296784;
        public static final int tv_running = 2131296785;
        public static final int tv_state = 2131296786;
        public static final int tv_stop = 2131296787;
        public static final int tv_time = 2131296788;
        public static final int tv_water_rest = 2131296789;
        public static final int tv_week = 2131296790;
        public static final int tv_work_mode = 2131296791;
        public static final int week1 = 2131296806;
        public static final int week2 = 2131296807;
        public static final int week3 = 2131296808;
        public static final int week4 = 2131296809;
        public static final int week5 = 2131296810;
        public static final int week6 = 2131296811;
        public static final int week7 = 2131296812;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_mode = 2131492893;
        public static final int activity_rename = 2131492894;
        public static final int activity_scan = 2131492895;
        public static final int activity_splash = 2131492896;
        public static final int dialog_adjust_mode = 2131492913;
        public static final int dialog_fan = 2131492914;
        public static final int dialog_password = 2131492915;
        public static final int dialog_reset = 2131492916;
        public static final int item_fan = 2131492917;
        public static final int item_mode = 2131492918;
        public static final int item_scan = 2131492919;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back = 2131623936;
        public static final int back_black = 2131623937;
        public static final int bg_confirm = 2131623938;
        public static final int bg_rename = 2131623939;
        public static final int bottle_blue = 2131623940;
        public static final int bottle_red = 2131623941;
        public static final int bottle_self = 2131623942;
        public static final int delete = 2131623943;
        public static final int ic_launcher = 2131623944;
        public static final int ic_launcher_round = 2131623945;
        public static final int logo = 2131623946;
        public static final int main_top_bg = 2131623947;
        public static final int next = 2131623948;
        public static final int round_logo = 2131623949;
        public static final int scan_item_left = 2131623950;
        public static final int scan_refresh = 2131623951;
        public static final int scan_top = 2131623952;
        public static final int selected = 2131623953;
        public static final int splash_bg = 2131623954;
        public static final int switch_off = 2131623955;
        public static final int switch_on = 2131623956;
        public static final int week_normal = 2131623957;
        public static final int week_select = 2131623958;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_mode = 2131755035;
        public static final int app_name = 2131755037;
        public static final int available_devices = 2131755039;
        public static final int bt_disable = 2131755046;
        public static final int bt_disconnected = 2131755047;
        public static final int bt_enable = 2131755048;
        public static final int cancel = 2131755049;
        public static final int confirm = 2131755054;
        public static final int device_lock = 2131755055;
        public static final int device_lock_disable = 2131755056;
        public static final int device_lock_enable = 2131755057;
        public static final int device_pwd = 2131755058;
        public static final int device_status = 2131755059;
        public static final int disconnect = 2131755060;
        public static final int end = 2131755061;
        public static final int fan = 2131755067;
        public static final int fan_close = 2131755068;
        public static final int fan_gear = 2131755069;
        public static final int gear_high = 2131755070;
        public static final int gear_low = 2131755071;
        public static final int hour = 2131755073;
        public static final int main_week1 = 2131755087;
        public static final int main_week2 = 2131755088;
        public static final int main_week3 = 2131755089;
        public static final int main_week4 = 2131755090;
        public static final int main_week5 = 2131755091;
        public static final int main_week6 = 2131755092;
        public static final int main_week7 = 2131755093;
        public static final int minute = 2131755114;
        public static final int mode_name = 2131755115;
        public static final int modify_pwd = 2131755116;
        public static final int my_device = 2131755173;
        public static final int reset = 2131755179;
        public static final int save_pwd = 2131755180;
        public static final int second = 2131755182;
        public static final int start = 2131755183;
        public static final int status = 2131755184;
        public static final int stop = 2131755186;
        public static final int test_mode = 2131755187;
        public static final int test_mode_tips = 2131755188;
        public static final int time = 2131755189;
        public static final int time_conflict = 2131755190;
        public static final int time_error = 2131755191;
        public static final int timer_check_error = 2131755192;
        public static final int tips = 2131755193;
        public static final int tips_empty_name = 2131755194;
        public static final int tips_empty_pwd = 2131755195;
        public static final int tips_input_name = 2131755196;
        public static final int tips_max_mode_count = 2131755197;
        public static final int tips_name_too_long = 2131755198;
        public static final int tips_open_bt = 2131755199;
        public static final int tips_open_location = 2131755200;
        public static final int tips_pwd_error = 2131755201;
        public static final int tips_pwd_too_short = 2131755202;
        public static final int title_mode = 2131755203;
        public static final int title_rename = 2131755204;
        public static final int water_reset = 2131755205;
        public static final int week = 2131755206;
        public static final int week1 = 2131755207;
        public static final int week2 = 2131755208;
        public static final int week3 = 2131755209;
        public static final int week4 = 2131755210;
        public static final int week5 = 2131755211;
        public static final int week6 = 2131755212;
        public static final int week7 = 2131755213;
        public static final int work_mode = 2131755214;
        public static final int work_mode_disable = 2131755215;
        public static final int work_mode_gear = 2131755216;
        public static final int work_state_close = 2131755217;
        public static final int work_state_disable = 2131755218;
        public static final int work_state_open = 2131755219;
        public static final int working = 2131755220;
        public static final int working_status = 2131755221;
        public static final int working_status_disable = 2131755222;
        public static final int working_status_enable = 2131755223;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820551;
        public static final int MyDialog = 2131820837;
        public static final int dialogAnim = 2131821596;
        public static final int null_button = 2131821597;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] SwipeMenuLayout = {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};
        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
