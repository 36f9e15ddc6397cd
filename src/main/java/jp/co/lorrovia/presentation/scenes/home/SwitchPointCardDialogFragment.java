package jp.co.lorrovia.presentation.scenes.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shared.base.app.databinding.SwitchPointCardDialogBinding;
import shared.base.app.domain.entity.PointCardType;
import shared.base.app.domain.model.home.pointcard.PointCardChange.ChangeType;
import shared.base.app.presentation.item.pointcard.PointCardInfo;
import shared.base.app.util.ThemeUtils;
import shared.base.ui.common.widget.dialog.DialogBuilder;
import shared.base.ui.common.widget.style.DialogColor;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u000b2\u00020\u0001:\u0002\u000b\fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n\u00a8\u0006\r"},
        d2 = {"Ljp/co/lorrovia/presentation/scenes/home/SwitchPointCardDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "show", "", "fragmentManager", "Landroidx/fragment/app/FragmentManager;", "Companion", "OnClickListener", "app_prdRelease"}
)
public final class SwitchPointCardDialogFragment extends DialogFragment {
   public static final SwitchPointCardDialogFragment.Companion Companion = new SwitchPointCardDialogFragment.Companion(null);
   public HashMap viewCache;

   public final void show(@NotNull FragmentManager fragmentManager) {
      this.show(fragmentManager, "SwitchPointCardDialogFragment");
   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      this.setCancelable(false);
      PointCardType pointCardType = PointCardType.Companion.fromCode(this.requireArguments().getInt("ARG_POINT_CARD_TYPE"));
      String oldPointCardId = this.requireArguments().getString("ARG_OLD_POINT_CARD_ID");
      String newPointCardId = this.requireArguments().getString("ARG_NEW_POINT_CARD_ID");
      // A known old card ID means a detected change; otherwise it is a plain switch.
      ChangeType switchType = oldPointCardId != null ? ChangeType.DETECTED_CHANGE_POINT_CARD : ChangeType.SWITCHED_POINT_CARD;
      PointCardInfo pointCardInfo = PointCardInfo.Companion.create(pointCardType, newPointCardId, oldPointCardId);
      FragmentActivity activity = this.requireActivity();
      DialogBuilder builder = new DialogBuilder(activity, 0, 2);
      builder.setCancelable(false);
      SwitchPointCardDialogBinding binding = SwitchPointCardDialogBinding.inflate(this.requireActivity().getLayoutInflater());
      binding.setPointCardInfo(pointCardInfo);
      builder.setBinding(binding);
      builder.setPositiveButton(R.string.dialog_btn_ok, new OkClickHandler(binding, this, pointCardInfo, pointCardType, switchType, oldPointCardId));
      CheckBox registerCheckBox;
      int registerTextId;
      switch(pointCardType) {
      case D_POINT:
         binding.labelCurrentPointCard.setText(R.string.home_current_point_card_ponta);
         registerCheckBox = binding.checkRegisterZalnoria;
         registerTextId = R.string.home_register_zalnoria_docomo;
         registerCheckBox.setText(registerTextId);
         break;
      case PONTA:
         binding.labelCurrentPointCard.setText(R.string.home_current_point_card_docomo);
         registerCheckBox = binding.checkRegisterZalnoria;
         registerTextId = R.string.home_register_zalnoria_ponta;
         registerCheckBox.setText(registerTextId);
         break;
      default:
         break;
      }

      String message3 = this.getString(R.string.home_dialog_switch_point_card_message3) + this.getString(R.string.home_dialog_switch_point_card_link_detail);
      SpannableString spannable = new SpannableString(message3);
      // The trailing link text opens the detail page and is drawn without an underline.
      spannable.setSpan(new ClickableSpan() {
         @Override
         public void onClick(@NotNull View widget) {
            SwitchPointCardDialogFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.store.example/lab/app/art/1397178_8411.html")));
         }

         @Override
         public void updateDrawState(@NotNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
         }
      }, spannable.length() - this.getString(R.string.home_dialog_switch_point_card_link_detail).length(), spannable.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      Context captionContext = builder.getContext();
      spannable.setSpan(new TextAppearanceSpan(captionContext, R.style.CaptionSmall), 0, spannable.length() - this.getString(R.string.home_dialog_switch_point_card_link_detail).length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      Context linkContext = builder.getContext();
      spannable.setSpan(new TextAppearanceSpan(linkContext, R.style.ButtonLeftTextLink), spannable.length() - this.getString(R.string.home_dialog_switch_point_card_link_detail).length(), spannable.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView messageView = binding.labelMessage3;
      messageView.setText(spannable);
      messageView = binding.labelMessage3;
      messageView.setMovementMethod(LinkMovementMethod.getInstance());
      ThemeUtils.Companion themeUtils = ThemeUtils.Companion;
      Context context = this.requireContext();
      binding.setTheme(themeUtils.resolveTheme(context));
      TextView label;
      if (oldPointCardId == null) {
         builder.setTitle(R.string.home_dialog_switch_point_card_title, R.drawable.ic_common_card, DialogColor.white);
         label = binding.labelChangedIdHeader;
         label.setVisibility(View.INVISIBLE);
         label = binding.txtOldPointCardId;
         label.setVisibility(View.INVISIBLE);
         label = binding.txtNewPointCardId;
         label.setVisibility(View.GONE);
         label = binding.txtSpace;
         label.setVisibility(View.GONE);
         builder.setNegativeButton(R.string.dialog_btn_cancel, (DialogInterface.OnClickListener)null);
      } else {
         builder.setTitle(R.string.home_dialog_detected_changes_point_card_title, R.drawable.ic_common_card, DialogColor.white);
         label = binding.labelConfirmDocomo;
         label.setVisibility(View.INVISIBLE);
         label = binding.labelConfirmPonta;
         label.setVisibility(View.INVISIBLE);
         label = binding.labelCurrentPointCard;
         label.setVisibility(View.INVISIBLE);
         label = binding.labelMessage1;
         label.setVisibility(View.INVISIBLE);
         label = binding.txtNewPointCardId;
         label.setText(this.getString(R.string.home_dialog_detected_changes_new, pointCardInfo.getNewPointCardId()));
         label = binding.txtOldPointCardId;
         label.setText(this.getString(R.string.home_dialog_detected_changes_old, pointCardInfo.getOldPointCardId()));
         LDITextView newIdView;
         switch(pointCardType) {
         case PONTA:
            newIdView = binding.txtNewPointCardId;
            newIdView.setTextColor(ContextCompat.getColor(newIdView.getContext(), R.color.ponta));
            newIdView.setBackgroundColor(ContextCompat.getColor(newIdView.getContext(), R.color.pontaBg));
            break;
         case D_POINT:
            newIdView = binding.txtNewPointCardId;
            newIdView.setTextColor(ContextCompat.getColor(newIdView.getContext(), R.color.dPoint));
            newIdView.setBackgroundColor(ContextCompat.getColor(newIdView.getContext(), R.color.dPointBg));
            break;
         default:
            break;
         }
      }

      return builder.create();
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public interface OnPointCardSwitchListener {
      void onPointCardSwitched(@NotNull PointCardType pointCardType, boolean registerZalnoria, int requestCode, @NotNull ChangeType changeType);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      @NotNull
      public final SwitchPointCardDialogFragment newInstance(@NotNull PointCardType newPointCardType, @Nullable String newPointCardId, @Nullable String oldPointCardId) {
         SwitchPointCardDialogFragment fragment = new SwitchPointCardDialogFragment();
         Pair[] arguments = new Pair[3];
         Integer code = newPointCardType.getCode();
         arguments[0] = new Pair<>("ARG_POINT_CARD_TYPE", code);
         arguments[1] = new Pair<>("ARG_NEW_POINT_CARD_ID", newPointCardId);
         arguments[2] = new Pair<>("ARG_OLD_POINT_CARD_ID", oldPointCardId);
         fragment.setArguments(MediaSessionCompat.a(arguments));
         return fragment;
      }

      public Companion() {
      }
   }
}
