/*
 * Fills privilege cells from Privilege objects built in code. The icon is a drawable resource id
 * applied with setImageResource.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Privilege;

import java.util.List;

/**
 * The VIP privileges grid: icon, title and description a cell.
 */
public class VipPrivilegeAdapter extends RowAdapter<Privilege> {

    public VipPrivilegeAdapter(Context context, List<Privilege> privileges) {
        super(context, privileges, R.layout.item_privilege);
    }

    @Override
    protected void bind(View row, int position) {
        // All three views are set on every bind, so a reused cell shows only the current
        // privilege.
        Privilege privilege = items.get(position);
        ((ImageView) row.findViewById(R.id.iv_privilege)).setImageResource(privilege.getRes());
        ((TextView) row.findViewById(R.id.tv_privilege_title)).setText(privilege.getTitle());
        ((TextView) row.findViewById(R.id.tv_privilege_desc)).setText(privilege.getDesc());
    }
}
