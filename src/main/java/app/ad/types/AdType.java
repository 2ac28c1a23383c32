package app.ad.types;

public enum AdType {
    REWARD_VIDEO,
    INTERSTITIAL_VIDEO
}
