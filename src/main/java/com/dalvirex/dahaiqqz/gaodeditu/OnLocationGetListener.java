/*
 * Callback contract that hands a PositionEntity to the implementer, once after a location fix and
 * once after reverse geocoding.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

public interface OnLocationGetListener {
    //定位成功后回调函数
    public void onLocationGet(PositionEntity positionEntity);

    //逆地理编码回调函数
    public void onRegecodeGet(PositionEntity positionEntity);
}
