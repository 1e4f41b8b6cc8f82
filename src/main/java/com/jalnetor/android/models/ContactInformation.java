/*
 * Filled by Gson from the contact-info answer inside ContactInfoResponse, field by field name; it
 * has no setters, and a key absent from the JSON leaves its getter returning null.
 */
package com.jalnetor.android.models;

/**
 * The links the screens open, and the mail and phone that contact us shows.
 */
public class ContactInformation {
    private String website;
    private String youtube;
    private String facebook;
    private String twitter;
    private String instagram;
    private String email;
    private String phone;

    public String getWebsite() {
        return website;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
