package com.dalvirex.dahaiqqz.activity.home;

import com.dalvirex.dahaiqqz.pre.MainPre;

/**
 * The page of an advert on a detail screen: shown as HomeWebActivity shows a banner's, and the
 * opening is counted on the server for the advert "avdId" (176, saveAdvOpenNum).
 */
public class HomeWeb2Activity extends HomeWebActivity {

    @Override
    public void initData() {
        super.initData();
        String avdId = getIntent().getStringExtra("avdId");
        if (avdId != null && !"".equals(avdId)) {
            new MainPre(this).saveGuangGaoSize(avdId);
        }
    }
}
