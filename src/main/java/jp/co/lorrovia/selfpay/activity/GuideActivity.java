/*
 * Terms and guide screen that pages through a GuidePagerAdapter with a page indicator and reports
 * a selfpay_tutorial screen view to Analytics. Button presses arrive as EventBus events on the
 * main thread, handled only between register in onStart and unregister in onStop. Agreeing stores
 * the agreement in SelfPayInitializer, and both agreeing and disagreeing set RESULT_OK before the
 * exit animation. The other events move the pager or finish, and the back key does nothing.
 */
package jp.co.lorrovia.selfpay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.GuideBinding;
import jp.co.lorrovia.selfpay.adapter.GuidePagerAdapter;
import jp.co.lorrovia.selfpay.event.guide.AgreeEvent;
import jp.co.lorrovia.selfpay.event.guide.CloseEvent;
import jp.co.lorrovia.selfpay.event.guide.DisagreeEvent;
import jp.co.lorrovia.selfpay.event.guide.NextPageEvent;
import jp.co.lorrovia.selfpay.event.guide.PrevPageEvent;
import jp.co.lorrovia.selfpay.event.guide.SkipEvent;
import jp.co.lorrovia.selfpay.helper.SelfPayInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 規約/ガイド
 *
 */
public class GuideActivity extends BaseActivity {

    private GuideBinding binding;

    /** スキップしたときに表示するページ */
    private int skipPage = 0;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        setupHeader((View) binding.header, (BaseActivity.OnHeaderClickListener) null);
        // Defaults to false when the extra is absent; the adapter receives it and also supplies
        // the skip target, so skipPage is fixed once per onCreate.
        boolean isRequireAgree = getIntent().getBooleanExtra("isRequireAgree", false);
        GuidePagerAdapter adapter = new GuidePagerAdapter(e(), isRequireAgree);
        skipPage = adapter.getSkipPage(); // スキップしたときに表示するページを決定
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);

        // Analyticsスクリーン情報送信
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        // The screen name is set on the shared tracker before the screen-view hit is built and
        // sent, so the hit carries it.
        tracker.setScreenName("selfpay_tutorial");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Not calling super keeps the back key from closing the guide; the screen can only be left
     * through the agree, disagree or close events.
     */
    @Override
    public void onBackPressed() {
        // 戻るボタンを無効にする
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Register and unregister must stay paired: EventBus throws if an already registered
        // subscriber registers again, and a missing unregister would keep delivering events to a
        // stopped activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 同意する された時
     *
     * @param event    on click同意する
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAgree(AgreeEvent event) {
        // Checked before the flag is set, so tutorial_done is sent only on the first agreement,
        // not when an already agreed user agrees again.
        if (!SelfPayInitializer.isGuideAgreed()) {
            sendEvent("selfpay_tutorial", "tap_button", "tutorial_done");
        }
        SelfPayInitializer.setGuideAgreed(true);
        setResult(RESULT_OK, new Intent());
        startExitAnimation(binding.e());
    }

    /**
     * 閉じる された時
     *
     * @param event    on click閉じる
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickClose(CloseEvent event) {
        finish();
    }

    /**
     * 同意しない された時
     *
     * @param event    on click同意しない
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDisagree(DisagreeEvent event) {
        // Same result as agreeing, RESULT_OK with an empty Intent; the difference is that the
        // agreement flag is not set here.
        setResult(RESULT_OK, new Intent());
        startExitAnimation(binding.e());
    }

    /**
     * 次ページ された時
     *
     * @param event    on clickNext
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickNextPage(NextPageEvent event) {
        binding.viewPager.a(binding.viewPager.getCurrentItem() + 1, true);
    }

    /**
     * 前ページ された時
     *
     * @param event    on clickPrev
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickPrevPage(PrevPageEvent event) {
        binding.viewPager.a(binding.viewPager.getCurrentItem() - 1, true);
    }

    /**
     * スキップした時
     *
     * @param event    on clickSkip
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSkip(SkipEvent event) {
        // skipPage was taken from the adapter in onCreate, so every skip jumps to that same page.
        binding.viewPager.a(skipPage, true);
    }
}
