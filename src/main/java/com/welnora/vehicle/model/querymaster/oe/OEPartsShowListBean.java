package com.welnora.vehicle.model.querymaster.oe;

import java.util.List;

/**
 * One shown column of the OE parts table: its header, then one text per part.
 */
public class OEPartsShowListBean {
    private List<String> showList;

    public List<String> getShowList() {
        return showList;
    }

    public void setShowList(List<String> showList) {
        this.showList = showList;
    }
}
