/*
 * Serves an ExpandableListView from a list of headers and a map from header objects to their
 * children. Group positions index headers, and child positions index the list the map holds for
 * that header. A row is inflated only when there is no convertView to reuse, and its text, icon
 * and arrow are set again on every bind.
 */
package com.jalnetor.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.android.R;
import com.jalnetor.android.models.ExpandedMenuModel;

import java.util.HashMap;
import java.util.List;

/**
 * The side drawer's menu: a header row per entry (listheader) and, under a header that has them,
 * its children (list_submenu).
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<ExpandedMenuModel> headers;
    /**
     * A header with no entry here counts as having no children.
     */
    private final HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> children;

    public ExpandableListAdapter(Context context, List<ExpandedMenuModel> headers,
                                 HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> children,
                                 ExpandableListView expandableListView) {
        this.context = context;
        this.headers = headers;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header missing from the map gives 0 rather than failing.
        List<ExpandedMenuModel> list = children.get(headers.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public ExpandedMenuModel getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public ExpandedMenuModel getChild(int groupPosition, int childPosition) {
        return children.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * False because ids are just positions: child ids repeat across groups, and every group's
     * first child has id 0.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row already holds listheader's views, so inflation happens only when there is
        // none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listheader, parent, false);
        }
        ExpandedMenuModel header = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.submenu)).setText(header.getName());
        ((ImageView) convertView.findViewById(R.id.iconimage)).setImageResource(header.getIcon());
        // Every view is set on each bind because a reused row still shows the previous header's
        // values. The arrow appears only for headers with children and points up while the group
        // is expanded.
        ImageView arrow = convertView.findViewById(R.id.arrow);
        arrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.GONE);
        arrow.setImageResource(isExpanded ? R.drawable.up_arrow : R.drawable.down_arrow);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_submenu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.submenu)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
