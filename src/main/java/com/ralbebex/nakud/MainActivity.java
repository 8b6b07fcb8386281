/*
 * Switches between three pages through a row of tabs. Each tap builds a new fragment for the
 * tapped tab, marks only that tab as selected and swaps the fragment into the container.
 */
package com.ralbebex.nakud;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralbebex.nakud.fragment.MeFragment;
import com.ralbebex.nakud.fragment.PictureToolFragment;
import com.ralbebex.nakud.fragment.ToolsFragment;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * The order is irrelevant; the switch in onClick maps each id to its page.
     */
    private final int[] tabs = {R.id.tab_tools, R.id.tab_picture, R.id.tab_me};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        // After recreation the fragment manager restores the shown fragment on its own, so the
        // tools page is added only on a first start.
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tab_tools));
        }
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            case R.id.tab_picture:
                fragment = PictureToolFragment.newInstance("图片工具", 1);
                break;
            case R.id.tab_me:
                fragment = MeFragment.newInstance("我的", 2);
                break;
            // Any id other than the picture and me tabs lands here, tab_tools included.
            default:
                fragment = ToolsFragment.newInstance("视频工具", 0);
                break;
        }
        for (int tab : tabs) {
            findViewById(tab).setSelected(tab == view.getId());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
