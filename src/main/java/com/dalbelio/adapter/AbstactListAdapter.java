/*
 * Base class for the list adapters: it holds the Context that subclasses use for assets and
 * resources, and declares the two scroll hooks that ListAdapterScrollListener calls.
 */
package com.dalbelio.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

abstract public class AbstactListAdapter extends BaseAdapter {
	protected Context context;
	protected boolean busy = false;
	public AbstactListAdapter(Context context)
	{
		this.context = context;
	}
	
	public abstract void scrollIdle(AbsListView view);
	public abstract void setScrollStatus(boolean scrolling);

	
}
