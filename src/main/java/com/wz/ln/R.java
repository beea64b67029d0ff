package com.wz.ln;

public final class R {
   public static final class anim {

      public static final int ln_dialog_enter = 2131034130;
      public static final int ln_dialog_exit = 2131034131;
   }

   public static final class array {

      public static final int hot_amount_array = 2131689472;
   }

   public static final class attr {

      public static final int stickyListHeadersListViewStyle = 2130772347;
      public static final int hasStickyHeaders = 2130772348;
      public static final int isDrawingListUnderStickyHeader = 2130772349;
   }

   public static final class color {

      public static final int ln_bg_filter_color = 2131624069;
      public static final int ln_bg_gray = 2131624070;
      public static final int ln_bg_gray_x = 2131624071;
      public static final int ln_bg_main = 2131624072;
      public static final int ln_input_hint_color = 2131624073;
      public static final int ln_label_bg = 2131624074;
      public static final int ln_label_blue_bg = 2131624075;
      public static final int ln_price_red = 2131624076;
      public static final int ln_sticky_header_color = 2131624077;
      public static final int ln_text_black = 2131624078;
      public static final int ln_text_black_x = 2131624079;
      public static final int ln_text_color_red = 2131624080;
      public static final int ln_text_gray = 2131624081;
      public static final int ln_text_green = 2131624082;
      public static final int ln_text_green_x = 2131624083;
      public static final int ln_text_green_xx = 2131624084;
      public static final int ln_transparent = 2131624085;
      public static final int ln_btn_green_textcolor = 2131624235;
      public static final int ln_btn_white_textcolor = 2131624236;
      public static final int ln_send_white_red_color = 2131624237;
      public static final int ln_trade_black_white_color = 2131624238;
      public static final int white = 2131624209;
   }

   public static final class dimen {

      public static final int label_text_size = 2131362069;
      public static final int label_text_size_l = 2131362070;
      public static final int label_text_size_price = 2131362071;
      public static final int ln_padding = 2131362072;
      public static final int margin_left = 2131362073;
      public static final int margin_right = 2131362074;
      public static final int padding_left = 2131362086;
      public static final int padding_right = 2131362087;
      public static final int title_text_size = 2131362088;
   }

   public static final class drawable {

      public static final int ic_ln_close_dialog_normal = 2130837762;
      public static final int ic_ln_close_dialog_pressed = 2130837763;
      public static final int ic_ln_loading = 2130837764;
      public static final int ic_ln_pay_fail = 2130837765;
      public static final int ic_ln_pay_success = 2130837766;
      public static final int ic_ln_radio_select = 2130837767;
      public static final int ln_account_item_bg_selector = 2130837883;
      public static final int ln_account_recharge_btn = 2130837884;
      public static final int ln_account_trade_btn = 2130837885;
      public static final int ln_account_update_psd_btn = 2130837886;
      public static final int ln_actionbar_back_icon = 2130837887;
      public static final int ln_bottom_progressbar_circle = 2130837888;
      public static final int ln_btn_amount_item_selector = 2130837889;
      public static final int ln_btn_bg = 2130837890;
      public static final int ln_btn_bg_selector = 2130837891;
      public static final int ln_btn_left_selector = 2130837892;
      public static final int ln_btn_pay_selector = 2130837893;
      public static final int ln_check_box_selector = 2130837894;
      public static final int ln_close_pay_dialog_selector = 2130837895;
      public static final int ln_filter_cancel_selector = 2130837896;
      public static final int ln_ic_alipay = 2130837897;
      public static final int ln_ic_balance = 2130837898;
      public static final int ln_ic_bottom_content = 2130837899;
      public static final int ln_ic_bottom_progressbar = 2130837900;
      public static final int ln_ic_close = 2130837901;
      public static final int ln_ic_filter = 2130837902;
      public static final int ln_ic_help = 2130837903;
      public static final int ln_ic_item_next = 2130837904;
      public static final int ln_ic_item_selected = 2130837905;
      public static final int ln_ic_open = 2130837906;
      public static final int ln_ic_proxypay = 2130837907;
      public static final int ln_ic_select_checked = 2130837908;
      public static final int ln_ic_select_normal = 2130837909;
      public static final int ln_ic_title_content_bg = 2130837910;
      public static final int ln_ic_transparent = 2130837911;
      public static final int ln_ic_ums = 2130837912;
      public static final int ln_ic_wxpay = 2130837913;
      public static final int ln_input_password_selector = 2130837914;
      public static final int ln_item_bg = 2130837915;
      public static final int ln_item_bg_selector = 2130837916;
      public static final int ln_progressbar_circle = 2130837917;
      public static final int ln_select_btn_selector = 2130837918;
      public static final int ln_send_verify_code_selector = 2130837919;
      public static final int ln_shape_white_bg = 2130837920;
      public static final int ln_trade_filter_bg = 2130837921;
      public static final int ln_trade_filter_presses_bg = 2130837922;
      public static final int ln_view_switch = 2130837923;
   }

