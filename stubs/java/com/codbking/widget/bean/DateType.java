/*
 * Stand-in for the codbking DatePicker library: what a DatePickDialog lets the user pick.
 * TYPE_YMDHM is year, month, day, hour and minute.
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMDHM
}
