/*
 * Shows a menu of six text entries and opens a different activity for each tap; it holds no data
 * of its own. ButterKnife binds the views in onCreateView and routes all six clicks to
 * onViewClicked, and the binding is released in onDestroyView, so the view fields are valid only
 * between those two calls.
 */
package com.zenroro.beautify.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseFragment;
import com.zenroro.beautify.ui.activity.avatar.AvatarActivity;
import com.zenroro.beautify.ui.activity.cardbackgraound.CardBackgroundActivity;
import com.zenroro.beautify.ui.activity.photowall.PhotoWallPuzzleActivity;
import com.zenroro.beautify.ui.activity.signature.SignatureActivity;
import com.zenroro.beautify.ui.activity.spacebackground.SpaceBackgroundActivity;

public class BeautifyFragment extends BaseFragment {


    @BindView(R.id.tv_qq_photo_wall)
    TextView mTvQqPhotoWall;
    @BindView(R.id.tv_qq_card_bg)
    TextView mTvQqCardBg;
    @BindView(R.id.tv_qq_avatar)
    TextView mTvQqAvatar;
    @BindView(R.id.tv_qq_wallpaper)
    TextView mTvQqWallpaper;
    @BindView(R.id.tv_qq_zone_bg)
    TextView mTvQqZoneBg;
    @BindView(R.id.tv_qq_sign)
    TextView mTvQqSign;
    /**
     * Handle returned by ButterKnife.bind; it is set when the view is inflated and used to release
     * the bound views when that view is destroyed.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautify,container,false);
        // Binding after inflation fills the @BindView fields and wires the @OnClick handler.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the references to the old views, so the fragment does not keep them
        // while it has no view.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_qq_photo_wall, R.id.tv_qq_card_bg, R.id.tv_qq_avatar, R.id.tv_qq_wallpaper, R.id.tv_qq_zone_bg, R.id.tv_qq_sign})
    public void onViewClicked(View view) {
        // Each bound id maps to one target activity; ids not listed in the @OnClick annotation
        // never reach this switch.
        switch (view.getId()) {
            case R.id.tv_qq_photo_wall:
                startActivity(new Intent(getContext(), PhotoWallPuzzleActivity.class));
                break;
            case R.id.tv_qq_card_bg:
                startActivity(new Intent(getContext(), CardBackgroundActivity.class));
                break;
            case R.id.tv_qq_avatar:
                // The avatar and wallpaper entries share AvatarActivity and differ only in the
                // string extra "type": "1" here, "2" for tv_qq_wallpaper.
                startActivity(new Intent(getContext(), AvatarActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_qq_wallpaper:
                startActivity(new Intent(getContext(), AvatarActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_qq_zone_bg:
                startActivity(new Intent(getContext(), SpaceBackgroundActivity.class));
                break;
            case R.id.tv_qq_sign:
                startActivity(new Intent(getContext(),SignatureActivity.class));
                break;
        }
    }

}
