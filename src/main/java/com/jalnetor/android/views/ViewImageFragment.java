/*
 * Shows one image from a URL in a zoomable PhotoView sized to the whole display. onCreateView
 * reads img_url and img_name from the arguments, sets the root view to the display's pixel size
 * and has Glide load the URL into the view.
 */
package com.jalnetor.android.views;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalnetor.android.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class ViewImageFragment extends Fragment {

    String url, name;
    PhotoView photo_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_image, container, false);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // These params come from container because it is passed to inflate; without a container
        // they would be null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);

        Bundle bundle = getArguments();
        url = bundle.getString("img_url");
        name = bundle.getString("img_name");

        // R.id.photo_view is the PhotoView component in the layout of this fragment.
        photo_view = view.findViewById(R.id.photo_view);
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        Glide.with(this).load(url).fitCenter().into(photo_view);

        return view;
    }

    private void closefragment() {
        if (getFragmentManager() != null) {
            try {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack;
                // any exception from the pop is ignored.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }
}
