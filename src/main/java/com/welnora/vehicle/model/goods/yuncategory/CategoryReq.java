/*
 * Carries an agent id and a parent id for a category request; it has setters only, so the values
 * can be read only from inside the class or by reflection.
 */
package com.welnora.vehicle.model.goods.yuncategory;

public class CategoryReq {
    private int agentId;
    private String parentId;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
