/*
 * Binds up to three video News items into cards with a relative time, a title, a category and a
 * thumbnail, and opens NewsDetailsActivity when a card is tapped. Each bind computes the time
 * first, sets the text fields, then loads the thumbnail with Glide or clears it when there is no
 * URL. The three MaterialCardViews in each card get their corner shapes once, in the holder
 * constructor, not on every bind.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;

import java.util.List;

public class VideoNewsAdapter extends RecyclerView.Adapter<VideoNewsAdapter.NewsAdapterViewHolder> {
    private Context context;
    private List<News> newsList;
    /**
     * Shared by all binds, whereas the time calculator is created per bind.
     */
    private DurationMapper durationMapper;


    public VideoNewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
        this.durationMapper = new DurationMapper();
    }

    @NonNull
    @Override
    public NewsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's layout_ values are lost and MATCH_PARENT is
        // set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_news_layout, null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new NewsAdapterViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull NewsAdapterViewHolder holder, int position) {
        DifferenceTimeCalculator timeCalculator = new DifferenceTimeCalculator();
        News news = newsList.get(position);

        String publishDate = news.getPublishDate();
        if (publishDate != null && !publishDate.equals("")) {
            long diff = timeCalculator.calculateDifference(publishDate);
            // Totals, not remainders: 3,000,000 ms gives 0 hours and 50 minutes, so the mapper
            // gets (0, 50).
            int diffHours = (int) (diff / (60 * 60 * 1000)); //hours
            int diffInMinutes = (int) (diff / (60 * 1000)); // minutes
            // Negative gaps show the raw date string, gaps under a minute show the "now" text, and
            // anything else shows the formatted duration.
            if (diff < 0) {
                holder.videoTime.setText(news.getPublishDate());
            } else if (diffHours == 0 && diffInMinutes == 0) {
                holder.videoTime.setText(context.getResources().getString(R.string.now));
            } else {
                holder.videoTime.setText(context.getResources().
                        getString(R.string.duration, durationMapper.getTextDuration(diffHours, diffInMinutes)));
            }
        } else holder.videoTime.setText("");

        if (news.getTitle() != null)
            holder.videoTitle.setText(news.getTitle());
        else holder.videoTitle.setText("");

        // Only null clears the category; an empty name is set as it is.
        if (news.getCategoryName() != null)
            holder.videoCategory.setText(news.getCategoryName());
        else holder.videoCategory.setText("");

        // Clearing when there is no URL cancels any pending load and empties the image, so a
        // recycled card does not keep another video's thumbnail.
        if (news.getImageURL() != null) {

          // DATA caches the original fetched bytes on disk, not the resized result, so fitCenter
          // is applied again on each cached load.
          Glide.with(holder.itemView)
                  .load(news.getImageURL())
                  .fitCenter()
                  .diskCacheStrategy(DiskCacheStrategy.DATA)
                  .into(holder.videoImage);
        } else {
          Glide.with(holder.itemView).clear(holder.videoImage);
        }

        // The listener is rebuilt per bind so the click opens the item this card shows now.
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

    @Override
    public int getItemCount() {
        // At most three cards: 7 items show 3, and 2 items show 2.
        return newsList.size() > 3 ? 3 : newsList.size();
    }

    public static class NewsAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView videoCategory, videoTitle, videoTime;
        ImageView videoImage;
        MaterialCardView categoryCardView, titleCardView, timeCardView;
        LinearLayout layout;
        View itemView;

        public NewsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            videoCategory = itemView.findViewById(R.id.category_text_view);
            videoTitle = itemView.findViewById(R.id.vid_title_text_view);
            videoTime = itemView.findViewById(R.id.vid_time_text_view);
            videoImage = itemView.findViewById(R.id.video_image);
            categoryCardView = itemView.findViewById(R.id.category_card_view);
            titleCardView = itemView.findViewById(R.id.title_card_view);
            timeCardView = itemView.findViewById(R.id.vid_time_card_view);

            // Title card: both top corners are rounded with an 80 px radius.
            titleCardView.setShapeAppearanceModel(
                    titleCardView.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, 80)
                            .setTopRightCorner(CornerFamily.ROUNDED, 80)
                            .build()
            );
            // Category card: all four corners are set, with top-right and bottom-left rounded at
            // 80 px and the other two square.
            categoryCardView.setShapeAppearanceModel(
                    categoryCardView.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, 0)
                            .setBottomLeftCorner(CornerFamily.ROUNDED, 80)
                            .setBottomRightCorner(CornerFamily.ROUNDED, 0)
                            .setTopRightCorner(CornerFamily.ROUNDED, 80)
                            .build()
            );
            // Time card: only the top-right corner changes, rounded at 50 px.
            timeCardView.setShapeAppearanceModel(
                    timeCardView.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopRightCorner(CornerFamily.ROUNDED, 50)
                            .build()
            );
            layout = itemView.findViewById(R.id.videos_layout);
            // The videos layout is looked up after the cards are shaped and is made to wrap its
            // content.
            layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            this.itemView = itemView;
        }
    }
}
