package ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ad.log.AdLog;
import app.ad.manager.AdManager;
import app.ad.platform.nativead.Layouts;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.squareup.picasso.Transformation;
import com.velsavex.ad.oppo.OppoAd;

/**
 * 原生banner广告位，所有广告位共用底部的 banner 布局
 */
public class NativeBannerController {
    public static RelativeLayout sharedContainer = null;
    public static View rootView = null;

    public OppoAd oppoAd = null;
    public Activity activity = null;
    public Context context = null;
    public int index = 0;
    public int height = 0;
    public int width = 0;
    public ImageView imageView = null;
    public ImageView closeView = null;
    public View bannerView = null;
    public boolean isNativeShown = false;
    public INativeAdvanceData nativeAd = null;
    public NativeAdvanceAd nativeAdvanceAd = null;

    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AdLog.log(AdManager.sdkConfig.adName, "原生Banner广告关闭");
            oppoAd.isShowBanner = false;
            releaseNativeAd();
        }
    };

    public NativeBannerController(OppoAd oppoAd, Activity activity, String adId, int height, int index) {
        this.oppoAd = oppoAd;
        this.activity = activity;
        this.context = activity;
        this.height = height;
        this.index = index;
        if (sharedContainer == null || sharedContainer.getParent() != oppoAd.rootContainer) {
            rootView = activity.getLayoutInflater().inflate(Layouts.native_banner_layout, null);
            sharedContainer = new RelativeLayout(activity);
            sharedContainer.addView(rootView);
            sharedContainer.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LoadingDialog.dpToPx(activity, height));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            oppoAd.rootContainer.addView(sharedContainer, params);
        }
        bannerView = rootView;
        imageView = (ImageView) rootView.findViewById(ViewIds.native_banner_icon1);
        nativeAdvanceAd = new NativeAdvanceAd(activity, adId, new NativeBannerLoadListener(this, adId));
    }

    public void setSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public void hide() {
        isNativeShown = false;
        if (sharedContainer != null) {
            sharedContainer.setVisibility(View.INVISIBLE);
        }
    }

    public static void refreshBanner(NativeBannerController banner, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sharedContainer.getLayoutParams();
        params.height = LoadingDialog.dpToPx(banner.context, height);
        sharedContainer.setLayoutParams(params);
    }

    public void releaseNativeAd() {
        nativeAd = null;
        hide();
    }

    public void showBannerLayout(int height, int width) {
        refreshBanner(this, height);
        if (AdManager.sdkConfig.screenOrientation.equals("landscape")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sharedContainer.getLayoutParams();
            params.width = LoadingDialog.dpToPx(context, width);
            sharedContainer.setLayoutParams(params);
        }
        sharedContainer.setVisibility(View.VISIBLE);
    }

    // 图标圆角
    public class RoundedCornersTransform implements Transformation {
        public final int radius;

        public RoundedCornersTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            return "rounded_corners_" + radius;
        }
    }
}
