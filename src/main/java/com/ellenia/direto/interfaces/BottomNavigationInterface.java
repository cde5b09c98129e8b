/*
 * Lets callers switch the bottom navigation tab by index and show or hide the bar.
 */
package com.ellenia.direto.interfaces;

public interface BottomNavigationInterface {

    void selectTab(int index);

    void setBottomNavVisible(boolean visible);
}
