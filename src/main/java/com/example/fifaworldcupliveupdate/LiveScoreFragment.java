/*
 * Shows a fixed list of five matches as cards in a RecyclerView and animates them. onCreateView
 * wires the list, fills it through the inner adapter, and starts a handler loop that pulses the
 * first visible card every five seconds until onDestroyView clears the handler. A separate chain,
 * started by startLiveScoreAnimation, fades and scales each attached card in turn. isAnimating is
 * shared between the call that starts the chain and the chain's last step, so only one chain runs
 * at a time.
 */
package com.example.fifaworldcupliveupdate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveScoreFragment extends Fragment {

    private RecyclerView recyclerView;
    private LiveScoreAdapter adapter;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. The same instance is used for posting and is cleared in
     * onDestroyView, which is what stops the update loop.
     */
    private Handler scoreUpdateHandler = new Handler();
    /**
     * True from the start of a card chain until animateScoreCard runs out of attached children. A
     * call to startLiveScoreAnimation in between is ignored rather than starting a second,
     * overlapping chain.
     */
    private boolean isAnimating = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_scores, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        // Must run before loadLiveScores, which calls adapter.setMatches and would hit a null
        // adapter otherwise.
        setupRecyclerView();
        loadLiveScores();
        // The first pulse comes five seconds after the view is created, by which point the cards
        // are normally laid out.
        startScoreUpdates();

        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveScoreAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null); // Disable default animations for custom ones
    }

    private void loadLiveScores() {
        List<Match> matches = new ArrayList<>();
        matches.add(new Match("Argentina", "France", "2", "2", "LIVE", "75'"));
        matches.add(new Match("Brazil", "Germany", "1", "0", "LIVE", "62'"));
        matches.add(new Match("Spain", "Netherlands", "0", "0", "HALF TIME", "45'"));
        matches.add(new Match("England", "Portugal", "1", "1", "LIVE", "38'"));
        matches.add(new Match("Croatia", "Belgium", "2", "1", "FULL TIME", "FT"));

        // The adapter keeps this list itself, so the five cards are bound once the RecyclerView
        // lays out.
        adapter.setMatches(matches);
    }

    // Animate the score cards one after another
    public void startLiveScoreAnimation() {
        if (!isAnimating) {
            isAnimating = true;
            animateScoreCard(0);
        }
    }

    /**
     * childIndex counts currently attached child views, not adapter positions. With 3 cards on
     * screen out of 5, the chain ends after index 2.
     */
    private void animateScoreCard(final int childIndex) {
        if (childIndex < recyclerView.getChildCount()) {
            View child = recyclerView.getChildAt(childIndex);
            // Scale animation
            child.setAlpha(0f);
            child.setScaleX(0.8f);
            child.setScaleY(0.8f);

            // The next card starts only in onAnimationEnd, so cards run strictly one after
            // another. With three attached cards the chain takes about 3 × 400 = 1200 ms.
            child.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animateScoreCard(childIndex + 1);
                        }
                    })
                    .start();
        } else {
            // Reached once childIndex passes the last attached child, and reached at once when the
            // list has no children. This re-enables startLiveScoreAnimation.
            isAnimating = false;
        }
    }

    // Simulate live score updates
    private void startScoreUpdates() {
        // The Runnable reposts itself with this after each run, giving an update at 5 s, 10 s, 15
        // s and so on until its callbacks are removed.
        scoreUpdateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateScores();
                scoreUpdateHandler.postDelayed(this, 5000); // Update every 5 seconds
            }
        }, 5000);
    }

    private void updateScores() {
        // getChildAt returns null when no child is attached, e.g. before the first layout or with
        // an empty list, and then nothing is pulsed.
        View child = recyclerView.getChildAt(0);
        if (child != null) {
            // Pulse animation on the first card
            ObjectAnimator pulse = ObjectAnimator.ofFloat(child, "scaleX", 1f, 1.05f, 1f);
            pulse.setDuration(300);
            pulse.setRepeatCount(1);
            pulse.start();

            ObjectAnimator pulseY = ObjectAnimator.ofFloat(child, "scaleY", 1f, 1.05f, 1f);
            pulseY.setDuration(300);
            pulseY.setRepeatCount(1);
            pulseY.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending post from this handler, which ends the self-reposting
        // loop. Without it the Runnable would keep touching the RecyclerView of a destroyed view.
        scoreUpdateHandler.removeCallbacksAndMessages(null);
    }

    // Match data class
    static class Match {
        /**
         * Scores and minute are kept as display strings and shown exactly as given, e.g. "FT" in
         * the time slot.
         */
        String team1, team2, score1, score2, status, time;

        Match(String team1, String team2, String score1, String score2, String status, String time) {
            this.team1 = team1;
            this.team2 = team2;
            this.score1 = score1;
            this.score2 = score2;
            this.status = status;
            this.time = time;
        }
    }

    // Adapter class
    class LiveScoreAdapter extends RecyclerView.Adapter<LiveScoreAdapter.ViewHolder> {

        private List<Match> matches = new ArrayList<>();

        /**
         * Keeps the caller's list reference rather than copying it, then rebinds every row.
         */
        void setMatches(List<Match> matches) {
            this.matches = matches;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Called for each visible position. Every field is set on each bind, since recycled
            // holders still carry the previous match's text.
            Match match = matches.get(position);
            holder.team1Text.setText(match.team1);
            holder.team2Text.setText(match.team2);
            holder.score1Text.setText(match.score1);
            holder.score2Text.setText(match.score2);
            holder.statusText.setText(match.status);
            holder.timeText.setText(match.time);
        }

        @Override
        public int getItemCount() {
            return matches.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView team1Text, team2Text, score1Text, score2Text, statusText, timeText;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The six views are looked up once per inflated card and reused on every later
                // bind.
                team1Text = itemView.findViewById(R.id.team1Text);
                team2Text = itemView.findViewById(R.id.team2Text);
                score1Text = itemView.findViewById(R.id.score1Text);
                score2Text = itemView.findViewById(R.id.score2Text);
                statusText = itemView.findViewById(R.id.statusText);
                timeText = itemView.findViewById(R.id.timeText);
            }
        }
    }
}
