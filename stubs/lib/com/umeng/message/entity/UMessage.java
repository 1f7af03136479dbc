// Stand-in for Umeng push (com.umeng.message): only the members this app calls.
package com.umeng.message.entity;

/** A push message; custom is its custom action's payload. */
public class UMessage {

    public String custom;
}
