/*
 * About-us text from the API, a title plus HTML content, filled by field name.
 */
package com.jalnetor.android.models;

public class WhoUsModel {
    private String title;
    /**
     * HTML.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
