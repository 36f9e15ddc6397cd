/*
 * Lists the self-pay notices stored in CardStore, or an empty view when there are none, and
 * records a screen view with the analytics tracker. Each notice is wrapped in a NoticeItem with a
 * click callback. A tap hands that notice to SelfPayNoticesPresenter to open. The list is read
 * once in onCreate and is not refreshed while the screen stays open.
 */
package jp.co.lorrovia.selfpay.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivitySelfpayNoticesBinding;
import jp.co.lorrovia.selfpay.adapter.NoticesAdapter;
import jp.co.lorrovia.selfpay.model.dto.Notice;
import jp.co.lorrovia.selfpay.data.local.CardStore;
import jp.co.lorrovia.selfpay.presenter.SelfPayNoticesPresenter;

public class SelfPayNoticesActivity extends BaseActivity {
    private ActivitySelfpayNoticesBinding binding;
    private SelfPayNoticesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfpay_notices);
        presenter = new SelfPayNoticesPresenter(this, binding);
        binding.setPresenter(presenter);

        // header.
        binding.header.backButton.setVisibility(View.VISIBLE);
        binding.header.closeButton.setVisibility(View.INVISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.titleText.setText(R.string.selfpay_notices_title);

        // A vertical list with a grey drawable as the divider between rows.
        binding.noticeList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_grey_04));
        binding.noticeList.addItemDecoration(dividerItemDecoration);

        List<Notice> notices = CardStore.getNotices(this);
        // Exactly one of the empty view and the list is visible, and with no notices the adapter
        // is never set.
        if (notices.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.noticeList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.noticeList.setVisibility(View.VISIBLE);

            List<NoticesAdapter.NoticeItem> items = new ArrayList<>();
            for (Notice n : notices) {
                // Items keep the order in which CardStore returns the notices.
                items.add(new NoticesAdapter.NoticeItem(n, this::onNoticeClick));
            }
            NoticesAdapter adapter = new NoticesAdapter(this, items);
            binding.noticeList.setAdapter(adapter);
        }

        // GAトラッキング
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        tracker.setScreenName("selfpay_notice_list");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Receives the tapped item from the adapter and passes its notice on.
     */
    private void onNoticeClick(NoticesAdapter.NoticeItem item) {
        presenter.openNotice(item.getNotice());
    }
}
