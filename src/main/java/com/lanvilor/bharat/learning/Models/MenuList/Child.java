/*
 * A menu node that nests itself: subchild holds more Child objects, so Gson decodes a tree of any
 * depth from one JSON value.
 */
package com.lanvilor.bharat.learning.Models.MenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One menu entry of a vertical; a non-empty subchild list opens another level.
 */
public class Child {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("class_category")
    @Expose
    private String classCategory;

    /**
     * Null when the key is missing and empty when it is sent as [], so a walker must handle both
     * before it descends.
     */
    @SerializedName("subchild")
    @Expose
    private List<Child> subchild;

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getClassCategory() {
        return classCategory;
    }

    public List<Child> getSubchild() {
        return subchild;
    }
}
