/*
 * Shows a full-screen, non-cancelable loading screen built from a caller-supplied layout, with a
 * progress bar that creeps forward while the dialog is visible. The constructor only stores the
 * layout id and context. onCreate finds the views, picks a logo by package-name prefix, and
 * adjusts spacing in landscape. It then starts a main-thread handler loop that bumps the bar every
 * 20 ms until the dialog stops showing.
 */
package ad.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ad.manager.AdManager;

public class LoadingDialog extends Dialog {
    //进度条计时
    public int progressCount;
    public int layoutId;
    public Context context;
    public ProgressBar progressBar;


    public LoadingDialog(Context context, int id) {
        super(context);
        layoutId = id;
        this.context = context;
    }


    /**
     * Each message raises the bar by one and re-posts itself 20 ms later, about 50 steps per
     * second, and stops re-posting once isShowing is false.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(++progressCount);
            if (isShowing()) {
                progressHandler.sendEmptyMessageDelayed(0, 20);
            }
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Window features must be requested before setContentView below, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cast requires the dialog to be constructed with an Activity context.
        AdManager.hideSystemUi((Activity) context);






        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);

        RelativeLayout mainLayout = contentView.findViewById(ViewIds.mainlayout);
        progressBar = contentView.findViewById(ViewIds.progress_bar);
        ImageView logo = contentView.findViewById(ViewIds.logo);
        TextView title = contentView.findViewById(ViewIds.text1);
        TextView detail = contentView.findViewById(ViewIds.text6);
        // If no prefix matches, the logo keeps whatever image the layout defines.
        if (context.getPackageName().startsWith("com.ywhy")) {
            logo.setImageResource(DrawableIds.yw_logo);
        } else if (context.getPackageName().startsWith("com.qhwl")) {
            logo.setImageResource(DrawableIds.qh_logo);
        } else if (context.getPackageName().startsWith("com.jfwx")) {
            logo.setImageResource(DrawableIds.jf_logo);
        }


        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
//            横屏，增加左边区域，移动左边图标和文字距离
            mainLayout.setPadding(100, 0, 0, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
            params.topMargin = dpToPx(context, 25);
            title.setLayoutParams(params);
            RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) detail.getLayoutParams();
            params6.topMargin = dpToPx(context, 20);
            detail.setLayoutParams(params6);
            ViewGroup.LayoutParams params1 = progressBar.getLayoutParams();
            // This edits the view's own params object in place, so the new width applies at the
            // layout pass after setContentView.
            params1.width = dpToPx(context, 450);

        }

        setContentView(contentView);


        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(attributes);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // progressBar was assigned above, so the first handled message can use it.
        progressHandler.sendEmptyMessage(0);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 25 dp at density 2.75 gives
        // 68.75, plus 0.5 is 69.25, cast to 69.
        return (int) (dp * density + 0.5f);
    }
}
