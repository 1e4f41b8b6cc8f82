/*
 * Shows the news details layout and nothing more: onCreateView only inflates fragment_news_details
 * with no parent, so no view is bound and no data is loaded here.
 */
package com.jalnetor.android.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalnetor.android.R;

public class NewsDetailsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_details, null, false);
    }
}
