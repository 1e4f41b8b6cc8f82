/*
 * Retrofit endpoints, all GET and relative to ApiClient's base URL. Each one returns an unstarted
 * Call that ApiLiveData enqueues, and Gson turns the JSON body into the response class. Paged
 * lists take a page query value, while the featured, fixed and video lists come whole.
 */
package com.jalnetor.android.retrofit;

import com.jalnetor.android.repositories.ContactInfoResponse;
import com.jalnetor.android.response.CategoryResponse;
import com.jalnetor.android.response.NewsResponse;
import com.jalnetor.android.response.WhoUsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("categories")
    Call<CategoryResponse> getCategories();

    @GET("contact-info")
    Call<ContactInfoResponse> getContactInfo();

    @GET("about-us")
    Call<WhoUsResponse> getAboutUs();

    @GET("news/breaking")
    Call<NewsResponse> getBreakingNews(@Query("page") int page);

    @GET("news/featured")
    Call<NewsResponse> getFeaturedNews();

    @GET("news/fixed")
    Call<NewsResponse> getFixedNews();

    @GET("news/videos")
    Call<NewsResponse> getVideoNews();

    /**
     * Both values go into the query string, e.g. categoryId 5 and page 2 give
     * news/category?categoryId=5&page=2.
     */
    @GET("news/category")
    Call<NewsResponse> getNewsByCategory(@Query("categoryId") int categoryId, @Query("page") int page);

    @GET("news/details")
    Call<NewsResponse> getNewsDetails(@Query("newsId") int newsId);

    @GET("news/related")
    Call<NewsResponse> getRelatedNews(@Query("newsId") int newsId);

    @GET("news/search")
    Call<NewsResponse> searchNews(@Query("term") String term, @Query("page") int page);
}
