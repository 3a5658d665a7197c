/*
 * Carries a name, a description and an array of strings, all given to one constructor.
 */
package com.lorbetro.model.beans.inventory;

public class InventoryRequest {
    private String name;
    private String desc;
    /**
     * The array is stored and returned by reference, so later changes to the caller's array show
     * up in this request.
     */
    private String[] produces;

    public InventoryRequest(String name, String desc, String[] produces) {
        this.name = name;
        this.desc = desc;
        this.produces = produces;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String[] getProduces() {
        return produces;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduces(String[] produces) {
        this.produces = produces;
    }
}
