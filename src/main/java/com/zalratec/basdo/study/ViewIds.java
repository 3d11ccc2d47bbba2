/*
 * Gives view resource ids constant names that screens pass to findViewById, each field copying one
 * R.id value and holding no other state.
 */
package com.zalratec.basdo.study;

/**
 * The ids of the views that the screens look up, each one the R.id of that view.
 */
public final class ViewIds {
    /**
     * Upper-case aliases; TOP_BAR and topBar below hold the same R.id.topBar, so either name finds
     * the same view.
     */
    public static final int PAGER = R.id.pager;
    public static final int TAB_SEGMENT = R.id.tab_segment;
    public static final int AD_CONTAINER = R.id.ad_container;
    public static final int TOP_BAR = R.id.topBar;
    /**
     * WEB_VIEW is R.id.webView and webview below is R.id.webview. Resource names are
     * case-sensitive, so these are two different ids. Likewise topbar is not topBar.
     */
    public static final int WEB_VIEW = R.id.webView;
    public static final int topBar = R.id.topBar;
    public static final int list = R.id.list;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int iv_logo = R.id.iv_logo;
    public static final int tv_app_version = R.id.tv_app_version;
    public static final int top_bar_zixun_detail = R.id.top_bar_zixun_detail;
    public static final int webview = R.id.webview;
    public static final int topBarHome = R.id.topBarHome;
    /**
     * The seven menu buttons of the home top bar, one id per button.
     */
    public static final int ibMenu1 = R.id.ibMenu1;
    public static final int ibMenu2 = R.id.ibMenu2;
    public static final int ibMenu3 = R.id.ibMenu3;
    public static final int ibMenu4 = R.id.ibMenu4;
    public static final int ibMenu5 = R.id.ibMenu5;
    public static final int ibMenu6 = R.id.ibMenu6;
    public static final int ibMenu7 = R.id.ibMenu7;
    public static final int ibWzsc = R.id.ibWzsc;
    public static final int topBarSetting = R.id.topBarSetting;
    public static final int ivFeedback = R.id.ivFeedback;
    public static final int ivPrivacy = R.id.ivPrivacy;
    public static final int ivUserAgreement = R.id.ivUserAgreement;
    public static final int topbar = R.id.topbar;
    public static final int hsv_details = R.id.hsv_details;
    /**
     * Week header: ll_week_1 to ll_week_7 are the Monday-to-Sunday column layouts and tv_week_1 to
     * tv_week_7 their date labels, in the same order.
     */
    public static final int ll_week = R.id.ll_week;
    public static final int tv_month = R.id.tv_month;
    public static final int ll_week_1 = R.id.ll_week_1;
    public static final int ll_week_2 = R.id.ll_week_2;
    public static final int ll_week_3 = R.id.ll_week_3;
    public static final int ll_week_4 = R.id.ll_week_4;
    public static final int ll_week_5 = R.id.ll_week_5;
    public static final int ll_week_6 = R.id.ll_week_6;
    public static final int ll_week_7 = R.id.ll_week_7;
    public static final int tv_week_1 = R.id.tv_week_1;
    public static final int tv_week_2 = R.id.tv_week_2;
    public static final int tv_week_3 = R.id.tv_week_3;
    public static final int tv_week_4 = R.id.tv_week_4;
    public static final int tv_week_5 = R.id.tv_week_5;
    public static final int tv_week_6 = R.id.tv_week_6;
    public static final int tv_week_7 = R.id.tv_week_7;
    /**
     * The grid and the period column each sit in their own scroll view with their own list, so the
     * two can be scrolled and filled separately.
     */
    public static final int nsl_schedule_details = R.id.nsl_schedule_details;
    public static final int nsl_schedule_time = R.id.nsl_schedule_time;
    public static final int recycler_schedule_details = R.id.recycler_schedule_details;
    public static final int recycler_schedule_time = R.id.recycler_schedule_time;
    /**
     * Fields of the course edit form, its colour button and the period delete button.
     */
    public static final int top_bar_course_modify = R.id.top_bar_course_modify;
    public static final int et_course_title = R.id.et_course_title;
    public static final int et_course_teacher = R.id.et_course_teacher;
    public static final int et_course_classroom = R.id.et_course_classroom;
    public static final int et_course_remarks = R.id.et_course_remarks;
    public static final int ibtnColor = R.id.ibtnColor;
    public static final int btn_delete_time = R.id.btn_delete_time;

    /**
     * Private, so the class holds constants only and is never instantiated.
     */
    private ViewIds() {
    }
}
