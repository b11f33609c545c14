/*
 * Callback contract with one method that receives a single string.
 */
package com.welnora.vehicle.vin.utils;

public interface TestListener {
   void onTestClick(String s);
}
