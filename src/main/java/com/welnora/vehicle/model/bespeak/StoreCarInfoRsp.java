/*
 * Declares an empty response type with no fields or methods.
 */
package com.welnora.vehicle.model.bespeak;

public class StoreCarInfoRsp {}
