/*
 * Room entity for categories_table keyed by categoryId; Room reads and writes it through these
 * getters and setters.
 */
package com.jalnetor.android.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "categories_table")
public class Category {
    private String categoryName;
    @PrimaryKey
    private int categoryId;
    /**
     * Stored as an INTEGER NOT NULL column holding 0 or 1.
     */
    private boolean status;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
