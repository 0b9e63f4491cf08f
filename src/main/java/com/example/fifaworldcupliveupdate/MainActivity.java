/*
 * Shows the tab pager as the activity's content and adds a three-item options menu whose item ids
 * select a screen. Selecting an item builds a new screen fragment and puts it into
 * android.R.id.content in a transaction on the back stack, so Back pops that transaction and
 * leaves the pager showing again. Because each selection creates a new fragment, a screen reopened
 * after Back starts again from its initial state.
 */
package com.example.fifaworldcupliveupdate;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Three swipeable tabs on the sports page. The options menu opens the live scores, standings and
 * news screens over the tabs; Back returns to them.
 */
public class MainActivity extends FragmentActivity {

    /**
     * These are the menu item ids, and onOptionsItemSelected switches on the same constants, so
     * each value must stay distinct.
     */
    private static final int LIVE_SCORES = 0;
    private static final int STANDINGS = 1;
    private static final int NEWS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's root is the ViewPager2.
        ViewPager2 viewPager = (ViewPager2) getLayoutInflater().inflate(R.layout.activity_main, null);
        viewPager.setAdapter(new ViewPagerAdapter(this));
        setContentView(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Passing Menu.NONE as the order keeps the items in the order they are added; returning
        // true lets the menu be shown.
        menu.add(Menu.NONE, LIVE_SCORES, Menu.NONE, "Live Scores");
        menu.add(Menu.NONE, STANDINGS, Menu.NONE, "Standings");
        menu.add(Menu.NONE, NEWS, Menu.NONE, "News");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment screen;
        switch (item.getItemId()) {
            case LIVE_SCORES:
                screen = new LiveScoreFragment();
                break;
            case STANDINGS:
                screen = new StandingsFragment();
                break;
            case NEWS:
                screen = new NewsFragment();
                break;
            default:
                // Ids that are not one of the three constants go to the superclass, so any other
                // item keeps its default handling.
                return super.onOptionsItemSelected(item);
        }
        // Putting the transaction on the back stack is what lets Back undo it; without
        // addToBackStack, Back would finish the activity instead of returning to the tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, screen)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
