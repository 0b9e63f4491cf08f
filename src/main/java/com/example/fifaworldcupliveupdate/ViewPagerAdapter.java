/*
 * Supplies a ViewPager2 with three pages, each a WebViewFragment built for the same sports URL, so
 * the tabs differ only as separate fragment instances.
 */
package com.example.fifaworldcupliveupdate;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPagerAdapter extends FragmentStateAdapter {

    // Bing's World Cup sports page shown on every tab
    private static final String BING_URL =
            "https://www.bing.com/sportsdetails?q=fifa%20world%20cup"
            + "&sport=Soccer&scenario=League&TimezoneId=India%20Standard%20Time"
            + "&IANATimezoneId=Asia/Kolkata&ISOTimezoneKey=IST"
            + "&league=Soccer_InternationalWorldCup&intent=Generic"
            + "&seasonyear=2026&segment=sports&isl2=true&fromhere=1065280020&";

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every branch, including default, returns a new fragment for the same URL. The position
        // only decides which page slot the instance fills.
        switch (position) {
            case 0:
                return WebViewFragment.newInstance(BING_URL);
            case 1:
                return WebViewFragment.newInstance(BING_URL);
            case 2:
                return WebViewFragment.newInstance(BING_URL);
            default:
                return WebViewFragment.newInstance(BING_URL);
        }
    }

    @Override
    public int getItemCount() {
        // Fixes the page count at three, so only positions 0 to 2 are requested and the default
        // branch is not reached through this count.
        return 3;
    }
}
