/*
 * Builds a settings-style screen. onCreateView inflates and binds the layout. onViewCreated then
 * makes this fragment the click listener for six entries, runs the interaction-ad check and loads
 * two banners. Each handled click repeats the AdInfoUtils.isLoadInteractionAd check first. It then
 * shares text through a chooser, opens the app's market page, or opens AboutContentActivity or
 * PrivacyActivity with a number. The binding field is the only state shared by the lifecycle
 * methods and the click handler.
 */
package com.ralbebex.nakud.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralbebex.nakud.R;
import com.ralbebex.nakud.advertise.AboutContentActivity;
import com.ralbebex.nakud.advertise.AdInfoUtils;
import com.ralbebex.nakud.advertise.BannerAd;
import com.ralbebex.nakud.advertise.ToastUtil;
import com.ralbebex.nakud.advertise.dialog.PrivacyActivity;
import com.ralbebex.nakud.databinding.FragmentMeBinding;

public class MeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView. onViewCreated dereferences it, so it relies on that method having run
     * first.
     */
    private FragmentMeBinding binding;

    public MeFragment() {
        // Required empty public constructor
    }

    /**
     * Title and type go into the argument bundle rather than fields, so they come back when the
     * system recreates the fragment through the empty constructor.
     */
    public static MeFragment newInstance(String title, int type) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_me, null);
        binding = FragmentMeBinding.bind(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All six entries share this one listener, and onClick tells them apart by view id. A new
        // entry needs both a listener here and a case in onClick.
        binding.shareApp.setOnClickListener(this);
        binding.feedBack.setOnClickListener(this);
        binding.gotoScore.setOnClickListener(this);
        binding.privacy.setOnClickListener(this);
        binding.userProtocal.setOnClickListener(this);
        binding.aboutUs.setOnClickListener(this);
        //是否显示激励间隙情况
        AdInfoUtils.isLoadInteractionAd(requireActivity());
        BannerAd.loadBannerAd(requireActivity(), binding.bannerView7);
        BannerAd.loadBannerAd(requireActivity(), binding.bannerView9);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through with no action. The numbers passed to startAboutActivity (5
        // for feed_back, 4 for about_us) and showRule (0 for privacy, 1 for user_protocal) are the
        // only thing separating each pair, since both members of a pair open the same screen.
        switch (view.getId()) {
            case R.id.share_app:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                friendShare();
                break;
            case R.id.feed_back:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                AboutContentActivity.startAboutActivity(getContext(), 5);
                break;
            case R.id.about_us:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                AboutContentActivity.startAboutActivity(getContext(), 4);
                break;
            case R.id.goto_score:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                GoMarketToScore();
                break;
            case R.id.privacy:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.user_protocal:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                PrivacyActivity.showRule(getContext(), 1);
                break;
        }
    }

    /*-----------------
       |  跳转到应用市场？
     -----------------*/
    private void GoMarketToScore() {
        // The market: URI opens only if some installed app handles it. Otherwise startActivity
        // throws, and the catch shows a toast instead of letting the fragment crash.
        try {
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(getContext(), "您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /*-----------------
       |  分享应用
     -----------------*/
    private void friendShare() {
        // Plain text from share_text is wrapped in a chooser titled with friend_share, so the user
        // picks the target app on each share.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(textIntent, getString(R.string.friend_share)));
    }
}
