/*
 * Shows six picture-tool entries and opens the matching picture activity through the inherited
 * permission flow. getLayoutId and bindView supply the layout and binding to BaseFragment, and
 * init attaches the click listeners and runs the interaction-ad check. A click passes a type
 * number from 1 to 6, together with Permission.MANAGE_EXTERNAL_STORAGE, to getPermission.
 * getPermissionSuc maps those same numbers to activities. The ad check also runs again when a
 * pager reports the page as visible while it is attached.
 */
package com.ralbebex.nakud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.permissions.Permission;
import com.ralbebex.nakud.PictureBlurActivity;
import com.ralbebex.nakud.PictureColorActivity;
import com.ralbebex.nakud.PictureCompressActivity;
import com.ralbebex.nakud.PictureGreyActivity;
import com.ralbebex.nakud.PictureSketchActivity;
import com.ralbebex.nakud.PictureWaterActivity;
import com.ralbebex.nakud.R;
import com.ralbebex.nakud.advertise.AdInfoUtils;
import com.ralbebex.nakud.databinding.FragmentPictureToolBinding;

public class PictureToolFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned only in bindView, so init checks it for null before attaching listeners.
     */
    private FragmentPictureToolBinding binding;

    public PictureToolFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle so they survive recreation through the empty constructor.
     */
    public static PictureToolFragment newInstance(String title, int type) {
        PictureToolFragment fragment = new PictureToolFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_tool;
    }

    @Override
    protected void bindView(View rootView) {
        binding = FragmentPictureToolBinding.bind(rootView);
    }

    @Override
    protected void init() {
        // Listeners are attached only when bindView has produced a binding. The ad check below
        // runs either way.
        if (binding != null) {
            binding.tupianquse.setOnClickListener(this);
            binding.douyinqushuiyin.setOnClickListener(this);
            binding.tupianyasuo.setOnClickListener(this);
            binding.tupiantianjiashuiyin.setOnClickListener(this);
            binding.maoboli.setOnClickListener(this);
            binding.sumiaotu.setOnClickListener(this);
        }
        //是否显示激励间隙情况
        AdInfoUtils.isLoadInteractionAd(requireActivity());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers call this when the page becomes visible, possibly before the fragment is attached.
        if (isVisibleToUser && isAdded()) {

            AdInfoUtils.isLoadInteractionAd(requireActivity());

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // The type numbers don't follow button order: tupianquse sends 2 and douyinqushuiyin sends
        // 1. Every entry requests the same permission, so the number alone tells them apart later.
        switch (view.getId()) {
            case R.id.tupianquse:
                getPermission(2, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.douyinqushuiyin:
                getPermission(1, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.tupianyasuo:
                getPermission(3, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.tupiantianjiashuiyin:
                getPermission(4, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.maoboli:
                getPermission(5, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.sumiaotu:
                getPermission(6, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void getPermissionSuc(int type) {
        // Expects the type numbers that onClick hands to getPermission. For example, maoboli sends
        // 5, which starts PictureBlurActivity here. Any number outside 1 to 6 starts nothing.
        switch (type) {
            case 1:
                startActivity(new Intent(getContext(), PictureGreyActivity.class));
                break;
            case 2:
                startActivity(new Intent(getContext(), PictureColorActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), PictureCompressActivity.class));
                break;
            case 4:
                startActivity(new Intent(getContext(), PictureWaterActivity.class));
                break;
            case 5:
                startActivity(new Intent(getContext(), PictureBlurActivity.class));
                break;
            case 6:
                startActivity(new Intent(getContext(), PictureSketchActivity.class));
                break;
        }
    }

}
