/*
 * Shows one news article. With a connection it fetches the article by the "news_id" extra, writes
 * a partial copy back to the local Room store, fills the views and loads related news; offline it
 * shows the News object passed in the intent instead. The article body is wrapped in a
 * right-to-left HTML page inside one WebView, whose text zoom and title sizes follow a slider.
 * showWeb swaps that view for a second WebView holding the article's source page. setData and
 * every button handler read the `news` field, so they rely on it being set first.
 */
package com.jalnetor.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.models.News;
import com.jalnetor.android.models.PartialNews;
import com.jalnetor.android.room.room_viewmodels.RoomGeneralNewsViewModel;
import com.jalnetor.android.utils.DifferenceTimeCalculator;
import com.jalnetor.android.utils.DurationMapper;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.viewmodels.NewsDetailsViewModel;
import com.jalnetor.android.viewmodels.RelatedNewsViewModel;
import com.jalnetor.android.views.ViewImageFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Locale;

public class NewsDetailsActivity extends AppCompatActivity {

    private static final String TAG = NewsDetailsActivity.class.getSimpleName();
    /**
     * Article on screen, set in onCreate from the network response or the intent extra. It stays
     * null until one of those paths assigns it.
     */
    News news;
    TextView newsMainTitle,article, newsTitle, newsHits, newsCategory, newsTime;
    YouTubePlayerFragment youTubePlayerSupportFragment;
    NewsDetailsViewModel newsDetailsViewModel;
    ImageView newsImage, webImage;
    LinearLayout backLayout;
    LinearLayout linearLayout;
    WebView newsWeb;
    ProgressBar progressBar;
    PrefManager prefManager;
    ScrollView scrollView;
    WebView articleWebview;
    RecyclerView relatedNewsRecyclerView;
    RelatedNewsViewModel relatedNewsViewModel;
    /**
     * Read from the "news_id" extra with default 0 and used only for the network fetch.
     */
    int articleId;
    YouTubePlayerView youTubePlayerView;
    /**
     * Video id with any query string removed, kept in a field so the player listener can read it
     * once the player is ready.
     */
    String path;
    Slider slider;

