// Stand-in for Umeng push (com.umeng.message): only the members this app calls.
package com.umeng.message;

/** Outcome of {@link PushAgent#register}. */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
