/*
 * Each test launches MainActivity under Robolectric and then advances the paused main looper by
 * hand through idle, which makes delayed and repeating posts run at known times. The open helper
 * presses a menu item in the platform action bar by its title and returns the view of the fragment
 * in the content frame; back sends Back through the dispatcher. The row and text helpers read
 * bound list rows. Besides checking the content of each screen, the tests check that leaving a
 * screen leaves no task scheduled on the looper.
 */
package com.example.fifaworldcupliveupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Launches the app as a user does; its first test is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        // setup() drives the activity through create, start and resume, and the idle afterwards
        // lets the pager lay out its first tab before the test looks up views.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
    }

    @Test
    public void showsThreeTabsOnTheSportsPage() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView made the pager the only child of the content frame.
        ViewPager2 tabs = (ViewPager2) content.getChildAt(0);
        assertEquals(3, tabs.getAdapter().getItemCount());
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the address that was requested without loading it, so this check
        // covers only the address the adapter gives the first tab.
        assertEquals("https://www.bing.com/sportsdetails?q=fifa%20world%20cup"
                + "&sport=Soccer&scenario=League&TimezoneId=India%20Standard%20Time"
                + "&IANATimezoneId=Asia/Kolkata&ISOTimezoneKey=IST"
                + "&league=Soccer_InternationalWorldCup&intent=Generic"
                + "&seasonyear=2026&segment=sports&isl2=true&fromhere=1065280020&",
                shadowOf(webView).getLastLoadedUrl());
        View progressBar = activity.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // The client callback is invoked here by hand, which shows that the client installed by
        // the fragment hides the bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    /** Opens a screen from the action bar's menu and returns the view it shows. */
    private View open(String title) {
        // The activity has no support action bar, so the platform action bar is found through its
        // framework id and its menu is read directly.
        Toolbar actionBar = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        Menu menu = actionBar.getMenu();
        // Every item whose title matches is performed. With an unknown title nothing is performed,
        // and the last line then returns whatever fragment is already in the frame, or throws if
        // the frame holds none.
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle().toString())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        idle(100);
        // The screen is found in the same frame that MainActivity's transaction replaces.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
    }

    private void back() {
        // Going through the dispatcher pops the fragment back stack just as a real Back press
        // does.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
    }

    /** Runs the main looper for the given time, long enough for a frame at least. */
    private static void idle(long millis) {
        // idleFor moves the looper clock forward and runs every task that is due by then, so posts
        // with delays run in order and at predictable points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Scrolls the list to a row and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and idled first to make sure the row is bound.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * For example, the first live row becomes "Argentina 2 2 France, LIVE, 75'".
     */
    private static String match(View card) {
        return text(card, R.id.team1Text) + " " + text(card, R.id.score1Text) + " "
                + text(card, R.id.score2Text) + " " + text(card, R.id.team2Text) + ", "
                + text(card, R.id.statusText) + ", " + text(card, R.id.timeText);
    }

    @Test
    public void liveScoresShowFiveMatchesAndUpdateWhileShown() {
        View screen = open("Live Scores");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Argentina 2 2 France, LIVE, 75'", match(row(list, 0)));
        assertEquals("Croatia 2 1 Belgium, FULL TIME, FT", match(row(list, 4)));

        // Each update pulses the top card, from scale 1.
        View top = row(list, 0);
        for (int round = 0; round < 2; round++) {
            // Forcing the scale down before each five-second wait means that reading at least 1
            // afterwards proves an update ran; the loop runs twice to show that the updates
            // repeat.
            top.setScaleX(0.5f);
            top.setScaleY(0.5f);
            idle(5000);
            assertTrue(top.getScaleX() >= 1f && top.getScaleY() >= 1f);
            // This extra second lets the pulse finish before the next round forces the scale down
            // again.
            idle(1000);
        }

        back();
        assertNull(activity.findViewById(R.id.recyclerView));
        idle(1000);
        // A result of ZERO means nothing at all is queued, so leaving the screen must have
        // cancelled the repeating updates.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void liveScoreAnimationRunsOverTheAttachedCards() {
        View screen = open("Live Scores");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        LiveScoreFragment fragment = (LiveScoreFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setAlpha(0.5f);
        }
        // Starting the animation sets the first card's starting values at once, before any frame
        // has run.
        fragment.startLiveScoreAnimation();
        assertEquals(0f, list.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.8f, list.getChildAt(0).getScaleX(), 0f);
        // Three seconds is enough for the chain to run over every attached card, and each card
        // must end at full alpha and full scale.
        idle(3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(1f, list.getChildAt(i).getAlpha(), 0f);
            assertEquals(1f, list.getChildAt(i).getScaleY(), 0f);
        }
        // The chain ended, so a new one starts.
        fragment.startLiveScoreAnimation();
        assertEquals(0f, list.getChildAt(0).getAlpha(), 0f);
    }

    @Test
    public void standingsLoadAfterOneSecondWithTheTopThreeTinted() {
        View screen = open("Standings");
        RecyclerView list = screen.findViewById(R.id.standingsRecyclerView);
        View progressBar = screen.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Until the one-second delayed load runs, the list is empty and the bar is visible.
        assertEquals(0, list.getAdapter().getItemCount());

        idle(1000);
        assertEquals(8, list.getAdapter().getItemCount());
        View france = row(list, 1);
        assertEquals("France", text(france, R.id.teamNameText));
        assertEquals("2", text(france, R.id.playedText));
        // Rows 0 to 2 must carry the tint value and row 3 must not, which shows the tint stops
        // after the top three.
        for (int i = 0; i < 4; i++) {
            CardView card = (CardView) row(list, i);
            int color = card.getCardBackgroundColor().getDefaultColor();
            if (i < 3) {
                assertEquals(0x22FFD700, color);
            } else {
                assertNotEquals(0x22FFD700, color);
            }
        }
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void newsAddsABreakingItemEveryFifteenSecondsWhileShown() {
        View screen = open("News");
        RecyclerView list = screen.findViewById(R.id.newsRecyclerView);
        assertEquals(5, list.getAdapter().getItemCount());

        // Each fifteen-second tick inserts a breaking item at the top, which pushes the first
        // original item down to row 1.
        idle(15000);
        assertEquals(6, list.getAdapter().getItemCount());
        View top = row(list, 0);
        assertEquals("BREAKING: Live match updates!", text(top, R.id.newsTitleText));
        assertEquals("Just now", text(top, R.id.newsTimeText));
        assertEquals("Argentina advances to finals!", text(row(list, 1), R.id.newsTitleText));
        idle(15000);
        assertEquals(7, list.getAdapter().getItemCount());
        // A row scrolled into view fades in at once, not after a delay growing with its position.
        assertEquals(0, row(list, 6).animate().getStartDelay());

        back();
        idle(1000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // The test keeps its reference to the detached list, so a count that stays at 7 after
        // thirty more seconds shows that no more items were added once the screen was left.
        idle(30000);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
