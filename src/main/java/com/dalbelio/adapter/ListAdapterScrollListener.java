package com.dalbelio.adapter;

import android.widget.AbsListView;

//A scrollListener for the ListView that forwards scroll state to an AbstactListAdapter.
public class ListAdapterScrollListener implements AbsListView.OnScrollListener {
	
	private final AbstactListAdapter adapter;// get an AbstactListAdapter instance
 
	public ListAdapterScrollListener(AbstactListAdapter adapter) {
		this.adapter = adapter;
	}
 
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Every scroll callback marks the adapter as scrolling.
		adapter.setScrollStatus(true);
	}
	
	//when scrolling becomes idle, let the adapter handle the visible range
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state calls scrollIdle; any other state is ignored.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			adapter.scrollIdle(view);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			adapter.setScrollStatus(true);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			adapter.setScrollStatus(true);
			break;
		}
	}
		        
}
