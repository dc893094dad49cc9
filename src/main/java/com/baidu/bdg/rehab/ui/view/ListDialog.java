package com.baidu.bdg.rehab.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.baidu.bdg.rehab.R;

/**
 * Dialog showing the rows of the given adapter in a list. The content is set in onCreate, so
 * window features may still be requested between construction and show().
 */
public class ListDialog extends Dialog {

    private BaseAdapter mAdapter;

    public ListDialog(Context context, BaseAdapter adapter) {
        super(context);
        mAdapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(mAdapter);
    }
}
