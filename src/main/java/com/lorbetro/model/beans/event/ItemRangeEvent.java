/*
 * Public mutable fields, filled directly by whoever posts the event.
 */
package com.lorbetro.model.beans.event;

/**
 * 通知某类条目的列表刷新 start 到 end 的范围
 */
public class ItemRangeEvent {
    public Class className;
    public int start;
    public int end;
}
