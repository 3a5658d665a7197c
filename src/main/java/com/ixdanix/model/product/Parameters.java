package com.ixdanix.model.product;

import com.lorbetro.model.beans.product.ProductDetailReportKv;

/** One key/value row of a product report: the current version's ProductDetailReportKv under the name this code gives it. */
public class Parameters extends ProductDetailReportKv {
}
