package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Privilege;

import java.util.List;

/**
 * The VIP privileges grid: icon, title and description a cell.
 */
public class VipPrivilegeAdapter extends BaseAdapter {
    private Context context;
    private List<Privilege> privileges;

    public VipPrivilegeAdapter(Context context, List<Privilege> privileges) {
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public int getCount() {
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_privilege, parent, false);
        }
        Privilege privilege = privileges.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_privilege)).setImageResource(privilege.getRes());
        ((TextView) convertView.findViewById(R.id.tv_privilege_title)).setText(privilege.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_privilege_desc)).setText(privilege.getDesc());
        return convertView;
    }
}
