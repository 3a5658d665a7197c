/*
 * Pairs a scoring title with its description as a Serializable bean; both are Strings, stored
 * unchecked and null until their setters run.
 */
package com.ixdanix.model.report;

import java.io.Serializable;

public class Scoring_info implements Serializable{

	private String scoring_desc;
	private String scoring_title;
	public void setScoring_desc(String scoring_desc) {
		 this.scoring_desc = scoring_desc;
	 }
	 public String getScoring_desc() {
		 return scoring_desc;
	 }
	
	 public void setScoring_title(String scoring_title) {
		 this.scoring_title = scoring_title;
	 }
	 public String getScoring_title() {
		 return scoring_title;
	 }
	
}
