package com.example.serial;

public final class R {
    private R() {}

    public static final class array {
        private array() {}
        public static int adc_channel = 0x7f030000;
        public static int adc_operate = 0x7f030001;
        public static int adc_serial_name = 0x7f030002;
        public static int baud_rate = 0x7f030003;
        public static int bitrate = 0x7f030004;
        public static int can_name = 0x7f030005;
        public static int data_bits = 0x7f030006;
        public static int flow_control = 0x7f030007;
        public static int parity = 0x7f030008;
        public static int serial_name = 0x7f030009;
        public static int stop_bits = 0x7f03000a;
    }

    public static final class color {
        private color() {}
        public static int black = 0x7f060021;
        public static int colorButtonNormal = 0x7f06002e;
        public static int colorButtonPressed = 0x7f06002f;
        public static int hui = 0x7f060060;
        public static int purple_200 = 0x7f0602db;
        public static int purple_500 = 0x7f0602dc;
        public static int purple_700 = 0x7f0602dd;
        public static int red = 0x7f0602de;
        public static int teal_200 = 0x7f0602eb;
        public static int teal_700 = 0x7f0602ec;
        public static int white = 0x7f0602ef;
    }

    public static final class drawable {
        private drawable() {}
        public static int background = 0x7f08007a;
        public static int bg1 = 0x7f08007b;
        public static int bg2 = 0x7f08007c;
        public static int bg_frame = 0x7f08007d;
        public static int bg_username = 0x7f08007e;
        public static int bt_bg = 0x7f08007f;
        public static int bt_left = 0x7f080080;
        public static int bt_right = 0x7f080081;
        public static int button_selector = 0x7f08008a;
        public static int cb_bg = 0x7f08008b;
        public static int ed_bacground = 0x7f080091;
        public static int gradient_bg = 0x7f080092;
        public static int ic_launcher_background = 0x7f080097;
        public static int ic_launcher_foreground = 0x7f080098;
        public static int rb_bg = 0x7f0800e9;
        public static int shape_normal = 0x7f0800ea;
        public static int shape_pressed = 0x7f0800eb;
    }

    public static final class id {
        private id() {}
        public static int adc_btn_close = 0x7f090046;
        public static int adc_btn_open = 0x7f090047;
        public static int adc_btn_recv = 0x7f090048;
        public static int adc_btn_send = 0x7f090049;
        public static int adc_sp_baud = 0x7f09004a;
        public static int adc_sp_channel = 0x7f09004b;
        public static int adc_sp_data = 0x7f09004c;
        public static int adc_sp_flow = 0x7f09004d;
        public static int adc_sp_operate = 0x7f09004e;
        public static int adc_sp_parity = 0x7f09004f;
        public static int adc_sp_serial = 0x7f090050;
        public static int adc_sp_stop = 0x7f090051;
        public static int adc_txt_rev = 0x7f090052;
        public static int btn_1 = 0x7f09006f;
        public static int btn_2 = 0x7f090070;
        public static int btn_adc = 0x7f090071;
        public static int btn_buzzer = 0x7f090072;
        public static int btn_can = 0x7f090073;
        public static int btn_clear_rev = 0x7f090074;
        public static int btn_clear_send = 0x7f090075;
        public static int btn_close = 0x7f090076;
        public static int btn_led = 0x7f090077;
        public static int btn_open = 0x7f090078;
        public static int btn_recv = 0x7f090079;
        public static int btn_recv_state = 0x7f09007a;
        public static int btn_rs485 = 0x7f09007b;
        public static int btn_send = 0x7f09007c;
        public static int btn_send_state = 0x7f09007d;
        public static int can_ed_data = 0x7f090081;
        public static int can_ed_dlc = 0x7f090082;
        public static int can_ed_id = 0x7f090083;
        public static int can_recv = 0x7f090084;
        public static int can_recv_clear = 0x7f090085;
        public static int can_send = 0x7f090086;
        public static int can_send_clear = 0x7f090087;
        public static int can_tv_recv = 0x7f090088;
        public static int can_tv_send = 0x7f090089;
        public static int duty_cycle = 0x7f0900cb;
        public static int ed_1 = 0x7f0900d0;
        public static int ed_2 = 0x7f0900d1;
        public static int et_send = 0x7f0900da;
        public static int green = 0x7f0900f4;
        public static int imageGreen = 0x7f090104;
        public static int imageRed = 0x7f090105;
        public static int imageYellow = 0x7f090106;
        public static int period = 0x7f090188;
        public static int play = 0x7f09018a;
        public static int red = 0x7f090193;
        public static int sample_text = 0x7f09019c;
        public static int sp_baud = 0x7f0901c3;
        public static int sp_can = 0x7f0901c4;
        public static int sp_data = 0x7f0901c5;
        public static int sp_flow = 0x7f0901c6;
        public static int sp_parity = 0x7f0901c7;
        public static int sp_serial = 0x7f0901c8;
        public static int sp_stop = 0x7f0901c9;
        public static int stop = 0x7f0901dc;
        public static int txt_rev = 0x7f09020f;
        public static int txt_show = 0x7f090210;
        public static int yellow = 0x7f090228;
    }

    public static final class layout {
        private layout() {}
        public static int activity_adc = 0x7f0c001c;
        public static int activity_buzzer = 0x7f0c001d;
        public static int activity_can = 0x7f0c001e;
        public static int activity_led = 0x7f0c001f;
        public static int activity_main = 0x7f0c0020;
        public static int activity_menu = 0x7f0c0021;
        public static int activity_rs485 = 0x7f0c0022;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f10001c;
    }

    public static final class style {
        private style() {}
        public static int MenuButton = 0x7f110136;
        public static int MyRadioButton = 0x7f110137;
        public static int Theme_Serial = 0x7f110273;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
    }
}
