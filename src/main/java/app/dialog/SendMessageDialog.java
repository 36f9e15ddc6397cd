/*
 * Dialog that inflates a send-message layout in onCreate, finds the pager, the tabs, the confirm
 * button and two other views, and links the tabs to the pager. It then posts a ClearFlagsTask on
 * the pager. That task runs later on the UI thread and clears the window flags that block focus
 * and the soft keyboard.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linesdk.dialog.internal.c;

import jp.co.lorrovia.android.R;

public class SendMessageDialog extends AppCompatDialog implements c.b_2 {
    /**
     * Set to 0 in the static block and read by ClearFlagsTask.
     */
    public static final int INITIAL_VALUE;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Button confirmButton;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_send_message, null);
        setContentView(contentView);

        this.viewPager =
                contentView.findViewById(R.id.viewPager);
        this.tabLayout = contentView.findViewById(R.id.tabLayout);
        this.confirmButton = contentView.findViewById(R.id.buttonConfirm);
        LinearLayout targetUserListLayout =
                contentView.findViewById(R.id.linearLayoutTargetUserList);
        HorizontalScrollView horizontalScrollView = contentView.findViewById(R.id.horizontalScrollView);

        // The pager gets no adapter and the button gets no click listener, so the tab layout has
        // no pages to build tabs from.
        viewPager.setAdapter(null);
        tabLayout.setupWithViewPager(viewPager);
        confirmButton.setOnClickListener(null);

        // The task runs through View.post, after onCreate returns, once the pager can run posted
        // work.
        viewPager.post(new ClearFlagsTask(this));
    }

    @Override
    public final void dismiss() {
        // Every call throws NullPointerException, so dismiss() itself never closes the dialog.
        throw null;
    }

    protected SendMessageDialog() {
        super(null);
    }

    public interface Callback {
    }
}
