package com.jalnetor.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the contact mail and phone from SplashScreen.contactInformation and mails the typed
 * subject and message to that address through the user's mail app.
 */
public class ContactUsActivity extends AppCompatActivity {

    EditText subjectEditText, messageEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        subjectEditText = findViewById(R.id.subject_edit_text);
        messageEditText = findViewById(R.id.message_edit_text);
        // Without the contact information (an offline start or a failed request) there is no
        // address to show or to mail to.
        if (SplashScreen.contactInformation == null) return;
        ((TextView) findViewById(R.id.mail_text_view)).setText(SplashScreen.contactInformation.getEmail());
        ((TextView) findViewById(R.id.phone_text_view)).setText(SplashScreen.contactInformation.getPhone());
    }

    public void send(View view) {
        if (SplashScreen.contactInformation == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SplashScreen.contactInformation.getEmail()});
        intent.putExtra(Intent.EXTRA_SUBJECT, subjectEditText.getText().toString());
        intent.putExtra(Intent.EXTRA_TEXT, messageEditText.getText().toString());
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.choose_email_client)));
    }
}
