/*
 * Carries an agent id and a category id that are fixed at construction and have no accessors.
 */
package com.welnora.vehicle.model.brand;

public class CategoryBrandReq {
    private int agentId;
    private String cateId;

    public CategoryBrandReq(int agentId, String cateId) {
        this.agentId = agentId;
        this.cateId = cateId;
    }
}
