/*
 * Describes one slider entry: display text (title, subtitle), an image URI, a click URI, a change
 * time kept as text, and a target given by type and id. Every field is a String with a plain
 * getter and setter, so unset fields read null. Unlike the report model classes, it does not
 * implement Serializable.
 */
package com.ixdanix.model.product;

public class Slides  {

	private String title;
	private String id;
	private String changed_time;
	private String img_uri;
	private String slider_type;
	private String target_id;
	private String target_type;
	
	public void setSubtitle(String subtitle) {
		 this.subtitle = subtitle;
	 }
	 public String getSubtitle() {
		 return subtitle;
	 }

		/**
		 * Declared between methods, but field order in the source does not affect behaviour.
		 */
		private String subtitle;
		private String click_uri;
		public void setClick_uri(String click_uri) {
			 this.click_uri = click_uri;
		 }
		 public String getClick_uri() {
			 return click_uri;
		 }

	
	public void setTitle(String title) {
	  this.title = title;
	 }
	 public String getTitle() {
	  return title;
	 }
	
	 public void setChanged_time(String changed_time) {
	  this.changed_time = changed_time;
	 }
	 public String getChanged_time() {
	  return changed_time;
	 }
	
	 public void setImg_uri(String img_uri) {
	  this.img_uri = img_uri;
	 }
	 public String getImg_uri() {
	  return img_uri;
	 }
	
	 public void setId(String id) {
	  this.id = id;
	 }
	 public String getId() {
	  return id;
	 }
	
	 public void setSlider_type(String slider_type) {
	  this.slider_type = slider_type;
	 }
	 public String getSlider_type() {
	  return slider_type;
	 }
	
	 public void setTarget_id(String target_id) {
	  this.target_id = target_id;
	 }
	 public String getTarget_id() {
	  return target_id;
	 }
	
	 public void setTarget_type(String target_type) {
	  this.target_type = target_type;
	 }
	 public String getTarget_type() {
	  return target_type;
	 }
	

}
