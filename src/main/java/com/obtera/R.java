package com.obtera;

public final class R {
    private R() {}
    public static final class drawable {
        public static int node_modules_reactnativevideocontrols_assets_img_back=0x7f0800e4;
        public static int node_modules_reactnativevideocontrols_assets_img_bottomvignette=0x7f0800e5;
        public static int node_modules_reactnativevideocontrols_assets_img_erroricon=0x7f0800e6;
        public static int node_modules_reactnativevideocontrols_assets_img_expand=0x7f0800e7;
        public static int node_modules_reactnativevideocontrols_assets_img_loadericon=0x7f0800e8;
        public static int node_modules_reactnativevideocontrols_assets_img_pause=0x7f0800e9;
        public static int node_modules_reactnativevideocontrols_assets_img_play=0x7f0800ea;
        public static int node_modules_reactnativevideocontrols_assets_img_shrink=0x7f0800eb;
        public static int node_modules_reactnativevideocontrols_assets_img_topvignette=0x7f0800ec;
        public static int node_modules_reactnativevideocontrols_assets_img_volume=0x7f0800ed;
        public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f0800ee;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f0800ef;
        public static int rn_edit_text_material=0x7f0800fd;
        public static int src_assets_adjustjob_collapse=0x7f0800ff;
        public static int src_assets_adjustjob_open=0x7f080100;
        public static int src_assets_adjustjob_vector=0x7f080101;
        public static int src_assets_app_logo=0x7f080102;
        public static int src_assets_base_empty_1=0x7f080103;
        public static int src_assets_base_empty_2=0x7f080104;
        public static int src_assets_base_empty_3=0x7f080105;
        public static int src_assets_base_empty_4=0x7f080106;
        public static int src_assets_base_empty_kaoqing=0x7f080107;
        public static int src_assets_base_icon_add=0x7f080108;
        public static int src_assets_base_icon_add_disabled=0x7f080109;
        public static int src_assets_base_icon_arrow_up=0x7f08010a;
        public static int src_assets_base_icon_dingwei=0x7f08010b;
        public static int src_assets_base_icon_must=0x7f08010c;
        public static int src_assets_base_icon_radio_checked=0x7f08010d;
        public static int src_assets_base_icon_reduce=0x7f08010e;
        public static int src_assets_base_icon_search=0x7f08010f;
        public static int src_assets_bg_bg_1=0x7f080110;
        public static int src_assets_bg_bg_2=0x7f080111;
        public static int src_assets_bg_bg_3=0x7f080112;
        public static int src_assets_bg_bg_4=0x7f080113;
        public static int src_assets_bg_bg_5=0x7f080114;
        public static int src_assets_employeeregister_background=0x7f080115;
        public static int src_assets_employeeregister_downarrow=0x7f080116;
        public static int src_assets_employeeregister_employee_filter=0x7f080117;
        public static int src_assets_employeeregister_follow=0x7f080118;
        public static int src_assets_employeeregister_highlight_employee_filter=0x7f080119;
        public static int src_assets_employeeregister_idcard=0x7f08011a;
        public static int src_assets_employeeregister_phone=0x7f08011b;
        public static int src_assets_employeeregister_rightarrow=0x7f08011c;
        public static int src_assets_fanhui=0x7f08011d;
        public static int src_assets_home_employee_bg=0x7f08011e;
        public static int src_assets_home_icon_add=0x7f08011f;
        public static int src_assets_home_icon_delete=0x7f080120;
        public static int src_assets_home_icon_lou=0x7f080121;
        public static int src_assets_home_icon_notice_bg=0x7f080122;
        public static int src_assets_home_icon_notice_close=0x7f080123;
        public static int src_assets_home_icon_phone_dark=0x7f080124;
        public static int src_assets_home_icon_phone_light=0x7f080125;
        public static int src_assets_home_icon_saoyisao=0x7f080126;
        public static int src_assets_home_icon_sex_man=0x7f080127;
        public static int src_assets_home_icon_sex_woman=0x7f080128;
        public static int src_assets_home_icon_sure=0x7f080129;
        public static int src_assets_home_icon_trggle=0x7f08012a;
        public static int src_assets_home_icon_version=0x7f08012b;
        public static int src_assets_home_iconapply=0x7f08012c;
        public static int src_assets_home_icondb=0x7f08012d;
        public static int src_assets_home_iconld=0x7f08012e;
        public static int src_assets_home_iconlineshadow=0x7f08012f;
        public static int src_assets_home_iconnotive=0x7f080130;
        public static int src_assets_home_iconrc=0x7f080131;
        public static int src_assets_home_qrcode_line=0x7f080132;
        public static int src_assets_home_switchview=0x7f080133;
        public static int src_assets_icon_arrow=0x7f080134;
        public static int src_assets_icon_arrow_down=0x7f080135;
        public static int src_assets_login_icon_close=0x7f080136;
        public static int src_assets_login_icon_eye=0x7f080137;
        public static int src_assets_login_icon_eye_close=0x7f080138;
        public static int src_assets_login_icon_login_arrow=0x7f080139;
        public static int src_assets_login_icon_photo=0x7f08013a;
        public static int src_assets_login_icon_tw=0x7f08013b;
        public static int src_assets_login_icon_wechat=0x7f08013c;
        public static int src_assets_login_policy_bg=0x7f08013d;
        public static int src_assets_login_user_agreeement_bg=0x7f08013e;
        public static int src_assets_logo=0x7f08013f;
        public static int src_assets_my_icon_add=0x7f080140;
        public static int src_assets_my_icon_anquan=0x7f080141;
        public static int src_assets_my_icon_arrow=0x7f080142;
        public static int src_assets_my_icon_bg=0x7f080143;
        public static int src_assets_my_icon_bushu=0x7f080144;
        public static int src_assets_my_icon_close=0x7f080145;
        public static int src_assets_my_icon_info=0x7f080146;
        public static int src_assets_my_icon_kaoqing=0x7f080147;
        public static int src_assets_my_icon_kefu=0x7f080148;
        public static int src_assets_my_icon_play=0x7f080149;
        public static int src_assets_my_icon_setting=0x7f08014a;
        public static int src_assets_my_icon_shibai=0x7f08014b;
        public static int src_assets_my_icon_tongxunlu=0x7f08014c;
        public static int src_assets_operationalview_collapse=0x7f08014d;
        public static int src_assets_operationalview_fbj_gj=0x7f08014e;
        public static int src_assets_operationalview_fbj_hb=0x7f08014f;
        public static int src_assets_operationalview_gj=0x7f080150;
        public static int src_assets_operationalview_gray_gj=0x7f080151;
        public static int src_assets_operationalview_gray_hb=0x7f080152;
        public static int src_assets_operationalview_hb=0x7f080153;
        public static int src_assets_operationalview_open=0x7f080154;
        public static int src_assets_tabbar_app=0x7f080155;
        public static int src_assets_tabbar_board=0x7f080156;
        public static int src_assets_tabbar_custom=0x7f080157;
        public static int src_assets_tabbar_home=0x7f080158;
        public static int src_assets_tabbar_my=0x7f080159;
        public static int src_assets_tabbar_operate=0x7f08015a;
        public static int src_assets_tabbar_voice=0x7f08015b;
        public static int src_assets_todolist_chenggong=0x7f08015c;
        public static int src_assets_todolist_close=0x7f08015d;
        public static int src_assets_todolist_copy=0x7f08015e;
        public static int src_assets_todolist_filter_shadow=0x7f08015f;
        public static int src_assets_todolist_shaixuan=0x7f080160;
        public static int src_assets_todolist_shbtg=0x7f080161;
        public static int src_assets_todolist_shenpizhong=0x7f080162;
        public static int src_assets_todolist_shtg=0x7f080163;
        public static int src_assets_todolist_sqchexiao=0x7f080164;
        public static int src_assets_todolist_sqycx=0x7f080165;
        public static int src_assets_todolist_sqygb=0x7f080166;
        public static int src_assets_todolist_xitongguanbi=0x7f080167;
        public static int src_assets_tw_icon_answer=0x7f080168;
        public static int src_assets_tw_icon_fangjian=0x7f080169;
        public static int src_assets_tw_icon_gongjian=0x7f08016a;
        public static int src_assets_tw_icon_huanbao=0x7f08016b;
        public static int src_assets_tw_icon_question=0x7f08016c;
        public static int src_assets_tw_icon_video_play=0x7f08016d;
        public static int src_assets_tw_tw_bg=0x7f08016e;
        public static int src_assets_tw_tw_dengji=0x7f08016f;
        public static int src_assets_tw_tw_saoyisao=0x7f080170;
        public static int src_assets_tw_tw_tuichu=0x7f080171;
        public static int src_assets_welcome_logo=0x7f080172;
        public static int src_assets_workboard_calendar_icon=0x7f080173;
        public static int src_assets_workboard_casual_staff_icon=0x7f080174;
        public static int src_assets_workboard_collapse_icon=0x7f080175;
        public static int src_assets_workboard_fangjian_blue_icon=0x7f080176;
        public static int src_assets_workboard_gongjian_blue_icon=0x7f080177;
        public static int src_assets_workboard_huanbao_blue_icon=0x7f080178;
        public static int src_assets_workboard_icon_fangjian=0x7f080179;
        public static int src_assets_workboard_icon_gongjian=0x7f08017a;
        public static int src_assets_workboard_icon_hege=0x7f08017b;
        public static int src_assets_workboard_icon_huanbao=0x7f08017c;
        public static int src_assets_workboard_icon_level=0x7f08017d;
        public static int src_assets_workboard_icon_linshi=0x7f08017e;
        public static int src_assets_workboard_icon_paimin=0x7f08017f;
        public static int src_assets_workboard_icon_pj_bg=0x7f080180;
        public static int src_assets_workboard_icon_rate_1=0x7f080181;
        public static int src_assets_workboard_icon_rate_2=0x7f080182;
        public static int src_assets_workboard_icon_rate_3=0x7f080183;
        public static int src_assets_workboard_icon_rate_4=0x7f080184;
        public static int src_assets_workboard_icon_rate_5=0x7f080185;
        public static int src_assets_workboard_icon_toggle=0x7f080186;
        public static int src_assets_workboard_icon_warning_dlg=0x7f080187;
        public static int src_assets_workboard_icon_youxiu=0x7f080188;
        public static int src_assets_workboard_left_month_icon=0x7f080189;
        public static int src_assets_workboard_left_year_icon=0x7f08018a;
        public static int src_assets_workboard_open_icon=0x7f08018b;
        public static int src_assets_workboard_rank_first_icon=0x7f08018c;
        public static int src_assets_workboard_rank_second_icon=0x7f08018d;
        public static int src_assets_workboard_rank_self_icon=0x7f08018e;
        public static int src_assets_workboard_rank_third_icon=0x7f08018f;
        public static int src_assets_workboard_rank_title_icon=0x7f080190;
        public static int src_assets_workboard_rank_title_star_icon=0x7f080191;
        public static int src_assets_workboard_right_month_icon=0x7f080192;
        public static int src_assets_workboard_right_year_icon=0x7f080193;
        public static int src_assets_workboard_top_icon=0x7f080194;
        public static int src_assets_workboard_work_duration_icon=0x7f080195;
        public static int src_components_reactnativecalendars_calendar_img_next=0x7f080196;
        public static int src_components_reactnativecalendars_calendar_img_previous=0x7f080197;
        public static int src_components_widget_icons_icon_error=0x7f080198;
        public static int src_components_widget_icons_icon_success=0x7f080199;
        private drawable() {}
    }
    public static final class id {
        public static int card_view=0x7f09006b;
        public static int cl_animator=0x7f09007c;
        public static int close=0x7f090081;
        public static int iv_bg1=0x7f0900f1;
        public static int iv_bg2=0x7f0900f2;
        public static int iv_bg3=0x7f0900f3;
        public static int iv_restart=0x7f0900f4;
        public static int tv_content=0x7f090208;
        public static int tv_title=0x7f090209;
        private id() {}
    }
    public static final class integer {
        public static int react_native_dev_server_port=0x7f0a0042;
        public static int react_native_inspector_proxy_port=0x7f0a0043;
        private integer() {}
    }
    public static final class layout {
        public static int bottom_dialog_layout=0x7f0c001d;
        private layout() {}
    }
    public static final class mipmap {
        public static int bg1=0x7f0f0000;
        public static int bg2=0x7f0f0001;
        public static int bg3=0x7f0f0002;
        public static int guangbi=0x7f0f0003;
        public static int ic_launcher=0x7f0f0004;
        public static int voice=0x7f0f0005;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name=0x7f110020;
        private string() {}
    }
    public static final class style {
        public static int AppTheme=0x7f12000b;
        public static int BottomSheetEdit=0x7f12011c;
        private style() {}
    }
}
