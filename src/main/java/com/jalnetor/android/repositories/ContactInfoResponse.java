/*
 * Gson fills this from the contact-info answer, reading the object under the contactInformation
 * key.
 */
package com.jalnetor.android.repositories;

import com.jalnetor.android.models.ContactInformation;

public class ContactInfoResponse {
    private ContactInformation contactInformation;

    public ContactInformation getContactInformation() {
        return contactInformation;
    }
}
