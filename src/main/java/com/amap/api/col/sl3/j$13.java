/*
 * Runnable whose run simply calls j.access$9000 on the stored j.
 */
package com.amap.api.col.sl3;

final class j$13 implements Runnable {

    final j owner;

    j$13(j owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        j.access$9000(owner);
    }

}
