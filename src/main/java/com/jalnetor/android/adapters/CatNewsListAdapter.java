/*
 * Binds News items to cat_news_layout cards showing title, category and image, with a title card
 * whose top corners are rounded. Unlike the other adapters here it leaves holder recycling on, so
 * each bind resets the colour and either loads or clears the image. Tapping a row opens
 * NewsDetailsActivity with the news id and the News object as extras.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.NewsDetailsActivity;
import com.jalnetor.android.R;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.DurationMapper;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;

import java.util.List;

public class CatNewsListAdapter extends RecyclerView.Adapter<CatNewsListAdapter.NewsAdapterViewHolder> {

    private Context context;
    private List<News> newsList;
    private DurationMapper durationMapper;

    public CatNewsListAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;

        durationMapper = new DurationMapper();
    }

    @NonNull
    @Override
    public NewsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent drops the layout's XML root params, hence the full-size params set next.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_news_layout, null, false);
        // Set the LayoutParams to fill the parent view
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new NewsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapterViewHolder holder, final int position) {

        final News news = newsList.get(position);

        // The colour is set on every bind, so a reused holder always starts from primary_color. As
        // the card's own colour it keeps the rounded shape set in the holder.
        holder.titleCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.primary_color));

        if (news.getTitle() != null) {
            holder.newsTitle.setText(news.getTitle());
        } else {
            holder.newsTitle.setText("");
        }

        if (news.getCategoryName() != null) {
            holder.newsCategory.setText(news.getCategoryName());
        } else {
            holder.newsCategory.setText("");
        }


        if (news.getImageURL() != null) {
            Glide.with(holder.itemView).load(news.getImageURL()).fitCenter().into(holder.newsImage);
        } else {
            // Clearing the request empties a reused image view, so a row without a URL doesn't
            // show the previous row's picture.
            Glide.with(holder.itemView).clear(holder.newsImage);
        }


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_id", news.getNewsId());
                // The News object goes as an extra, so it must be Parcelable or Serializable for
                // putExtra to compile.
                intent.putExtra("news_object", news);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Every item is shown. The list is the one passed in, held by reference, so outside
        // changes appear only after a notify call.
        return newsList.size();
    }


    public static class NewsAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView newsCategory;
        TextView newsTitle;
        LinearLayout layout;
        ImageView newsImage;
        MaterialCardView titleCardView;
        View itemView;

        public NewsAdapterViewHolder(View itemView) {
            super(itemView);
            newsCategory = itemView.findViewById(R.id.category_text_view);
            newsTitle = itemView.findViewById(R.id.news_title_text_view);
            newsImage = itemView.findViewById(R.id.news_image);
            titleCardView = itemView.findViewById(R.id.title_card_view);

            // The shape is set once per holder. The top-left and top-right corners get an 80-pixel
            // rounded radius, and the other corners keep their existing shape from toBuilder.
            titleCardView.setShapeAppearanceModel(
                    titleCardView.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, 80)
                            .setTopRightCorner(CornerFamily.ROUNDED, 80)
                            .build());
            layout = itemView.findViewById(R.id.newss_layout);

            // The params are changed in place before the first layout pass, so the inner layout
            // wraps its content.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            this.itemView = itemView;
        }
    }

}
