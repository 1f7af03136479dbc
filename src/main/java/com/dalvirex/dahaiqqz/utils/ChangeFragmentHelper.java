package com.dalvirex.dahaiqqz.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** Shows one fragment at a time in a container of a screen, replacing the one shown before. */
public class ChangeFragmentHelper {
    private FragmentManager manager;
    private int containerId;

    public ChangeFragmentHelper(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void changeFragment(Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }
}
