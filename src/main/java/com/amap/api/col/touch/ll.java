/*
 * Package-private final holder for one il reference and one lj reference.
 */
package com.amap.api.col.touch;

final class ll {
    il a;
    lj b;
}
