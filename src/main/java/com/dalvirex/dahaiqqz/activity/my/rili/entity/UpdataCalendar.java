/*
 * Empty class with no fields or methods, so it carries no data or behaviour.
 */
package com.dalvirex.dahaiqqz.activity.my.rili.entity;

public class UpdataCalendar {
}
