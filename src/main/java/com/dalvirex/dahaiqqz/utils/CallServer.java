package com.dalvirex.dahaiqqz.utils;

/** The request queue shared by the tabs. */
public class CallServer {

    private static final CallServer INSTANCE = new CallServer();

    public static CallServer getInstance() {
        return INSTANCE;
    }
}
