/*
 * Lists favourite News items in fav_news_item rows with title, category, image and a relative
 * publish time, and lets the user delete one. The delete icon opens a confirmation dialog. On yes,
 * the item is removed from storage through PrefManager by news id, then from the in-memory list,
 * and all rows are rebound. Tapping elsewhere on a row opens NewsDetailsActivity with the news id
 * and the News object as extras.
 */
package com.jalnetor.android.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.NewsDetailsActivity;
import com.jalnetor.android.R;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.DifferenceTimeCalculator;
import com.jalnetor.android.utils.DurationMapper;
import com.jalnetor.android.utils.PrefManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class FavNewsAdapter extends RecyclerView.Adapter<FavNewsAdapter.CategoryNewsAdapterViewHolder> {

    List<News> newsList;
    DifferenceTimeCalculator differenceTimeCalculator;
    DurationMapper durationMapper;
    PrefManager prefManager;
    int count;
    /**
     * The field is static and shared across instances. The latest constructor call sets it, and it
     * is used both for resource strings and to build the delete dialog.
     */
    static Context context;

    public FavNewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
        // PrefManager is built from the application context, so the activity itself is not what is
        // handed to it.
        prefManager = new PrefManager(context.getApplicationContext());
        differenceTimeCalculator = new DifferenceTimeCalculator();
        durationMapper = new DurationMapper();
    }

    @NonNull
    @Override
    public CategoryNewsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent drops the XML root params, so full-size params are set next.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_news_item, null, false);
        // Set the LayoutParams to fill the parent view
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new CategoryNewsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryNewsAdapterViewHolder holder, final int position) {
        // Recycling is off, so this holder stays out of the shared pool. The title, category and
        // image are only set when the News value is present.
        holder.setIsRecyclable(false);
        final News news = newsList.get(position);
        if (news.getTitle() != null) {
            holder.newsText.setText(news.getTitle());
        }

        if (news.getCategoryName() != null) {
            holder.newsCategory.setText(news.getCategoryName());
        }

        if (news.getPublishDate() != null && !news.getPublishDate().equals("")) {

            // The divisions treat the difference as milliseconds, and min is total minutes:
            // 5,400,000 ms gives hour 1 and min 90. A negative value shows the raw date; under a
            // minute both values are 0 and "now" is shown.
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
                intent.putExtra("news_object", news);

                context.startActivity(intent);
            }
        });

        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog title reads "Delete" and the message asks whether to really remove
                // the item from favourites, with "Yes" and "No" buttons. "No" has no listener and
                // just closes the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("حذف")
                        .setMessage("هل تريد بالتاكيد حذف الخبر من المفضلة؟")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Storage is updated first, by id. Then the row at the position
                                // captured when this holder was bound is dropped from the list,
                                // and notifyDataSetChanged rebinds every row so later items move
                                // up.
                                prefManager.deleteFavNewsById(news.getNewsId());
                                newsList.remove(position);
                                notifyDataSetChanged();
                            }})
                        .setNegativeButton("لا", null).show();


            }
        });

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public static class CategoryNewsAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteImageView;
        ImageView imageView;
        TextView newsText;
        TextView newsCategory;
        TextView newsTime;
        LinearLayout layout;
        View itemView;

        public CategoryNewsAdapterViewHolder(View itemView) {
            super(itemView);
            deleteImageView = itemView.findViewById(R.id.delete);
            layout = itemView.findViewById(R.id.category_news_layout);

            // The params are changed in place before the first layout pass, so the inner layout
            // wraps its content.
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
