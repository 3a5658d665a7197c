package com.lorbetro.model.beans.event;

/**
 * 刷新报告列表
 */
public class ReportRefreshEvent {
}
