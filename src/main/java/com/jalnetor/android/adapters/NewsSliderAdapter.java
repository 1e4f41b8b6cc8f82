/*
 * Turns every News item in the list into a slider page showing the title, the category name and a
 * picture loaded by Glide, and opens NewsDetailsActivity for the tapped page. No publish time is
 * computed here, and the item count is the full list size, so all items appear.
 */
package com.jalnetor.android.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.NewsDetailsActivity;
import com.jalnetor.android.R;
import com.jalnetor.android.models.News;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsSliderAdapter extends RecyclerView.Adapter<NewsSliderAdapter.SliderAdapterVH> {
    private List<News> newsList;
    private Context context;
    public NewsSliderAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the XML root's layout_ attributes are lost, hence the explicit
        // MATCH_PARENT params on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, @SuppressLint("RecyclerView") int position) {
        News sliderItem = newsList.get(position);
        // White 16sp text is applied only when a title exists; the null branch clears the text but
        // leaves size and color as they were.
        if (sliderItem.getTitle() != null) {
            viewHolder.textViewDescription.setText(sliderItem.getTitle());
            viewHolder.textViewDescription.setTextSize(16);
            viewHolder.textViewDescription.setTextColor(Color.WHITE);
        }
        else
            viewHolder.textViewDescription.setText("");

        if (sliderItem.getCategoryName() != null) {
            viewHolder.category.setText(sliderItem.getCategoryName());
        } else
            viewHolder.category.setText("");

        // A new listener per bind captures this page's item, so a recycled page opens the right
        // story.
        viewHolder.newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_id", sliderItem.getNewsId());
                intent.putExtra("news_object", sliderItem);
                context.startActivity(intent);
            }
        });

        // Tied to the item view, the request replaces any earlier load into the same ImageView;
        // the URL is passed on without a null check.
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImageURL())
                .fitCenter()
                .into(viewHolder.imageViewBackground);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public static class SliderAdapterVH extends RecyclerView.ViewHolder {
        ImageView imageViewBackground, imageGifContainer;
        TextView textViewDescription;
        TextView category;
        FrameLayout newsLayout;
        View line;
        View itemView;
        public SliderAdapterVH(View itemView) {
            super(itemView);

            newsLayout = itemView.findViewById(R.id.news_layout);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            category = itemView.findViewById(R.id.category_text);
            line = itemView.findViewById(R.id.category_color);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
