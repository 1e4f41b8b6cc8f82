/*
 * Binds search results into rows with a title, a relative publish time, a category and an image,
 * and opens NewsDetailsActivity for the tapped row. The list is shared by reference: addNews
 * appends results to it and rebinds everything, and getItemCount returns its full size. The time
 * text comes from DifferenceTimeCalculator's millisecond gap, split into whole hours and minutes
 * for DurationMapper.
 */
package com.jalnetor.android.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.NewsDetailsActivity;
import com.jalnetor.android.R;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.DifferenceTimeCalculator;
import com.jalnetor.android.utils.DurationMapper;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchNewsAdapter extends RecyclerView.Adapter<SearchNewsAdapter.SearchNewsViewHolder> {
    private Context context;
    private List<News> newsList;
    private DurationMapper durationMapper;

    public SearchNewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
        durationMapper = new DurationMapper();
    }

    @NonNull
    @Override
    public SearchNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_news_item, null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SearchNewsViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull SearchNewsViewHolder holder, int position) {
        // A new calculator is made for each bind, while the DurationMapper is shared across binds.
        DifferenceTimeCalculator timeCalculator = new DifferenceTimeCalculator();
        News news = newsList.get(position);
        if (news.getTitle() != null)
            holder.newsText.setText(news.getTitle());
        else holder.newsText.setText("");

        String publishDate = news.getPublishDate();
        // Null or empty dates blank the time text, so a recycled row does not keep an old time.
        if (publishDate != null && !publishDate.equals("")) {
            long diff = timeCalculator.calculateDifference(publishDate);

            // Both are totals: a gap of 7,260,000 ms yields 2 hours and 121 minutes, and the
            // mapper receives both.
            int diffHours = (int) (diff / (60 * 60 * 1000)); //hours
            int diffInMinutes = (int) (diff / (60 * 1000)); // minutes

            // Negative gaps show the raw date, gaps under one minute (below 60,000 ms) show the
            // "now" string, and anything else goes through the duration format.
            if (diff < 0) {
                holder.newsTime.setText(news.getPublishDate());
            } else if (diffHours == 0 && diffInMinutes == 0) {
                holder.newsTime.setText(context.getResources().getString(R.string.now));
            } else {
                holder.newsTime.setText(context.getResources().
                        getString(R.string.duration, durationMapper.getTextDuration(diffHours, diffInMinutes)));
            }
        } else holder.newsTime.setText("");

        // No image load starts when the URL is null; a recycled row drops the previous picture.
        if (news.getImageURL() != null)
            Glide.with(holder.itemView)
                    .load(news.getImageURL())
                    .fitCenter()
                    .into(holder.newsImage);
        else Glide.with(holder.itemView).clear(holder.newsImage);

        // An empty category name is treated like null and clears the label.
        if (news.getCategoryName() != null && !news.getCategoryName().equals(""))
            holder.categoryText.setText(news.getCategoryName());
        else holder.categoryText.setText("");

        // Recreated on each bind so the click opens the news item now shown in this recycled row.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_id", news.getNewsId());
                intent.putExtra("news_object", news);
                context.startActivity(intent);
            }
        });
    }


    public void addNews(List<News> news) {
        // Appends to the list the adapter shares with its caller, then rebinds all rows because no
        // changed range is reported.
        newsList.addAll(news);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Every result is shown, with no cap on the count.
        return newsList.size();
    }

    public static class SearchNewsViewHolder extends RecyclerView.ViewHolder {
        ImageView newsImage;
        TextView categoryText, newsText, newsTime;
        LinearLayout layout;
        View itemView;

        public SearchNewsViewHolder(@NonNull View itemView) {
            super(itemView);

            newsImage = itemView.findViewById(R.id.news_image);
            categoryText = itemView.findViewById(R.id.category_text);
            layout = itemView.findViewById(R.id.category_news_layout);
            // Overrides the inflated height so the row wraps its content.
            layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            newsText = itemView.findViewById(R.id.category_news_text);
            newsTime = itemView.findViewById(R.id.news_time);

            this.itemView = itemView;
        }
    }
}
