/*
 * Serializable holder whose public fields are read and written directly, with created_time kept as
 * a String. No serialVersionUID is declared, so changing the fields changes the computed default.
 */
package com.lorbetro.model.beans.inventory;

import java.io.Serializable;
import java.util.List;

public class InventoryDetail implements Serializable {

    /**
     * id : 98200004
     * name : 2diamond
     * desc : 大数额的首付款收到肯德基哈分手的偶尔浇花好地方和
     * created_time : 1506414312
     * products : ["269f78cfe464a58d496cfcc663e1fb7a","269f78cfe464a58d496cfcc663e1fb7a"]
     */

    public String id;
    public String name;
    public String desc;
    public String created_time;
    public List<String> products;
    public String web_path;
}
