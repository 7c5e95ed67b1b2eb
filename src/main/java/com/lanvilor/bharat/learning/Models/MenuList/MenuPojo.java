/*
 * Gson decodes one reply into three lists: the flat sub-category rows, the menu tree built from
 * Menu and Child nodes, and banners that reuse the Discover model.
 */
package com.lanvilor.bharat.learning.Models.MenuList;

import com.lanvilor.bharat.learning.Models.Discover.DiscoverBanner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of vertical_category. "menu" and "banner" are read without a null check.
 */
public class MenuPojo {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<MenuListData> data;

    /**
     * Gson assigns null, not an empty list, when "menu" or "banner" is absent, so a caller must
     * handle that before iterating.
     */
    @SerializedName("menu")
    @Expose
    private List<Menu> menu;

    @SerializedName("banner")
    @Expose
    private List<DiscoverBanner> banner;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MenuListData> getData() {
        return data;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public List<DiscoverBanner> getBanner() {
        return banner;
    }
}
