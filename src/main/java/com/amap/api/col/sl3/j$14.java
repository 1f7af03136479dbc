/*
 * Resolves a Poi at a stored MotionEvent's position through j.access$6500, then either sends it as
 * message 20 via owner.i or passes the event to j.access$6700.
 */
package com.amap.api.col.sl3;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

final class j$14 implements Runnable {

    final j owner;
    final MotionEvent event;

    j$14(j owner, MotionEvent motionEvent) {
        this.owner = owner;
        this.event = motionEvent;
    }

    @Override
    public final void run() {
        try {
            final Message message = Message.obtain();
            // Coordinates are truncated, so x 12.7 becomes 12.
            final Poi poi = j.access$6500(owner, (int) event.getX(), (int) event.getY());
            // A null owner.B sends the event on even when a Poi was found.
            if(owner.B == null) {
                j.access$6700(owner, event);
            } else if(poi != null){
                message.what = 20;
                message.obj = poi;
                owner.i.sendMessage(message);
            } else {
                j.access$6700(owner, event);
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

}
