/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.welnora.vehicle.model.brand;

public class BrandsRsp {
}