   public static final class id {

      public static final int account_voucher_item_layout = 2131755947;
      public static final int actionbar_container = 2131755972;
      public static final int alipay_item_llayout = 2131756007;
      public static final int alipay_item_rb = 2131756009;
      public static final int balance_pay_content_llayout = 2131755998;
      public static final int balance_pay_item_llayout = 2131755999;
      public static final int balance_pay_item_rb = 2131756003;
      public static final int base_container = 2131755974;
      public static final int base_status_bar = 2131755973;
      public static final int btn_account_recharge = 2131755949;
      public static final int btn_account_recharge_pay = 2131755956;
      public static final int btn_account_trade_detail = 2131755950;
      public static final int btn_account_update_psd = 2131755951;
      public static final int btn_find_confirm_psd = 2131755983;
      public static final int btn_pay_now = 2131756019;
      public static final int btn_pay_other = 2131756018;
      public static final int btn_proxy_pay_now = 2131756033;
      public static final int btn_send_verify_code = 2131755978;
      public static final int btn_update_confirm_update = 2131756037;
      public static final int cb_accounts_switch = 2131756006;
      public static final int cb_discounts_switch = 2131755994;
      public static final int cb_proxy_pay = 2131756028;
      public static final int empty_view_trade_list = 2131755968;
      public static final int et_input_find_confirm_psd = 2131755982;
      public static final int et_input_find_new_psd = 2131755981;
      public static final int et_input_idcard_number = 2131755979;
      public static final int et_input_proxy_bubblenum = 2131756031;
      public static final int et_input_recharge_ln_amount = 2131755954;
      public static final int et_input_update_confirm_psd = 2131756036;
      public static final int et_input_update_new_psd = 2131756035;
      public static final int et_input_update_old_psd = 2131756034;
      public static final int et_input_verify_code = 2131755977;
      public static final int et_ln_input_password = 2131756063;
      public static final int gv_recharge_amount_hot = 2131755955;
      public static final int gv_trade_filter = 2131756065;
      public static final int ib_lb_close_pay_dialog = 2131756059;
      public static final int item_discount_layout = 2131756047;
      public static final int iv_discount_item_state = 2131756049;
      public static final int iv_ln_actionbar_back = 2131755969;
      public static final int iv_ln_actionbar_tool = 2131755971;
      public static final int iv_ln_alipay_img = 2131756008;
      public static final int iv_ln_balance_img = 2131756000;
      public static final int iv_ln_recharge_account_select_state = 2131756046;
      public static final int iv_ln_umspay_img = 2131756016;
      public static final int iv_ln_wxpay_img = 2131756011;
      public static final int iv_pay_result_img = 2131756021;
      public static final int line_item_account_bottom = 2131756042;
      public static final int ll_ln_recharge_child_account = 2131755952;
      public static final int ll_proxy_info = 2131756029;
      public static final int ln_account_listview = 2131756004;
      public static final int ln_discount_content_layout = 2131755989;
      public static final int ln_discount_listview = 2131755992;
      public static final int ln_main_progressbar = 2131755975;
      public static final int ln_paying_progressBar = 2131756064;
      public static final int ln_total_balance_layout = 2131755942;
      public static final int lv_account_child = 2131755941;
      public static final int lv_ln_voucher_list = 2131756039;
      public static final int lv_recharge_account_child = 2131755976;
      public static final int rl_proxy_remind_layout = 2131755984;
      public static final int statusbarutil_fake_status_bar_view = 2131755026;
      public static final int statusbarutil_translucent_view = 2131755027;
      public static final int stickylist_trade_list = 2131755967;
      public static final int switch_account_list_layout = 2131756005;
      public static final int switch_discount_list_layout = 2131755993;
      public static final int tv_account_voucher_total = 2131755948;
      public static final int tv_balance_not_enough = 2131756002;
      public static final int tv_balance_txt = 2131756001;
      public static final int tv_discount_amount = 2131755996;
      public static final int tv_discount_reminder = 2131755991;
      public static final int tv_goods_amount = 2131755995;
      public static final int tv_goods_detail = 2131755988;
      public static final int tv_item_account_amount = 2131756041;
      public static final int tv_item_account_name = 2131756040;
      public static final int tv_item_child_account_balance = 2131756044;
      public static final int tv_item_child_account_name = 2131756043;
      public static final int tv_item_discount_name = 2131756048;
      public static final int tv_item_discount_price = 2131756050;
      public static final int tv_item_ln_receipt_name = 2131756053;
      public static final int tv_item_ln_trade_amount = 2131756054;
      public static final int tv_item_ln_trade_state = 2131756056;
      public static final int tv_item_ln_trade_time = 2131756055;
      public static final int tv_item_voucher_name = 2131756057;
      public static final int tv_item_voucher_price = 2131756058;
      public static final int tv_ln_account_select_name = 2131755953;
      public static final int tv_ln_account_total_balance = 2131755943;
      public static final int tv_ln_actionbar_title = 2131755970;
      public static final int tv_ln_bubble_code = 2131755945;
      public static final int tv_ln_cardNo = 2131756062;
      public static final int tv_ln_card_code = 2131755946;
      public static final int tv_ln_pay_amount = 2131756061;
      public static final int tv_ln_pay_dialog_confirm = 2131756060;
      public static final int tv_ln_recharge_account_name = 2131756045;
      public static final int tv_ln_recharge_amount_hot = 2131756051;
      public static final int tv_ln_remind_message = 2131756020;
      public static final int tv_ln_username = 2131755944;
      public static final int tv_ln_wxpay_txt = 2131756012;
      public static final int tv_order_amount = 2131755987;
      public static final int tv_order_number = 2131755986;
      public static final int tv_pay_result_remark = 2131756023;
      public static final int tv_pay_result_state = 2131756022;
      public static final int tv_proxy_discount_amount = 2131756026;
      public static final int tv_proxy_goods_detail = 2131756024;
      public static final int tv_proxy_order_amount = 2131756025;
      public static final int tv_proxy_pay_remind = 2131755985;
      public static final int tv_proxy_real_amount = 2131756027;
      public static final int tv_proxy_user_id = 2131756030;
      public static final int tv_proxy_username = 2131756032;
      public static final int tv_real_amount = 2131755997;
      public static final int tv_send_success_msg = 2131755980;
      public static final int tv_sticky_header_name = 2131756067;
      public static final int tv_trade_detail_amount = 2131755958;
      public static final int tv_trade_detail_businesstype = 2131755964;
      public static final int tv_trade_detail_desc = 2131755966;
      public static final int tv_trade_detail_fee = 2131755962;
      public static final int tv_trade_detail_ordernum = 2131755960;
      public static final int tv_trade_detail_receiver = 2131755957;
      public static final int tv_trade_detail_state = 2131755959;
      public static final int tv_trade_detail_time = 2131755965;
      public static final int tv_trade_detail_tradetype = 2131755961;
      public static final int tv_trade_detail_voucher = 2131755963;
      public static final int tv_trade_filter_cancel = 2131756066;
      public static final int tv_trade_filter_type = 2131756052;
      public static final int tv_update_forget_psd = 2131756038;
      public static final int tv_wxapp_not_install = 2131756013;
      public static final int umspay_item_llayout = 2131756015;
      public static final int umspay_item_rb = 2131756017;
      public static final int view_title_tag = 2131755990;
      public static final int wxpay_item_llayout = 2131756010;
      public static final int wxpay_item_rb = 2131756014;
   }

