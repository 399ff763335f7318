/*
 * Feeds an ExpandableListView from two parallel lists owned by the caller: months gives each group
 * header and scores gives its child rows. The group count follows scores, so months may hold more
 * entries while records are still arriving. A header whose slot is null or empty shows a
 * no-records suffix. Rows are display only.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Score;

import java.util.List;

/**
 * Point records month by month: group i is months[i], its children the records of scores[i]. Only
 * months whose records have arrived are groups.
 */
public class IntegralRecordExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> months;
    /**
     * Entry i pairs with months.get(i). An entry may be null until that month's records are set,
     * and it then counts as zero children.
     */
    private List<List<Score>> scores;

    public IntegralRecordExpandableAdapter(Context context, List<String> months, List<List<Score>> scores) {
        this.context = context;
        this.months = months;
        this.scores = scores;
    }

    @Override
    public int getGroupCount() {
        // Counting scores rather than months means months must have at least as many entries as
        // scores, or getGroup and getGroupView go out of range.
        return scores.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null slot yields 0, so that group expands to nothing and its header gets the suffix.
        return scores.get(groupPosition) == null ? 0 : scores.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return months.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Called only for positions below getChildrenCount, so a null slot is never read here.
        return scores.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. This is allowed because hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_month, parent, false);
        }
        // With zero children the month is followed by 无记录. With, say, three records the bare month
        // is shown.
        String month = months.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_month)).setText(getChildrenCount(groupPosition) == 0 ? month + "（无记录）" : month);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false);
        }
        // convertView is reused, so every text field is set on each call to overwrite the previous
        // row.
        Score score = scores.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(score.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_scores)).setText(score.getScores());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(score.getCreated_at());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so tapping a record does nothing.
        return false;
    }
}
