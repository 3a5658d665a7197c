/*
 * Plain data holder for a brand with its id, name, category and picture URI, plus the products
 * listed under it.
 */
package com.ixdanix.model.me;

import java.util.List;

public class InventoryBrand{

    public String id;
    public String name;
    public String category_id;
    public String pic_uri;
    public List<ProductListBean> product_list;

    /**
     * One product entry, carrying its own brand and category ids and names, rank and publisher id.
     */
    public static class ProductListBean {

        public String id;
        public String name;
        public String desc;
        public String pic_uri;
        public String brand_id;
        public String category_id;
        public String rid;
        public String category_name;
        public int rank;
        public int publisher_id;
        public String brand_name;
    }
}
