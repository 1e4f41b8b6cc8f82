package com.jalnetor.android.models;

/**
 * One entry of the drawer menu: a header or one of Home's children.
 */
public class ExpandedMenuModel {
    private String name;
    private String cat_id;
    /**
     * A drawable id, or 0 for none.
     */
    private int icon;

    public ExpandedMenuModel(String name, String cat_id, int icon) {
        this.name = name;
        this.cat_id = cat_id;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public int getIcon() {
        return icon;
    }
}
