/*
 * Shows a list of news headlines as cards, slides the first laid-out cards in from the left, and
 * every fifteen seconds puts a new breaking item at the top. onCreateView builds the adapter,
 * loads five fixed items and starts a handler loop. The loop inserts through the adapter and
 * scrolls the list back to the top, and onDestroyView clears the handler to end it. Cards also
 * fade in when bound, with a per-position delay only during the list's first layout.
 */
package com.example.fifaworldcupliveupdate;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {

    private RecyclerView recyclerView;
    private NewsAdapter adapter;
    private Handler newsHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = view.findViewById(R.id.newsRecyclerView);
        setupRecyclerView();
        loadNews();
        // setupRecyclerView has to come first because loadNews and the update loop both call the
        // adapter it creates.
        startNewsUpdates();

        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadNews() {
        List<NewsItem> newsList = new ArrayList<>();
        newsList.add(new NewsItem("Argentina advances to finals!", "2 hours ago", "https://example.com/news1.jpg"));
        newsList.add(new NewsItem("Mbappe wins Golden Boot", "5 hours ago", "https://example.com/news2.jpg"));
        newsList.add(new NewsItem("Record viewership for semifinals", "1 day ago", "https://example.com/news3.jpg"));
        newsList.add(new NewsItem("Injury update: Key players return", "2 days ago", "https://example.com/news4.jpg"));
        newsList.add(new NewsItem("Final match venue announced", "3 days ago", "https://example.com/news5.jpg"));

        adapter.setNews(newsList);

        // Animate news items appearing, once the list has laid them out
        recyclerView.post(this::animateNewsItems);
    }

    private void animateNewsItems() {
        // Only children attached at that moment are animated. Rows scrolled into view later get
        // just the fade from onBindViewHolder.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    android.R.anim.slide_in_left);
            // Offsets grow by 150 ms per attached child, so the fifth card starts sliding 4 × 150
            // = 600 ms after the first.
            animation.setStartOffset(i * 150);
            child.startAnimation(animation);
        }
    }

    // Simulate real-time news updates
    private void startNewsUpdates() {
        newsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Add new breaking news
                addBreakingNews();
                // Reposting this keeps the loop going at 15 s intervals until onDestroyView
                // removes it. Each run adds one more item with the same text, so the list grows by
                // one per run while the view lives.
                newsHandler.postDelayed(this, 15000); // Add news every 15 seconds
            }
        }, 15000);
    }

    private void addBreakingNews() {
        // Skipped when the fragment has no activity. runOnUiThread runs the block right away when
        // already on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                NewsItem breakingNews = new NewsItem(
                        "BREAKING: Live match updates!",
                        "Just now",
                        "https://example.com/breaking.jpg"
                );
                adapter.addNewsAtTop(breakingNews);
                // Scrolls back so the inserted item is visible if the user had scrolled down.
                recyclerView.smoothScrollToPosition(0);
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        newsHandler.removeCallbacksAndMessages(null);
    }

    // News item data class
    static class NewsItem {
        String title, time, imageUrl;

        NewsItem(String title, String time, String imageUrl) {
            this.title = title;
            this.time = time;
            this.imageUrl = imageUrl;
        }
    }

    // Adapter class
    class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

        private List<NewsItem> newsList = new ArrayList<>();

        void setNews(List<NewsItem> news) {
            this.newsList = news;
            notifyDataSetChanged();
        }

        void addNewsAtTop(NewsItem news) {
            // Mutates the list handed to setNews, which must therefore be mutable.
            // notifyItemInserted(0) tells the RecyclerView that every existing row moved down by
            // one, so only the new row is bound.
            newsList.add(0, news);
            notifyItemInserted(0);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            NewsItem item = newsList.get(position);
            holder.titleText.setText(item.title);
            holder.timeText.setText(item.time);

            // Fade in animation, staggered by position only on the list's first layout
            holder.cardView.setAlpha(0f);
            holder.cardView.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setStartDelay(recyclerView.isLaidOut() ? 0 : position * 50)
                    .start();
        }

        @Override
        public int getItemCount() {
            return newsList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView titleText, timeText;
            CardView cardView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.newsTitleText);
                timeText = itemView.findViewById(R.id.newsTimeText);
                // The cast needs the root of news_card to be a CardView, otherwise building a
                // holder throws ClassCastException.
                cardView = (CardView) itemView;
            }
        }
    }
}
