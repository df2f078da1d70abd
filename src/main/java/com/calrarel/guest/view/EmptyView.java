package com.calrarel.guest.view;

/**
 * 空视图
 *
 */
public interface EmptyView extends LoadingView {}
