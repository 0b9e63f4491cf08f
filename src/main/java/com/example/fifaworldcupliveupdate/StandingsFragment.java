/*
 * Shows a table of eight teams in a RecyclerView, with a progress bar while the data loads.
 * onCreateView wires the list and calls loadStandings, which shows the bar and posts a one-second
 * delayed block on the list. That block hands fixed rows to the inner adapter, hides the bar and
 * slides the laid-out rows in one after another. The adapter turns each TeamStanding into one
 * card, deriving only the played count and the top-three tint.
 */
package com.example.fifaworldcupliveupdate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StandingsFragment extends Fragment {

    private RecyclerView recyclerView;
    private StandingsAdapter adapter;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standings, container, false);

        recyclerView = view.findViewById(R.id.standingsRecyclerView);
        progressBar = view.findViewById(R.id.progressBar);

        // The adapter must exist before the delayed load calls setStandings.
        setupRecyclerView();
        loadStandings();

        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StandingsAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadStandings() {
        // Show loading
        progressBar.setVisibility(View.VISIBLE);

        // Simulate loading data
        recyclerView.postDelayed(() -> {
            List<TeamStanding> standings = new ArrayList<>();
            // Arguments are position, name, points, wins, draws, losses, goals for, goals against
            // and goal difference. Points and difference are passed in, not computed, so changing
            // the goals does not change them; e.g. 5 − 1 is given here as "+4".
            standings.add(new TeamStanding(1, "Argentina", 6, 2, 0, 0, 5, 1, "+4"));
            standings.add(new TeamStanding(2, "France", 4, 1, 1, 0, 4, 2, "+2"));
            standings.add(new TeamStanding(3, "Brazil", 4, 1, 1, 0, 3, 1, "+2"));
            standings.add(new TeamStanding(4, "Spain", 3, 1, 0, 1, 3, 2, "+1"));
            standings.add(new TeamStanding(5, "England", 3, 1, 0, 1, 2, 2, "0"));
            standings.add(new TeamStanding(6, "Netherlands", 1, 0, 1, 1, 1, 2, "-1"));
            standings.add(new TeamStanding(7, "Germany", 0, 0, 0, 2, 1, 4, "-3"));
            standings.add(new TeamStanding(8, "Portugal", 0, 0, 0, 2, 0, 5, "-5"));

            adapter.setStandings(standings);
            progressBar.setVisibility(View.GONE);

            // Animate items appearing one by one, once the list has laid them out
            recyclerView.post(this::animateStandings);
        }, 1000);
    }

    private void animateStandings() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    android.R.anim.slide_in_left);
            // Each attached row starts 100 ms after the previous one, so with all eight attached
            // the last starts at 7 × 100 = 700 ms.
            animation.setStartOffset(i * 100);
            child.startAnimation(animation);
        }
    }

    // Data class
    static class TeamStanding {
        int position;
        String teamName;
        int points, wins, draws, losses, goalsFor, goalsAgainst;
        /**
         * Kept as text so a sign can be shown, and "0" is shown with none.
         */
        String goalDiff;

        TeamStanding(int position, String teamName, int points, int wins, int draws, int losses,
                     int goalsFor, int goalsAgainst, String goalDiff) {
            this.position = position;
            this.teamName = teamName;
            this.points = points;
            this.wins = wins;
            this.draws = draws;
            this.losses = losses;
            this.goalsFor = goalsFor;
            this.goalsAgainst = goalsAgainst;
            this.goalDiff = goalDiff;
        }
    }

    // Adapter class
    class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.ViewHolder> {

        private List<TeamStanding> standings = new ArrayList<>();

        void setStandings(List<TeamStanding> standings) {
            this.standings = standings;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.standing_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TeamStanding team = standings.get(position);

            holder.positionText.setText(String.valueOf(team.position));
            holder.teamNameText.setText(team.teamName);
            holder.pointsText.setText(String.valueOf(team.points));
            // Played is derived as wins + draws + losses, e.g. Argentina 2 + 0 + 0 = 2.
            holder.playedText.setText(String.valueOf(team.wins + team.draws + team.losses));
            holder.winsText.setText(String.valueOf(team.wins));
            holder.drawsText.setText(String.valueOf(team.draws));
            holder.lossesText.setText(String.valueOf(team.losses));
            holder.gfText.setText(String.valueOf(team.goalsFor));
            holder.gaText.setText(String.valueOf(team.goalsAgainst));
            holder.gdText.setText(team.goalDiff);

            // Highlight top 3 teams
            if (team.position <= 3) {
                holder.cardView.setCardBackgroundColor(0x22FFD700);
            } else {
                holder.cardView.setCardBackgroundColor(Color.WHITE);
            }
        }

        @Override
        public int getItemCount() {
            return standings.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView positionText, teamNameText, pointsText, playedText, winsText;
            TextView drawsText, lossesText, gfText, gaText, gdText;
            CardView cardView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                positionText = itemView.findViewById(R.id.positionText);
                teamNameText = itemView.findViewById(R.id.teamNameText);
                pointsText = itemView.findViewById(R.id.pointsText);
                playedText = itemView.findViewById(R.id.playedText);
                winsText = itemView.findViewById(R.id.winsText);
                drawsText = itemView.findViewById(R.id.drawsText);
                lossesText = itemView.findViewById(R.id.lossesText);
                gfText = itemView.findViewById(R.id.gfText);
                gaText = itemView.findViewById(R.id.gaText);
                gdText = itemView.findViewById(R.id.gdText);
                // Unlike the news card, the CardView here is found by id inside the item layout
                // rather than cast from the root.
                cardView = itemView.findViewById(R.id.standingCard);
            }
        }
    }
}
