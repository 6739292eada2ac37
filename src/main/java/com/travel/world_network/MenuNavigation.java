/*
 * Hosts one WebviewFragment in the content area and lets the options menu choose its page. Each
 * menu item's id is its position in the pages array plus one. Selecting an item stores that id as
 * a string in myData and swaps in a fresh fragment, which reads the code back through getMyData.
 */
package com.travel.world_network;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.travel.armadha.R;
import com.travel.world_network._fragment.WebviewFragment;

/**
 * Launcher activity. Its options menu picks the page code "1" to "12" that WebviewFragment shows.
 */
public class MenuNavigation extends FragmentActivity {

    private String myData = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the framework restores the existing fragment, so a new one is created only
        // on first launch.
        if (savedInstanceState == null)
            showPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] pages = getResources().getStringArray(R.array.pages);
        // Ids run from 1 to n, so the third entry gets id 3, which becomes page code "3".
        for (int i = 0; i < pages.length; i++)
            menu.add(Menu.NONE, i + 1, i, pages[i]);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        myData = String.valueOf(item.getItemId());
        showPage();
        return true;
    }

    private void showPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new WebviewFragment()).commit();
    }

    public String getMyData() {
        return myData;
    }
}