   public static final class layout {

      public static final int ln_activity_account_child = 2130968750;
      public static final int ln_activity_account_main = 2130968751;
      public static final int ln_activity_account_recharge = 2130968752;
      public static final int ln_activity_account_trade_detail = 2130968753;
      public static final int ln_activity_account_trade_list = 2130968754;
      public static final int ln_activity_actionbar = 2130968755;
      public static final int ln_activity_base = 2130968756;
      public static final int ln_activity_child_account_select = 2130968757;
      public static final int ln_activity_find_password = 2130968758;
      public static final int ln_activity_ln_pay = 2130968759;
      public static final int ln_activity_pay_result = 2130968760;
      public static final int ln_activity_proxy = 2130968761;
      public static final int ln_activity_update_password = 2130968762;
      public static final int ln_activity_voucher_list = 2130968763;
      public static final int ln_adapter_account_layout = 2130968764;
      public static final int ln_adapter_account_list = 2130968765;
      public static final int ln_adapter_child_account_select = 2130968766;
      public static final int ln_adapter_discount_layout = 2130968767;
      public static final int ln_adapter_recharge_hot_amount = 2130968768;
      public static final int ln_adapter_trade_filter = 2130968769;
      public static final int ln_adapter_trade_list_layout = 2130968770;
      public static final int ln_adapter_voucher_list = 2130968771;
      public static final int ln_dialog_balance_pay = 2130968772;
      public static final int ln_dialog_trade_filter = 2130968773;
      public static final int ln_finish_footer = 2130968774;
      public static final int ln_loading_footer = 2130968775;
      public static final int ln_sticky_header = 2130968776;
   }

   public static final class string {