    RoomGeneralNewsViewModel roomGeneralNewsViewModel;
    DifferenceTimeCalculator differenceTimeCalculator;
    DurationMapper durationMapper;
    /**
     * True while the in-app article view is shown and false while the source-page WebView is
     * shown; only showWeb flips it.
     */
    boolean isPhone = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // Must run before the branches below, since it creates the view models and looks up the
        // views they use.
        initData();
        prefManager = new PrefManager(this);
        if (isConnected()) {
            // The observer is tied to this activity's lifecycle and runs on every emission, so
            // each non-empty result reruns setData and the related-news load.
            newsDetailsViewModel.getNewsByArticleId(articleId).observe(this, newsObject -> {
                // A null response or an empty list leaves the progress bar and scroll view as they
                // are.
                if (newsObject != null && newsObject.getNewsDetailsList().size() > 0) {
                    news = newsObject.getNewsDetailsList().get(0);
                    // Only id, URL, details and hit count go into the cached-row update.
                    PartialNews partialNews = new PartialNews(news.getNewsId(), news.getURL(), news.getDetails(), news.getHitsCount());
                    roomGeneralNewsViewModel.updateNews(partialNews);
                    scrollView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    setData();
                    getRelatedNews(news.getNewsId());
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Offline, the article is the object the caller serialized into the intent, shown as
            // is with no cache lookup by articleId.
            news = (News) getIntent().getSerializableExtra("news_object");
            // A notification passes only the id, which can't be loaded offline.
            if (news == null) {
                finish();
                return;
            }
            setData();
            getRelatedNews(news.getCategoryId());
        }
    }

    /**
     * A network that is still connecting counts as connected, so it takes the online path. With no
     * active network the result is false.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Online, the list comes from RelatedNewsViewModel; offline, the Room cache is queried by
     * category. Either way a non-empty list is bound to the recycler view through
     * AllNewsFragmentHelper, and a null or empty one leaves it unbound.
     */
    private void getRelatedNews(int categoryId) {
        Log.d(TAG, "getRelatedNews: " + categoryId);
        if (isConnected()) {
            relatedNewsViewModel.getRelatedNews(categoryId).observe(this, generalResponse -> {
                if (generalResponse != null && generalResponse.getCategoryNewsList().size() > 0) {
                    AllNewsFragmentHelper.initRelatedNewsAdapter(relatedNewsRecyclerView, NewsDetailsActivity.this, generalResponse.getCategoryNewsList());
                }
            });
        } else {
            roomGeneralNewsViewModel.getNewsByCatId(categoryId).observe(this, news -> {
                if (news != null && news.size() > 0) {
                    AllNewsFragmentHelper.initRelatedNewsAdapter(relatedNewsRecyclerView, NewsDetailsActivity.this, news);
                }
            });
        }
    }

    /**
     * Binds views, creates the three view models, reads the article id, sets a right-to-left
     * layout direction and wires the slider and back button. It must run before any other method
     * here touches these fields.
     */
    public void initData() {
        linearLayout = findViewById(R.id.playerLayout);
        roomGeneralNewsViewModel = new ViewModelProvider(this).get(RoomGeneralNewsViewModel.class);
        newsMainTitle = findViewById(R.id.news_main_title);
        webImage = findViewById(R.id.web_image);
        newsWeb = findViewById(R.id.news_web);
        // Wide viewport with overview mode renders the source page zoomed out to the screen width.
        // Pinch zoom is allowed but no on-screen zoom buttons are shown.
        newsWeb.getSettings().setJavaScriptEnabled(true);
        newsWeb.getSettings().setLoadWithOverviewMode(true);
        newsWeb.getSettings().setUseWideViewPort(true);
        newsWeb.getSettings().setDomStorageEnabled(true);
        newsWeb.getSettings().setSupportZoom(true);
        newsWeb.getSettings().setBuiltInZoomControls(false);
        progressBar = findViewById(R.id.progress_bar);
        scrollView = findViewById(R.id.scroll_layout);
        backLayout = findViewById(R.id.back_layout);
        relatedNewsViewModel = new ViewModelProvider(this).get(RelatedNewsViewModel.class);
        relatedNewsRecyclerView = findViewById(R.id.related_news_recycler_view);
        differenceTimeCalculator = new DifferenceTimeCalculator();
        durationMapper = new DurationMapper();
        slider = findViewById(R.id.normalContinuousSlider);
        Configuration config = getResources().getConfiguration();
        // An Arabic locale gives a right-to-left layout direction, which updateConfiguration
        // applies to this activity's resources.
        Locale locale = new Locale("ar");
        config.setLayoutDirection(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        articleId = getIntent().getIntExtra("news_id", 0);
        Log.d(TAG, "initData: " + articleId);
        newsImage = findViewById(R.id.news_image);
        articleWebview = findViewById(R.id.article_webview);
        newsTitle = findViewById(R.id.news_title);
        newsCategory = findViewById(R.id.news_category);
        newsHits = findViewById(R.id.news_hits);
        newsTime = findViewById(R.id.news_time);
        newsDetailsViewModel = new ViewModelProvider(this).get(NewsDetailsViewModel.class);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The slider value is used as a text zoom percentage. For example, 120 sets the article
        // WebView zoom to 120% and the three title views to 12 sp (value / 10). Each change also
        // reapplies the WebView's base font size, render priority, no-cache mode and disabled
        // geolocation.
        slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                final WebSettings webSettings = articleWebview.getSettings();
                final int Size = 10;
                webSettings.setDefaultFontSize(Size);
                webSettings.setTextZoom((int) value);
                articleWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                articleWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setGeolocationEnabled(false);
                newsMainTitle.setTextSize(value / 10);
                newsTitle.setTextSize(value /10);
                newsCategory.setTextSize(value / 10);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Needs `news` non-null. Each field is guarded against null except the hit count.
     */
    public void setData() {
        // A null or empty main title leaves the main title view at its layout visibility.
        if (news.getMainTitle() != null) {
            if (!news.getMainTitle().equals("") && news.getMainTitle() != null) {
                newsMainTitle.setText(news.getMainTitle());
                newsMainTitle.setVisibility(View.VISIBLE);
            }
        }
        if (news.getURL() != null) {
            // The source page loads now, so it is already fetched when showWeb reveals this
            // WebView.
            newsWeb.loadUrl(news.getURL());
        }
        // Null, "" and "-1" all mean no video, so the article image is shown in its place.
        if (news.getVideoPath() != null && !news.getVideoPath().equals("-1") && !news.getVideoPath().equals("")) {
            Log.d(TAG, "old path: " + news.getVideoPath());
            path = news.getVideoPath();
            // Drop any query string from the video path
            int indexOfQuestionMark = path.indexOf('?');
            if (indexOfQuestionMark != -1) {
                path = path.substring(0, indexOfQuestionMark);
            }
            Log.d(TAG, "new Path  = " + path);
            youTubePlayerView.setVisibility(View.VISIBLE);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Starts at second 0. It only runs once the player reports ready, which is why
                    // path lives in a field.
                    youTubePlayer.loadVideo(path, 0);
                }
            });
        } else {
            newsImage.setVisibility(View.VISIBLE);
            // fitCenter scales the whole image to fit inside the view without cropping.
            Glide.with(this)
                    .load(news.getImageURL())
                    .fitCenter().into(newsImage);
        }

        articleWebview.getSettings().setJavaScriptEnabled(true);
        String html = news.getDetails();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Converts pixels to dp, for example 1080 px at density 3.0 gives 360 dp. This and the
        // metrics below only feed log lines.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        Log.d(TAG, "pixels: " + dpToPx((int) dpWidth));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Log.d(TAG, "pixelsssssss: " + metrics.widthPixels);
        // The page uses the device width as its viewport and a bundled font, lays the body out
        // right-to-left, and caps images and iframes at 100% width, with iframes fixed at 300px
        // tall.
        String header = "<html><head><meta name=\"viewport\"" +
                " content='width=device-width, initial-scale=1.0,text/html,charset=utf-8' >" +
                "<style type=\"text/css\">" +
                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/helvetica.ttf\")}" +
                "body {font-family: MyFont;font-size: medium;text-align: rtl;}" +
                "img {display: inline;height: auto;max-width: 100%;}" +
                "iframe {display: inline;height: 300px;max-width: 100%;}" +
                "</style></head><body dir=\"rtl\" >";
        // The article HTML is inserted as is between the header and the closing tags, followed by
        // the widgets script used to render embedded tweets.
        String link = header + html +
                "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script></body></html>";
        Log.d(TAG, "setData: " + html);
        articleWebview.getSettings().setLoadsImagesAutomatically(true);
        articleWebview.getSettings().setAllowFileAccess(true);
        articleWebview.getSettings().setJavaScriptEnabled(true);
        articleWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        articleWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        articleWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Keeps link clicks inside this WebView instead of handing them to an outside browser.
        articleWebview.setWebViewClient(new loadWebView());
        articleWebview.setWebChromeClient(new WebChromeClient());
        articleWebview.getSettings().setDomStorageEnabled(true);
        // A null base URL loads the assembled string as the page content.
        articleWebview.loadDataWithBaseURL(null, link, "text/html", "UTF-8", null);

        // Elapsed milliseconds since publishing. Hours and minutes are both whole totals, not a
        // remainder: 5,400,000 ms gives diffHours 1 and diffMinutes 90, and both go to
        // DurationMapper.
        long diff = differenceTimeCalculator.calculateDifference(news.getPublishDate());
        int diffHours = (int) (diff / (60 * 60 * 1000));
        int diffMinutes = (int) (diff / (60 * 1000));
        if (news.getCategoryName() != null) {
            newsCategory.setText(news.getCategoryName());
        }
        if (news.getPublishDate() != null) {
            // A negative difference shows the raw date string. Under one minute, both values are 0
            // and the "now" string is shown.
            if (diff < 0) {
                newsTime.setText(news.getPublishDate());
            } else {
                if (!(diffHours == 0 && diffMinutes == 0)) {
                    newsTime.setText(getResources().getString(R.string.duration, durationMapper.getTextDuration(diffHours, diffMinutes)));
                } else {
                    newsTime.setText(getResources().getString(R.string.now));
                }
            }
        }
        if (news.getTitle() != null) {
            newsTitle.setText(news.getTitle());
        }
        // Concatenating with "" makes a String. Passing the int alone would call setText(int),
        // which treats it as a string resource id.
        newsHits.setText("" + news.getHitsCount());
    }

    /**
     * Rounds the scaled pixel value to the nearest whole pixel.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }

    /**
     * Returning true after loadUrl means the WebView itself loads every link the user follows.
     */
    private class loadWebView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Shares the title, source URL, a download prompt and the app page, each on its own line,
     * through a chooser with an empty title.
     */
    public void share(View view) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        String shareString = news.getTitle() + "\n" + news.getURL() + "\n" +
                getResources().getString(R.string.download_app) + "\n" +
                "https://news-portal.example/apps.html";
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareString);
        startActivity(Intent.createChooser(share, ""));
    }

    /**
     * Passes the image URL and title as arguments. Adding to the back stack lets onBackPressed
     * remove the fragment instead of closing the activity.
     */
    public void viewFullImage(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("img_url", news.getImageURL());
        bundle.putString("img_name", news.getTitle());
        ViewImageFragment viewImageFragment = new ViewImageFragment();
        viewImageFragment.setArguments(bundle);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.your_placeholder, viewImageFragment, "image_fragment");
        fragmentTransaction.addToBackStack("image_fragment");
        fragmentTransaction.commit();
    }

    /**
     * The icon shows the view the next tap switches to: the phone icon while the web page is
     * visible, the globe while the article is visible.
     */
    public void showWeb(View view) {
        if (isPhone) {
            isPhone = false;
            webImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone));
            newsWeb.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            isPhone = true;
            webImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_world));
            newsWeb.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes an open full-image fragment before Back is allowed to finish the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Finishes this activity after starting MainActivity, so it is not left behind the home
     * screen.
     */
    public void goHome(View view) {
        Intent intent = new Intent(NewsDetailsActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Stores the current article through PrefManager and confirms with a short toast.
     */
    public void addToFavorite(View view) {
        prefManager.addFavNews(news);
        Toast.makeText(this, getResources().getString(R.string.added_to_favorite), Toast.LENGTH_SHORT).show();
    }
}
