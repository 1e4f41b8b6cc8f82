/*
 * Binds News items to all_news_item rows with title, category, image and a relative publish time,
 * optionally capped at count rows. Tapping a row opens NewsDetailsActivity with the news id and
 * the News object as extras. addNews appends to the same list given to the constructor.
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

import java.util.List;

public class CategoryNewsAdapter extends RecyclerView.Adapter<CategoryNewsAdapter.CategoryNewsAdapterViewHolder> {

    List<News> newsList;
    DifferenceTimeCalculator differenceTimeCalculator;
    DurationMapper durationMapper;
    int count;
    /**
     * The field is static, so every instance shares it: the most recently constructed adapter
     * supplies the context used for resource strings in all of them.
     */
    static Context context;

    public CategoryNewsAdapter(Context context, List<News> newsList,int count) {
        this.context = context;
        this.newsList = newsList;
        this.count = count;
        differenceTimeCalculator = new DifferenceTimeCalculator();
        durationMapper = new DurationMapper();
    }

    @NonNull
    @Override
    public CategoryNewsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent drops the root's XML layout params, so full-size params are set next.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_news_item, null, false);
        // Set the LayoutParams to fill the parent view
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new CategoryNewsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryNewsAdapterViewHolder holder, final int position) {
        // With recycling off, this holder is kept out of the shared pool. The image is loaded only
        // when a URL exists.
        holder.setIsRecyclable(false);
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

        if (news.getPublishDate() != null && !news.getPublishDate().equals("")) {

            // The divisions treat the difference as milliseconds, and min is total minutes:
            // 7,380,000 ms gives hour 2 and min 123. A negative value shows the raw date, and
            // under 60,000 ms both values are 0, so the "now" string is shown.
            long différenceTime = differenceTimeCalculator.calculateDifference(news.getPublishDate());
            int hour = (int) (différenceTime / (1000 * 60 * 60));
            int min = (int) (différenceTime / (1000 * 60));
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


        if (news.getImageURL() != null) {
            Glide.with(holder.itemView).load(news.getImageURL()).fitCenter().into(holder.imageView);
        }


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_id", news.getNewsId());
                // Passing the whole News as an extra requires it to be Parcelable or Serializable.
                intent.putExtra("news_object", news);

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero means show every item. Any other count caps the rows at that many.
        if (count == 0) return newsList.size();
        // With count 5, a list of 12 items shows 5 rows and a list of 3 items shows 3.
        return Math.min(count, newsList.size());
    }


    public  void addNews(List<News> news){
        // Unlike BreakingNewsAdapter there is no duplicate check. While count caps the rows,
        // appended items beyond the cap stay hidden.
        newsList.addAll(news);
        notifyDataSetChanged();
    }

    public static class CategoryNewsAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView newsText;
        TextView newsCategory;
        TextView newsTime;
        LinearLayout layout;
        View itemView;

        public CategoryNewsAdapterViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.category_news_layout);

            // The params are changed in place before the first layout pass, so the row's inner
            // layout wraps its content.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            newsText = itemView.findViewById(R.id.category_news_text);
            newsTime = itemView.findViewById(R.id.news_time);
            newsCategory = itemView.findViewById(R.id.category_text);
            imageView = itemView.findViewById(R.id.news_image);
            this.itemView = itemView;
        }
    }
}
