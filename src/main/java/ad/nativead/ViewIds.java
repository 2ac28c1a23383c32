package ad.nativead;

import com.velsavex.ad.oppo.R;

public final class ViewIds {
    public static final int text5 = R.id.text5;
    public static final int dialog_no = R.id.dialog_no;
    public static final int dialog_yes = R.id.dialog_yes;
    public static final int wv_webview = R.id.wv_webview;
    public static final int mainlayout = R.id.mainlayout;
    public static final int progress_bar = R.id.progress_bar;
    public static final int logo = R.id.logo;
    public static final int text1 = R.id.text1;
    public static final int text6 = R.id.text6;
    public static final int native_banner_layout = R.id.native_banner_layout;
    public static final int native_banner_layout1 = R.id.native_banner_layout1;
    public static final int native_banner_icon1 = R.id.native_banner_icon1;
    public static final int native_banner_close1 = R.id.native_banner_close1;
    public static final int native_banner_title1 = R.id.native_banner_title1;
    public static final int native_banner_desc1 = R.id.native_banner_desc1;
    public static final int native_banner_but1 = R.id.native_banner_but1;
    public static final int native_interstitial_container = R.id.native_interstitial_container;
    public static final int native_interstitial_img = R.id.native_interstitial_img;
    public static final int native_interstitial_title = R.id.native_interstitial_title;
    public static final int native_interstitial_desc = R.id.native_interstitial_desc;
    public static final int native_interstitial_but = R.id.native_interstitial_but;
    public static final int native_interstitial_close = R.id.native_interstitial_close;
}
