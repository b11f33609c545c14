package com.welnora.vehicle.rrh.network.model;

/**
 * Source of a user token for request bodies. The app passes none (GsonConvertFactory.create(null)).
 */
public interface TokenProvider {
}
