package com.welnora.vehicle.constants;

/**
 * Intent常量
 *
 */

public class IntentConstants {
}
