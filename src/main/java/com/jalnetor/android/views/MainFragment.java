/*
 * Builds the category tab strip and swaps the content fragment to match the selected tab.
 * onCreateView runs initData, which stores the tab layout and hooks tab selection to setFragment,
 * and then getCategories, which adds the fixed tabs and one tab per known category. categoryList
 * is taken from SplashScreen and is requested from the API while it is still null. setFragment
 * puts AllNewsFragment into R.id.fragments for tab id 1000 and a CategoryNewsFragment for any
 * other id. categoryList and tabLayout are static, so each new instance overwrites what the last
 * one left.
 */
package com.jalnetor.android.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalnetor.android.MainActivity;
import com.jalnetor.android.R;
import com.jalnetor.android.SplashScreen;
import com.jalnetor.android.models.Category;
import com.jalnetor.android.response.CategoryResponse;
import com.jalnetor.android.retrofit.ApiClient;
import com.jalnetor.android.retrofit.ApiInterface;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragment extends Fragment {

    ProgressBar progressBar;
    Bundle bundle;
    public static List<Category> categoryList;
    public static TabLayout tabLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null, false);
        initData(view);
        // getCategories must run first so that the tabs exist before getTabAt picks one.
        getCategories();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("position")) {
            final int position = getArguments().getInt("position");
            // With a position argument, that tab is selected at once and the tab after it 100 ms
            // later; each selection calls setFragment through the listener.
            tabLayout.getTabAt(position).select();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(position + 1).select();
                }
            }, 100);
        }
        return view;
    }

    public void initData(View view) {
        categoryList = SplashScreen.categoryList;
        progressBar = view.findViewById(R.id.progress_bar);
        bundle = new Bundle();
        tabLayout = view.findViewById(R.id.categoriesTabLayout);
        // Tabs are laid out right to left whatever the device locale.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab id, not its position, picks the content: 1000 for the main tab, -1 for
                // latest news, and otherwise a category id.
                setFragment(tab.getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getCategories() {
        if (categoryList == null) {
            ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
            // The request is asynchronous, and the tab building below does not wait for it; the
            // response only sets categoryList for later use.
            apiInterface.getCategories().enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if (response != null && response.body() != null && response.body().getCategories() != null && response.body().getCategories().size() > 0) {
                        categoryList = response.body().getCategories();
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    // The dialog is shown only while no list is known. Its positive button reruns
                    // the whole method, which adds the fixed tabs again.
                    if (categoryList == null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getResources().getString(R.string.connection_failed))
                                .setMessage(getResources().getString(R.string.check_connection))
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCategories();
                                    }
                                }).setNegativeButton(android.R.string.no, null)
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                }
            });
        }
        progressBar.setVisibility(View.GONE);
        ((MainActivity) getActivity()).prepareListData();
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.main));
        // 1000 marks the main tab; setFragment maps it to AllNewsFragment.
        tab.setId(1000);
        tabLayout.addTab(tab);
        TabLayout.Tab tabLatestNews = tabLayout.newTab();
        tabLatestNews.setText(getResources().getString(R.string.latest_news));
        // -1 is not 1000, so latest news goes through the category branch of setFragment with id
        // -1.
        tabLatestNews.setId(-1);
        tabLayout.addTab(tabLatestNews);
        // Without a list yet, only the fixed tabs are shown.
        if (categoryList != null && SplashScreen.isConnected()) {
            // Online, the category tabs follow the list order; offline, they are added from the
            // last item back to the first.
            for (Category category : categoryList) {
                TabLayout.Tab newTab = tabLayout.newTab();
                newTab.setText(category.getCategoryName());
                newTab.setId(category.getCategoryId());
                tabLayout.addTab(newTab);
            }
        } else if (categoryList != null) {
            for (int i = categoryList.size() - 1; i >= 0; i--) {
                TabLayout.Tab newTab = tabLayout.newTab();
                newTab.setText(categoryList.get(i).getCategoryName());
                newTab.setId(categoryList.get(i).getCategoryId());
                tabLayout.addTab(newTab);
            }
        }
    }

    public void setFragment(int id) {
        if (id != 1000) {
            // Any fragment tagged category_fragment is removed in its own transaction before the
            // replacement is committed.
            Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("category_fragment");
            if (f != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
            // The same bundle is reused for each tab, so putInt overwrites id before the bundle is
            // handed to the new fragment.
            bundle.putInt("id", id);
            Fragment fragment = new CategoryNewsFragment();
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragments, fragment, "category_fragment").commit();
        } else {
            Fragment fragment = new AllNewsFragment();
            getActivity().getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragments, fragment).commit();
        }
    }
}
