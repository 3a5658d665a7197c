/*
 * Serializable data holder for one inventory: name, description, web path, creation time and
 * products as plain strings.
 */
package com.ixdanix.model.me;

import java.io.Serializable;
import java.util.List;

public class InventoryDetail implements Serializable{

    public String id;
    public String name;
    public String web_path;
    public String desc;
    public String created_time;
    public List<String> products;
}
