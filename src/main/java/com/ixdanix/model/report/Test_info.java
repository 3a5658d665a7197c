/*
 * Pairs a test title with its description as a Serializable bean; both are Strings that stay null
 * until set.
 */
package com.ixdanix.model.report;

import java.io.Serializable;

public class Test_info implements Serializable{

	private String test_desc;
	private String test_title;
	
	public void setTest_title(String test_title) {
		 this.test_title = test_title;
	 }
	 public String getTest_title() {
		 return test_title;
	 }

	 public void setTest_desc(String test_desc) {
		 this.test_desc = test_desc;
	 }
	 public String getTest_desc() {
		 return test_desc;
	 }
	
	
	
}
