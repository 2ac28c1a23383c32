package com.velsavex.configs;

import java.util.List;

/**
 * assets/Configs.json
 */
public class SdkConfig {
    public String adName;
    public String screenOrientation;
    public String channel;
    public String version;
    public String umId;
    public int intersititia_delay_show_time;
    public String intersititial_first_ad;
    public String banner_first_ad;
    public int default_banner_refresh_time;
    public int refresh_ad_time;
    public boolean is_native_refresh;
    public boolean hidden_banner;
    public boolean is_privacy;
    public boolean float_ad;
    public int float_x;
    public int float_y;
    public int intersititia_delay_time;
    public boolean is_show_log_view;
    public boolean is_more_game;
    public boolean isSplash;
    public int cd;
    public boolean show_game_exit_dialog;
    public int more_game_type;
    public boolean device_info;
    public boolean app_list;
    public List<PayConfig> payConfig;
    public List<StatisticsConfig> statisticsConfig;
    public List<AdConfig> adConfig;
    public List<ShareConfig> shareConfig;
}
