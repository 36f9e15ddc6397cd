/*
 * Extends the Material tab bar so each tab, once bound to a pager, shows an inflated custom view
 * with its page title and a count badge. Pager setup builds those views with hidden badges, and
 * setBadgeCount later finds a tab's badge to show, cap or hide it.
 */
package jp.co.lorrovia.view;

import android.content.Context;
import android.content.res.ColorStateList;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import jp.co.lorrovia.android.R;

public class BadgeTabLayout extends TabLayout {
    public BadgeTabLayout(Context context) {
        super(context);
    }

    public BadgeTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BadgeTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Specs are checked in order: the first array gives selected_color, and the empty second array
     * matches any state, so it must stay last as the fallback.
     */
    private static ColorStateList createTextColorStateList(int default_color, int selected_color) {
        int[] state_selected = {16842913};
        int[] state_normal = {};
        return new ColorStateList(new int[][]{state_selected, state_normal}, new int[]{selected_color, default_color});
    }

    /**
     * Call setupWithViewPager first, since the badge lives inside the tab's custom view built
     * there.
     */
    public void setBadgeCount(int index, long count) {
        TextView textView = (TextView) getTabAt(index).getCustomView().findViewById(R.id.textBadge);
        int visibility = View.GONE;

        // Keeps the badge to two digits, e.g. 250 shows as 99.
        if (count >= 100) {
            count = 99;
        }

        // Zero or negative counts stay hidden; every positive call replays the animation, even for
        // an unchanged number.
        if (count > 0) {
            visibility = View.VISIBLE;
            textView.setText(String.valueOf(count));
            textView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.in_badge_animation));
        }

        textView.setVisibility(visibility);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Set custom tab views
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.badge_tablayout_tab, null);
            TextView textView = (TextView) tabView.findViewById(R.id.textTabName);
            // Titles come from the pager's adapter, so one must be set before this call.
            textView.setText(viewPager.getAdapter().getPageTitle(i));

            int default_color = ContextCompat.getColor(tabView.getContext(), R.color.default_negative);
            int selected_color = ContextCompat.getColor(tabView.getContext(), R.color.lawson_blue);
            ColorStateList textColorList = createTextColorStateList(default_color, selected_color);
            textView.setTextColor(textColorList);

            TextView badgeView = (TextView) tabView.findViewById(R.id.textBadge);
            badgeView.setVisibility(View.GONE);

            tab.setCustomView(tabView);
        }
    }
}
