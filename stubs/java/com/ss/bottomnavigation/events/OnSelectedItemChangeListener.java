/*
 * Stand-in for the BottomNavigation library (not served): told the view id of the selected tab.
 */
package com.ss.bottomnavigation.events;

public interface OnSelectedItemChangeListener {
    void onSelectedItemChanged(int itemId);
}
