/*
 * Binds a list of News items to all_news_item rows in a RecyclerView: title, category, image, and
 * a relative publish time built from DifferenceTimeCalculator and DurationMapper. Tapping a row
 * opens NewsDetailsActivity with the news id and the News object as extras. addNews merges new
 * items into the same list passed to the constructor, skipping ones already present.
 */
package com.jalnetor.android.adapters;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class BreakingNewsAdapter extends RecyclerView.Adapter<BreakingNewsAdapter.NewsAdapterViewHolder> {

    private Context context;
    private List<News> newsList;
    private DurationMapper durationMapper;

    public BreakingNewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;

        durationMapper = new DurationMapper();
    }


    @NonNull
    @Override
    public NewsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so full-size params are
        // set by hand on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_news_item, null, false);
        // Set the LayoutParams to fill the parent view
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new NewsAdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapterViewHolder holder, final int position) {
        // Recycling is turned off, so this holder is not returned to the shared pool for another
        // row. The image is only loaded when a URL exists and is never cleared.
        holder.setIsRecyclable(false);
        DifferenceTimeCalculator differenceTimeCalculator = new DifferenceTimeCalculator();
        final News news = newsList.get(position);
        if (news.getTitle() != null) {
            holder.newsText.setText(news.getTitle());
        } else {
            holder.newsText.setText("");
        }

        if (news.getCategoryName() != null) {
            holder.newsCategory.setText(news.getCategoryName());
        } else {
            holder.newsCategory.setText("");
        }

        String dateNotParse = news.getPublishDate();

        if (news.getImageURL() != null) {
            Glide.with(holder.itemView).load(news.getImageURL()).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.imageView);
        }
        if (news.getPublishDate() != null && !news.getPublishDate().equals("")) {

            // The divisions treat the difference as milliseconds. min is total minutes, not the
            // remainder past the hour: 5,400,000 ms gives hour 1 and min 90, and both go to
            // getTextDuration.
            long différenceTime = differenceTimeCalculator.calculateDifference(dateNotParse);
            int hour = (int) (différenceTime / (1000 * 60 * 60));
            int min = (int) (différenceTime / (1000 * 60));
            // A negative difference shows the raw date string instead of a duration. Below one
            // minute (e.g. 59,999 ms) both values are 0 and the "now" string is used.
            if (différenceTime < 0) {
                holder.newsTime.setText(news.getPublishDate());
            } else {
                if (hour == 0 && min == 0) {
                    holder.newsTime.setText(context.getResources().getString(R.string.now));
                } else {

                    String text = durationMapper.getTextDuration(hour, min);
                    holder.newsTime.setText(context.getResources().getString(R.string.duration, text));
                }
            }

        } else {
            holder.newsTime.setText("");
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_id", news.getNewsId());
                // The whole News object travels as an extra, so News must be Parcelable or
                // Serializable for this putExtra call to compile.
                intent.putExtra("news_object", news);

                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void addNews(List<News> news) {

        // contains relies on News.equals, and new items keep their incoming order at the end of
        // the list.
        for (News n : news)
            if (!newsList.contains(n)) newsList.add(n);

        // Every row is rebound, since the positions of the appended items are not tracked.
        notifyDataSetChanged();

    }


    public static class NewsAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView newsText;
        TextView newsCategory;
        TextView newsTime;
        LinearLayout layout;
        View itemView;

        public NewsAdapterViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.news_image);
            layout = itemView.findViewById(R.id.category_news_layout);

            // The params object is changed in place before the first layout pass, so the inner
            // layout wraps its content without a setLayoutParams call.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            newsCategory = itemView.findViewById(R.id.category_text);
            newsText = itemView.findViewById(R.id.category_news_text);
            newsTime = itemView.findViewById(R.id.news_time);

            this.itemView = itemView;
        }
    }


}