      public static final int app_name = 2131296310;
      public static final int input_password_please = 2131296347;
      public static final int ln_balance = 2131296381;
      public static final int ln_balance_not_enough = 2131296382;
      public static final int ln_balance_pay = 2131296383;
      public static final int ln_bill_empty_message = 2131296384;
      public static final int ln_business_type = 2131296385;
      public static final int ln_confirm = 2131296386;
      public static final int ln_confirm_password = 2131296387;
      public static final int ln_confirm_update = 2131296388;
      public static final int ln_discount_amount = 2131296389;
      public static final int ln_discount_info = 2131296390;
      public static final int ln_discount_reminder = 2131296391;
      public static final int ln_forget_password = 2131296392;
      public static final int ln_goods_amount = 2131296393;
      public static final int ln_goods_detail = 2131296394;
      public static final int ln_hint_input_amount = 2131296395;
      public static final int ln_hint_input_bubble = 2131296396;
      public static final int ln_hint_input_confirm_password = 2131296397;
      public static final int ln_hint_input_idcard = 2131296398;
      public static final int ln_hint_input_new_password = 2131296399;
      public static final int ln_hint_input_old_password = 2131296400;
      public static final int ln_hint_input_verify_code = 2131296401;
      public static final int ln_idcard_number = 2131296402;
      public static final int ln_lnaccount_recharge = 2131296403;
      public static final int ln_new_password = 2131296404;
      public static final int ln_order_amount = 2131296405;
      public static final int ln_order_info = 2131296406;
      public static final int ln_proxy_info = 2131296407;
      public static final int ln_proxyer_pay = 2131296408;
      public static final int ln_real_amount = 2131296409;
      public static final int ln_recharge_amount = 2131296410;
      public static final int ln_recharge_child_account = 2131296411;
      public static final int ln_request_code_again = 2131296412;
      public static final int ln_send_verify_code = 2131296413;
      public static final int ln_string_confirm = 2131296414;
      public static final int ln_text_pay_success = 2131296415;
      public static final int ln_text_voucher = 2131296416;
      public static final int ln_trade_datetime = 2131296417;
      public static final int ln_trade_detail = 2131296418;
      public static final int ln_trade_fee = 2131296419;
      public static final int ln_trade_remark = 2131296420;
      public static final int ln_trade_type = 2131296421;
      public static final int ln_txt_bubble_code = 2131296422;
      public static final int ln_txt_confirm_apply = 2131296423;
      public static final int ln_txt_confirm_pay = 2131296424;
      public static final int ln_txt_lncard_number = 2131296425;
      public static final int ln_txt_old_password = 2131296426;
      public static final int ln_txt_order_number = 2131296427;
      public static final int ln_txt_other_pay = 2131296428;
      public static final int ln_txt_proxy_pay = 2131296429;
      public static final int ln_txt_username = 2131296430;
      public static final int ln_update_pay_password = 2131296431;
      public static final int ln_use_voucher = 2131296432;
      public static final int ln_use_voucher_info = 2131296433;
      public static final int ln_verify_code = 2131296434;
      public static final int ln_voucher_balance = 2131296435;
      public static final int ln_wxapp_not_install = 2131296436;
      public static final int txt_alipay = 2131296497;
      public static final int txt_umspay = 2131296581;
      public static final int txt_wxpay = 2131296586;
   }

   public static final class style {

      public static final int LnAnimationStyle = 2131427554;
      public static final int ln_balance_pay_dialog = 2131427727;
      public static final int ln_bottom_progress_circle = 2131427728;
      public static final int ln_progress_circle = 2131427729;
   }

   public static final class styleable {

      public static final int[] StickyListHeadersListView = { 16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, 2130772347, 2130772348, 2130772349 };
      public static final int StickyListHeadersListView_android_cacheColorHint = 14;
      public static final int StickyListHeadersListView_android_choiceMode = 17;
      public static final int StickyListHeadersListView_android_divider = 15;
      public static final int StickyListHeadersListView_android_dividerHeight = 16;
      public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
      public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
      public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
      public static final int StickyListHeadersListView_android_listSelector = 9;
      public static final int StickyListHeadersListView_android_padding = 1;
      public static final int StickyListHeadersListView_android_paddingBottom = 5;
      public static final int StickyListHeadersListView_android_paddingLeft = 2;
      public static final int StickyListHeadersListView_android_paddingRight = 4;
      public static final int StickyListHeadersListView_android_paddingTop = 3;
      public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
      public static final int StickyListHeadersListView_android_scrollbars = 6;
      public static final int StickyListHeadersListView_android_scrollingCache = 12;
      public static final int StickyListHeadersListView_android_stackFromBottom = 11;
      public static final int StickyListHeadersListView_android_transcriptMode = 13;
      public static final int StickyListHeadersListView_hasStickyHeaders = 23;
      public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
      public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
      public static final int StickyListHeadersListView_android_clipToPadding = 8;
      public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
      public static final int StickyListHeadersListView_android_overScrollMode = 19;
      public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
   }
}
