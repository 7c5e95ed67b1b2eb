/*
 * Groups the discover payload's banner list and vertical list. Gson sets the final fields by
 * reflection after the no-argument constructor runs, so the null initializer remains only when its
 * key is absent.
 */
package com.lanvilor.bharat.learning.Models.Discover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DiscoverData {

    @SerializedName("discoverBanner")
    @Expose
    private final List<DiscoverBanner> discoverBanner = null;

    @SerializedName("verticals")
    @Expose
    private final List<Vertical> verticals = null;

    public List<DiscoverBanner> getDiscoverBanner() {
        return discoverBanner;
    }


    public List<Vertical> getVerticals() {
        return verticals;
    }


}
