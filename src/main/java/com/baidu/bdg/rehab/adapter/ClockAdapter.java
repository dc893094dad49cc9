/*
 * Backs an expandable list of reminders grouped by day: each GroupClock is a group row showing its
 * date and weekday, and each Clock in its inner list is a child row showing time, text and a
 * period name. The adapter keeps the same list reference passed to setData and changes it in
 * place. Long-pressing a child opens a confirmation dialog. Confirming removes the clock from
 * memory, deletes it through DBProvider, cancels its alarm and redraws the list.
 */
package com.baidu.bdg.rehab.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.data.GroupClock;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.ui.WarnigActivity;
import com.baidu.bdg.rehab.util.AlarmManagerUtil;
import com.baidu.bdg.rehab.util.ScheduleUtil;

import java.util.List;

public class ClockAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GroupClock> list;

    public ClockAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty argument leaves the previous list in place, so an adapter that never
     * received a non-empty list keeps list null.
     */
    public void setData(List<GroupClock> list) {
        if (list != null && list.size() > 0)
            this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so the view asks for nothing else before setData
        // succeeds.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose inner list is null reports no children.
        return list.get(groupPosition).getList() == null ? 0 : list.get(groupPosition).getList().size();
    }

    @Override
    public GroupClock getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Clock getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the view does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentView holder = null;
        // View-holder reuse: the row is inflated and its TextViews are looked up once, then cached
        // in the tag for recycled rows.
        if (convertView == null) {
            holder = new ParentView();
            convertView = inflater.inflate(R.layout.item_parent_clock, null);
            holder.date = (TextView) convertView.findViewById(R.id.clock_date);
            holder.week = (TextView) convertView.findViewById(R.id.clock_week);
            convertView.setTag(holder);
        } else {
            holder = (ParentView) convertView.getTag();
        }
        GroupClock group = list.get(groupPosition);
        holder.date.setText(group.getDate());
        holder.week.setText(group.getWeek());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView holder = null;
        if (convertView == null) {
            holder = new ChildView();
            convertView = inflater.inflate(R.layout.item_clock, null);
            holder.time = (TextView) convertView.findViewById(R.id.clock_time);
            holder.event = (TextView) convertView.findViewById(R.id.clock_event);
            holder.proid = (TextView) convertView.findViewById(R.id.clock_proid);
            holder.item = (RelativeLayout) convertView.findViewById(R.id.clock_item);
            convertView.setTag(holder);
        } else {
            holder = (ChildView) convertView.getTag();
        }
        final Clock clock = list.get(groupPosition).getList().get(childPosition);
        holder.time.setText(clock.time);
        holder.event.setText(clock.text);
        // The stored period value is turned into a display name through the ScheduleUtil
        // singleton.
        holder.proid.setText(ScheduleUtil.getInstance().getPeriodName(clock.period));
        // The listener is reattached on every bind, so it always captures the positions and clock
        // of the row as currently bound.
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context)
                        .setMessage("要删除此提醒吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A count of 1 means this is the group's last clock, so the child
                                // is removed and then the whole group is dropped. Otherwise the
                                // count is decremented to stay in step with the shortened list.
                                if (list.get(groupPosition).getCount() == 1) {
                                    list.get(groupPosition).getList().remove(childPosition);
                                    list.remove(groupPosition);
                                } else {
                                    list.get(groupPosition).getList().remove(childPosition);
                                    list.get(groupPosition).setCount(list.get(groupPosition).getCount() - 1);
                                }
                                // The database row and the pending alarm, keyed by clock.id, are
                                // cleared only after the in-memory change; notifyDataSetChanged
                                // then rebuilds the rows.
                                DBProvider.getInstance().delete(clock);
                                AlarmManagerUtil.cancelAlarm(context, WarnigActivity.class, clock.id);
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view may still run.
                return false;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; deletion is reached only through the long-press on the row
        // layout.
        return false;
    }

    static class ParentView {
        TextView date;
        TextView week;
    }

    /**
     * Caches a child row's layout and its three text fields; item carries the long-press listener.
     */
    static class ChildView {
        RelativeLayout item;
        TextView time;
        TextView event;
        TextView proid;
    }
}
