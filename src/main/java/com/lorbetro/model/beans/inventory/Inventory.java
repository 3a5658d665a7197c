/*
 * A named product list: its id, name, description, product ids and web address. It is
 * Serializable, so Java serialization can write it whole. Only the name and description have
 * setters, so editing them changes this object while the id, the product ids and the web address
 * stay as loaded.
 */
package com.lorbetro.model.beans.inventory;

import java.io.Serializable;
import java.util.List;

/**
 * 清单，products 是全部商品 id
 */
public class Inventory implements Serializable {

    /**
     * id : 98200004
     * name : 2diamond
     * desc : 描述
     * products : ["269f78cfe464a58d496cfcc663e1fb7a"]
     * web_path : https://www.example/list/98200004
     */

    private String id;
    private String name;
    private String desc;
    /**
     * getProducts returns this list itself, so changes made to the returned list change the
     * inventory too.
     */
    private List<String> products;
    private String web_path;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getWeb_path() {
        return web_path;
    }
}
