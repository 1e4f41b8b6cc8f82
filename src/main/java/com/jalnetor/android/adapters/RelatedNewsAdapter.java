/*
 * Lists up to three related News items as rows with the title and a 1-based rank badge, and opens
 * NewsDetailsActivity for the tapped row. The badge card is reshaped once per created view in the
 * holder constructor, and binding only sets the text and the click listener.
 */
package com.jalnetor.android.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;

import java.util.List;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.RelatedNewsAdapterViewHolder> {
    private Context context;
    private List<News> newsList;

    public RelatedNewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public RelatedNewsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_news_layout, null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RelatedNewsAdapterViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull RelatedNewsAdapterViewHolder holder, int position) {
        News news = newsList.get(position);
        if (news.getTitle() != null)
            holder.newsText.setText(news.getTitle());
        else holder.newsText.setText("");

        // Ranks count from one, so position 0 shows "1" and position 2 shows "3"; appending ""
        // turns the int into text.
        holder.newsPosition.setText((position + 1) + "");
        // The lambda starts the activity through the context passed to the constructor, not the
        // clicked view's context, and captures this bind's item.
        holder.layout.setOnClickListener((v) -> {
            Intent intent = new Intent(context, NewsDetailsActivity.class);
            intent.putExtra("news_id", news.getNewsId());
            intent.putExtra("news_object", news);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Never more than three rows: 4 items show 3, and 1 item shows 1.
        return newsList.size() <= 3 ? newsList.size() : 3;
    }

    public static class RelatedNewsAdapterViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView positionCardView;
        TextView newsText, newsPosition;
        LinearLayout layout;
        View itemView;

        public RelatedNewsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            positionCardView = itemView.findViewById(R.id.position_card_view);

            layout = itemView.findViewById(R.id.related_news_layout);
            // Forces the row layout to wrap its content instead of keeping the inflated height.
            layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            newsText = itemView.findViewById(R.id.news_text);
            newsPosition = itemView.findViewById(R.id.news_position);

            // Rounds the top-left and bottom-right corners of the badge with a 40 px radius; the
            // other two corners keep the card's existing shape.
            positionCardView.setShapeAppearanceModel(
                    positionCardView.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, 40)
                            .setBottomRightCorner(CornerFamily.ROUNDED, 40)
                            .build()
            );

            this.itemView = itemView;
        }
    }
}
