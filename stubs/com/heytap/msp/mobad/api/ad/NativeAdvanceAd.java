/*
 * Stand-in for the OPPO ad SDK, not the real SDK. Later, on the main looper,
 * loadAd() answers onAdSuccess() with one ad made from the position id (files
 * on http://localhost/), or for an id in MobAdManager's noFillIds
 * onAdFailed(int, String). That ad's bindToView() answers onShow() later and
 * onClick() when one of the given views is clicked.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeAdvanceAd {
    public final String                     posId;
    public final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean noFill = MobAdManager.getInstance().noFillIds.contains(posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onAdFailed(1, "no fill: " + posId);
                } else {
                    List<INativeAdvanceData> list = new ArrayList<INativeAdvanceData>();
                    list.add(new AdvanceData(posId));
                    listener.onAdSuccess(list);
                }
            }
        });
    }

    static class AdFile implements INativeAdFile {
        public final String url;

        AdFile(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    static class AdvanceData implements INativeAdvanceData {
        public final String                   posId;
        public INativeAdvanceInteractListener  interactListener = null;

        AdvanceData(String posId) {
            this.posId = posId;
        }

        @Override
        public boolean isAdValid() {
            return true;
        }

        @Override
        public String getTitle() {
            return "Ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Ad text " + posId;
        }

        @Override
        public String getClickBnText() {
            return "Open";
        }

        @Override
        public List<INativeAdFile> getIconFiles() {
            List<INativeAdFile> files = new ArrayList<INativeAdFile>();
            files.add(new AdFile("http://localhost/icon.png"));
            return files;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            List<INativeAdFile> files = new ArrayList<INativeAdFile>();
            files.add(new AdFile("http://localhost/img.png"));
            return files;
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            this.interactListener = listener;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    if (view != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (interactListener != null) {
                                    interactListener.onClick();
                                }
                            }
                        });
                    }
                }
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (interactListener != null) {
                        interactListener.onShow();
                    }
                }
            });
        }
    }
}
