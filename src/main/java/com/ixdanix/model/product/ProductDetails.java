/*
 * Extends Product_list with one extra Serializable field, a list of Product_report entries, kept
 * and returned as the same list reference.
 */
package com.ixdanix.model.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetails extends Product_list implements Serializable{

	
	private List<Product_report> product_report;

	public void setProduct_report(List<Product_report> product_report) {
		this.product_report = product_report;
	}

	public List<Product_report> getProduct_report() {
		return product_report;
	}
	
}
