package app.ad.platform.nativead;

import com.velsavex.ad.oppo.R;

public final class Layouts {
    public static final int welcome_layout = R.layout.welcome_layout;
    public static final int ysxy_layout = R.layout.ysxy_layout;
    public static final int web_layout = R.layout.web_layout;
    public static final int native_banner_layout = R.layout.native_banner_layout;
    public static final int native_interstitial_layout = R.layout.native_interstitial_layout;
}
