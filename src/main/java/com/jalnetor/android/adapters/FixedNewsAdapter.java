/*
 * Shows at most three News items as rows with a title and a publish time relative to now, and
 * opens NewsDetailsActivity for the tapped item. The adapter holds the caller's list by reference:
 * addNews appends into that same list and then asks the RecyclerView to rebind every row, while
 * getItemCount clamps what is shown to three. Each bind turns the millisecond gap from
 * DifferenceTimeCalculator into whole hours and whole minutes, which DurationMapper renders into
 * the duration string.
 */
package com.jalnetor.android.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.NewsDetailsActivity;
import com.jalnetor.android.R;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.DifferenceTimeCalculator;
import com.jalnetor.android.utils.DurationMapper;

import java.util.List;

public class FixedNewsAdapter extends RecyclerView.Adapter<FixedNewsAdapter.NewsAdapterViewHolder> {
    private Context context;
    private List<News> newsList;
    /**
     * One mapper serves every bind, whereas a fresh DifferenceTimeCalculator is made on each bind.
     */
    private DurationMapper durationMapper;

    public FixedNewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
        this.durationMapper = new DurationMapper();
    }

    @NonNull
    @Override
    public NewsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes of the XML root, so the next
        // line sets MATCH_PARENT params by hand.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixed_news_layout, null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new NewsAdapterViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull NewsAdapterViewHolder holder, int position) {
        DifferenceTimeCalculator timeCalculator = new DifferenceTimeCalculator();
        // With a null or empty list nothing is written, so the holder keeps whatever it showed
        // before.
        if (newsList != null && newsList.size() > 0) {
            News news = newsList.get(position);

            // News Title
            if (news.getTitle() != null) {
                holder.newsText.setText(news.getTitle());
            } else {
                holder.newsText.setText("");
            }

            // Publish Date
            String publishedDate = news.getPublishDate();
            if (publishedDate != null && !publishedDate.equals("")) {
                long diff = timeCalculator.calculateDifference(publishedDate);

                // Both values are totals, not a remainder: a gap of 5,400,000 ms gives diffHours 1
                // and diffInMinutes 90, and both go to DurationMapper.
                int diffHours = (int) (diff / (60 * 60 * 1000)); //hours
                int diffInMinutes = (int) (diff / (60 * 1000)); // minutes

                // A negative gap falls back to the raw date string, and a gap under 60,000 ms
                // makes both counts zero and shows the "now" text.
                if (diff < 0) {
                    holder.newsTime.setText(news.getPublishDate());
                } else if (diffHours == 0 && diffInMinutes == 0) {
                    holder.newsTime.setText(context.getResources().getString(R.string.now));
                } else {
                    holder.newsTime.setText(context.getResources().
                            getString(R.string.duration, durationMapper.getTextDuration(diffHours, diffInMinutes)));
                }
            } else holder.newsTime.setText("");

            // The listener is replaced on every bind, so a recycled holder opens the item it
            // currently shows, captured here together with its position.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "position  " + position + " , newsId " + news.getNewsId());
                    Context context = v.getContext();
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    // The detail screen receives both the id and the News object itself, under the
                    // keys "news_id" and "news_object".
                    intent.putExtra("news_id", news.getNewsId());
                    intent.putExtra("news_object", news);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Capped at three: a list of 5 shows 3 rows and a list of 2 shows 2, so items added past
        // the third never appear.
        return newsList.size() > 3 ? 3 : newsList.size();
    }

    public void addNews(List<News> fixedNewsList) {
        newsList.addAll(fixedNewsList);
        notifyDataSetChanged();
    }

    public static class NewsAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView newsText, newsTime;
        LinearLayout layout;
        View itemView;

        public NewsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.fixed_news_main_layout);
            // Overrides the inflated height of the row layout so it wraps its content, once per
            // created holder.
            layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            newsText = itemView.findViewById(R.id.news_text);
            newsTime = itemView.findViewById(R.id.news_time);

            this.itemView = itemView;
        }
    }
}
