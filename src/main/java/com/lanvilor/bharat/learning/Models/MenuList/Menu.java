/*
 * The top level of the menu tree: a label plus the list of Child nodes decoded from the "child"
 * key.
 */
package com.lanvilor.bharat.learning.Models.MenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One top-level menu of a vertical with its children.
 */
public class Menu {

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Null when "child" is absent.
     */
    @SerializedName("child")
    @Expose
    private List<Child> child;

    public String getLabel() {
        return label;
    }

    public List<Child> getChild() {
        return child;
    }
}
