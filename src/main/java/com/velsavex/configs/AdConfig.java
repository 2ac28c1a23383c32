package com.velsavex.configs;

/**
 * 广告配置，广告位 id 为 JSON 数组文本
 */
public class AdConfig {
    public int id;
    public String name;
    public String path;
    public String app_id;
    public String appSecret;
    public String mainClass;
    public String splash_pos_id;
    public String video_pos_id;
    public String unified_intersititial_video_pos_id;
    public String intersititia_pos_id;
    public String intersititia_new_pos_id;
    public String banner_pos_id;
    public String native_noble_intersititial_pos_id;
    public String native_intersititial_pos_id;
    public String native_banner_pos_id;
    public String new_native_intersititial_pos_id;
    public String new_native_banner_pos_id;
    public String native_floaticon_pos_id;
    public String native_banner_configs;
    public boolean isInterstitalhideBanner;
    public boolean isSceneRefresh;
    public int is_Over_Ban;
    public int refresh_banner_ad_time;
}
