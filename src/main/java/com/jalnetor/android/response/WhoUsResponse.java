/*
 * Gson wrapper for the about-us answer, under the key whoUsModel.
 */
package com.jalnetor.android.response;

import com.jalnetor.android.models.WhoUsModel;

public class WhoUsResponse {
    private WhoUsModel whoUsModel;

    public WhoUsModel getWhoUsModel() {
        return whoUsModel;
    }
}
