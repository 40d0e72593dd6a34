package com.stx.xhb.androidx.entity;

/** Stand-in for XBanner's banner item (XBanner is not served here): what a banner shows. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
