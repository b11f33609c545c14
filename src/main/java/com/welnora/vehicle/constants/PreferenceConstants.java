package com.welnora.vehicle.constants;

/**
 * 首选项常量
 *
 */

public class PreferenceConstants {
}
